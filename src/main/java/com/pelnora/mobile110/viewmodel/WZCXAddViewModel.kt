package com.pelnora.mobile110.viewmodel

import android.app.Activity
import android.content.Intent
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import com.common.callback.RequestCallback
import com.common.callback.ResultCallback
import com.common.viewmodel.ActivityViewModel
import com.pelnora.mobile110.R
import com.pelnora.mobile110.activity.DeblockingActivity
import com.pelnora.mobile110.activity.MoveCarNumProActivity
import com.pelnora.mobile110.activity.WZCXAddActivity
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.BindCarResultBean
import com.pelnora.mobile110.entity.bean.CarCityBean
import com.pelnora.mobile110.entity.bean.CarStatusBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.bean.common.SidBean
import com.pelnora.util.PreferenceStore
import com.pelnora.util.ToastManager
import org.jetbrains.anko.startActivity
import java.util.ArrayList

/**
 * The form of a car for violation queries (activity_wzcx_add): province and plate, and the parts
 * of the owner's ID number, engine number and VIN that the plate's city asks for
 * (violation/conditions: cond -1 asks the ID tail; engine and vin the count of last characters,
 * -1 the whole number, 0 none). bind: the car is saved to the user's cars, else a query that
 * keeps no trace. The switch says the user owns the car: the whole VIN is asked then.
 */
class WZCXAddViewModel(activity: WZCXAddActivity, carBind: Boolean, open: Boolean)
    : ActivityViewModel<WZCXAddActivity>(activity) {

    private val REQUEST_PRO = 1

    val plateNo = ObservableField<String>("")
    val pro = ObservableField<String>()
    val condTx = ObservableField<String>("")
    val engineTx = ObservableField<String>("")
    val vinTx = ObservableField<String>("")

    val cond = ObservableInt(0)
    val engine = ObservableInt(-1)
    val vin = ObservableInt(-1)

    val switch = ObservableBoolean(open)
    val loading = ObservableBoolean(false)
    val enable = ObservableBoolean(false)
    val locked = ObservableBoolean(false)

    val bind = carBind
    val slideListener: WZCXSwitchListener = WZCXSwitchListener(this)

    var appealed = false
    var userLocked = false
    var cityBeans: ArrayList<CarCityBean>? = null

    init {
        pro.set(PreferenceStore.getWzcxCarPro())
        val enableCallback = WZCXEnableCallback(this)
        plateNo.addOnPropertyChangedCallback(WZCXPlateChangedCallback(this))
        condTx.addOnPropertyChangedCallback(enableCallback)
        engineTx.addOnPropertyChangedCallback(enableCallback)
        vinTx.addOnPropertyChangedCallback(enableCallback)
        switch.addOnPropertyChangedCallback(enableCallback)
        cond.addOnPropertyChangedCallback(enableCallback)
        engine.addOnPropertyChangedCallback(enableCallback)
        vin.addOnPropertyChangedCallback(enableCallback)

        @Suppress("UNCHECKED_CAST")
        RequestManager.getInstance().getCarCities(
                WZCXCityCallback(this) as RequestCallback<LWBean<List<CarCityBean>>>)
        @Suppress("UNCHECKED_CAST")
        RequestManager.getInstance().getCarStatus(WZCXCarStatusCallback(this) as ResultCallback<CarStatusBean>)

        // the tip on where the numbers are shows once
        if (PreferenceStore.shouldShowWzcxTip()) {
            PreferenceStore.markWzcxTipShown()
            WZCXAddActivity.runAnimateIn(activity)
        }
    }

    /** Whether each asked part is filled in (the count of characters where a count is asked). */
    fun checkEnable() {
        if (userLocked) {
            enable.set(false)
            return
        }
        val owner = switch.get()
        val plateOk = (plateNo.get()?.length ?: 0) >= 5
        val condOk = owner || cond.get() != -1 || !condTx.get().isNullOrEmpty()
        val engineShown = if (owner) cond.get() == 0 else engine.get() > 0 || engine.get() == -1
        val engineOk = !engineShown || filled(engineTx.get(), if (owner) -1 else engine.get())
        val vinShown = owner || vin.get() > 0 || vin.get() == -1
        val vinOk = !vinShown || filled(vinTx.get(), if (owner) -1 else vin.get())
        enable.set(plateOk && condOk && engineOk && vinOk)
    }

    private fun filled(text: String?, count: Int): Boolean {
        val length = text?.length ?: 0
        return if (count > 0) length == count else length > 0
    }

    /** The rules of the plate's city, once the cities are loaded. */
    fun comparePrefix() {
        val list = cityBeans ?: return
        comparePrefix(list)
    }

    /**
     * The rules whose prefix is the province and the plate's first letter (e.g. "浙B"), else the
     * province's own.
     */
    fun comparePrefix(list: List<CarCityBean>) {
        val province = pro.get() ?: ""
        val plate = plateNo.get() ?: ""
        val prefix = if (plate.isEmpty()) province else province + plate.substring(0, 1)
        val match = list.firstOrNull { it.prefix == prefix } ?: list.firstOrNull { it.prefix == province }
        if (match != null) {
            cond.set(match.cond)
            engine.set(match.engineLength)
            vin.set(match.vinLength)
        }
        checkEnable()
    }

    /** Asks for the result of the bind task of sid (WZCXBindCallback polls it). */
    fun bindCar(sid: String) {
        loading.set(true)
        @Suppress("UNCHECKED_CAST")
        RequestManager.getInstance().bindCarByVin(sid,
                WZCXBindCallback(this, sid) as RequestCallback<LWBean<BindCarResultBean>>)
    }

    fun switchOpen(open: Boolean) {
        switch.set(open)
    }

    fun onClickPro() {
        MoveCarNumProActivity.startForResult(activity, REQUEST_PRO, pro.get())
    }

    fun onClickDeblock() {
        if (appealed) {
            ToastManager.getInstance().showToast(activity.getString(R.string.wzcx_deblock_checking))
        } else {
            activity.startActivity<DeblockingActivity>()
        }
    }

    /** Sends the car (encrypted, violation/cars/sign); WZCXSidCallback goes on with its sid. */
    fun onClickBind() {
        loading.set(true)
        val plate = (pro.get() ?: "") + (plateNo.get() ?: "")
        @Suppress("UNCHECKED_CAST")
        RequestManager.getInstance().registerCar(plate, condTx.get(), engineTx.get(), vinTx.get(), bind,
                switch.get(), WZCXSidCallback(this) as RequestCallback<LWBean<SidBean>>)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PRO && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringExtra("data_key")
            PreferenceStore.setWzcxCarPro(result)
            pro.set(result)
            comparePrefix()
        }
    }
}
