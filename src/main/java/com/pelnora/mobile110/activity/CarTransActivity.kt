package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.common.activity.TActivity
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.common.CarBean
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

/**
 * 过户: a car on the user's list becomes the user's own, proven by the owner's ID number, the
 * whole VIN and the engine number (violation/cars/{id}/transfer/sign, encrypted).
 */
class CarTransActivity : TActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, carId: Int, plateNo: String?) {
            val intent = Intent(context, CarTransActivity::class.java)
            intent.putExtra("car_id", carId)
            intent.putExtra("plate_no", plateNo)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /** The cars the screen can take over, by the index the transfer button carries. */
    private val cars = ArrayList<CarBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_move_car)
        val car = CarBean()
        car.id = intent.getIntExtra("car_id", 0)
        car.plateNo = intent.getStringExtra("plate_no")
        cars.add(car)
        find<EditText>(R.id.car_num_text).setText(car.plateNo)
        find<EditText>(R.id.car_num_text).isEnabled = false
        find<View>(R.id.btn_back).onClick { finish() }
        find<View>(R.id.btn_move).onClick(CarTransItemClickListener(this, 0))
    }

    fun requestCarTrans(index: Int) {
        find<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.VISIBLE
        RequestManager.getInstance().updateCarInfo(cars[index].id,
                find<EditText>(R.id.car_trans_vin).text.toString().trim(),
                find<EditText>(R.id.car_trans_eng).text.toString().trim(),
                find<EditText>(R.id.car_trans_id).text.toString().trim(),
                CarTransLoadCallback(this, index))
    }
}
