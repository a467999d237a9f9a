/*
 * Starts VisaAddrActivity with the sender flag and four address fields as extras; null strings are
 * stored as null extras.
 */
package com.pelnora.mobile110.activity

import android.content.Context
import android.content.Intent

object VisaAddrLauncher {
    fun startVisaAddr(context: Context, sender: Boolean, name: String?, phone: String?, addr: String?, addr2: String?) {
        val intent = Intent(context, VisaAddrActivity::class.java)
        // The key is exactly "vsia_sender", so the receiving activity must read that same key.
        intent.putExtra("vsia_sender", sender)
        intent.putExtra("name", name)
        intent.putExtra("phone", phone)
        intent.putExtra("addr", addr)
        intent.putExtra("addr2", addr2)
        context.startActivity(intent)
    }
}
