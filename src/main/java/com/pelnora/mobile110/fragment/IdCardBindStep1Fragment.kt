/*
 * First step of binding an ID card. It inflates its layout, wires the take-photo button to open
 * IdCardCameraActivity, and asks for camera, external-storage-write and phone-state permissions
 * through PermissionGen. The request is sent from onActivityCreated after the button is wired. The
 * system's answer returns through onRequestPermissionsResult, which hands it to PermissionGen to
 * process.
 */
package com.pelnora.mobile110.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.base.BaseLayoutFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.activity.IdCardCameraActivity
import kotlinx.android.synthetic.main.fragment_idcard_bind_step1.*
import kr.co.namee.permissiongen.PermissionGen
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class IdCardBindStep1Fragment : BaseLayoutFragment() {

    /**
     * 拍摄时需要的权限
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE)

    @SuppressLint("NewApi")
    private fun requestPermissions() {
        // The system passes request code 100 back in onRequestPermissionsResult together with the
        // grant results.
        PermissionGen.with(this)
            .addRequestCode(100)
            .permissions(*permissions)
            .request()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery, not here.
        val root = inflater.inflate(R.layout.fragment_idcard_bind_step1, container, false)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The synthetic lookup of btn_take_photo needs the fragment's view to exist already, which
        // is why the wiring happens here rather than in onCreateView.
        btn_take_photo.onClick {
            activity.startActivity<IdCardCameraActivity>()
        }
        // 请求拍摄权限
        requestPermissions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
