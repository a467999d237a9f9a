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
import com.pelnora.mobile110.viewholder.CouponFooterViewHolder
import com.pelnora.mobile110.viewholder.CouponValidViewHolder
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

/**
 * My coupons that can still be used (coupon/list?couponStatus=1), a closing row under them; "add"
 * redeems a code (CouponAddFragment), after which the list loads again; a link opens the used and
 * expired ones.
 */
class CouponValidListActivity : TActivity(), ViewHolderTypeProvider, ResultCallback<List<CouponBean>> {

    /** The coupons, then the footer row. */
    val items = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_valid_list)
        find<View>(R.id.btn_back).onClick { finish() }
        find<View>(R.id.coupon_add).onClick(CouponValidClickListener(this))
        find<View>(R.id.coupon_invalid_link).onClick(CouponValidNavigateListener(this))
        val list = find<RecyclerView>(R.id.coupon_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ListAdapter(items, this, this)
        loadCoupons()
    }

    fun loadCoupons() {
        RequestManager.getInstance().getCoupons(1, this)
    }

    override fun onSuccess(result: List<CouponBean>?) {
        items.clear()
        result?.let { items.addAll(it) }
        items.add(Unit)
        find<RecyclerView>(R.id.coupon_list).adapter!!.notifyDataSetChanged()
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return if (items[position] is CouponBean) CouponValidViewHolder::class.java else CouponFooterViewHolder::class.java
    }

    @Subscribe
    fun onCouponAdded(event: CouponAddEvent) {
        loadCoupons()
    }
}
