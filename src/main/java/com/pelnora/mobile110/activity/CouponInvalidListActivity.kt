package com.pelnora.mobile110.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.common.activity.TActivity
import com.common.adapter.ListAdapter
import com.common.adapter.ViewHolderBase
import com.common.adapter.ViewHolderTypeProvider
import com.common.callback.ResultCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.common.CouponBean
import com.pelnora.mobile110.entity.event.CouponAddEvent
import com.pelnora.mobile110.viewholder.CouponInvalidViewHolder
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

/**
 * My used and expired coupons (coupon/list?couponStatus=0); "add" redeems a code here too.
 */
class CouponInvalidListActivity : TActivity(), ViewHolderTypeProvider, ResultCallback<List<CouponBean>> {

    val coupons = ArrayList<CouponBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_invalid_list)
        find<View>(R.id.btn_back).onClick { finish() }
        find<View>(R.id.coupon_add).onClick(CouponInvalidClickListener(this))
        val list = find<RecyclerView>(R.id.coupon_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ListAdapter(coupons, this, this)
        loadCoupons()
    }

    fun loadCoupons() {
        RequestManager.getInstance().getCoupons(0, this)
    }

    override fun onSuccess(result: List<CouponBean>?) {
        coupons.clear()
        result?.let { coupons.addAll(it) }
        find<RecyclerView>(R.id.coupon_list).adapter!!.notifyDataSetChanged()
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return CouponInvalidViewHolder::class.java
    }

    @Subscribe
    fun onCouponAdded(event: CouponAddEvent) {
        loadCoupons()
    }
}
