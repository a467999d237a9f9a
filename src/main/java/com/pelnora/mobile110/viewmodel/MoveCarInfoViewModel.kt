/*
 * Backs the move-car request screen: it keeps the province, plate number, address and chosen image
 * paths in observable fields, and reads the remaining plate inputs straight from the fragment's
 * cached views. The init block sets up change listeners, starts locating and registers an upload
 * callback on the CosUploader. A submit runs onClickMoveCar, which validates with showHint, hides
 * the keyboard, saves the inputs with saveCarinfo, posts a loading event and uploads the
 * compressed images. requestMoveCar then sends the plate, car type, hint message and an image-id
 * string to RequestManager, and the result goes to moveCarListener.
 */
package com.pelnora.mobile110.viewmodel

import android.app.Activity
import android.content.Intent
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.common.callback.RequestCallback
import com.common.viewmodel.FragmentViewModel
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.R
import com.pelnora.mobile110.activity.ChooseImageActivity
import com.pelnora.mobile110.activity.MoveCarNumProActivity
import com.pelnora.mobile110.activity.RequestNearAddressActivity
import com.pelnora.mobile110.api.CosUploader
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.MoveCarLoadingEvent
import com.pelnora.mobile110.fragment.MoveCarInfoFragment
import com.pelnora.mobile110.model.UserLocInfo
import com.pelnora.util.AppInfo
import com.pelnora.util.AppLogger
import com.pelnora.util.DialogUtils
import com.pelnora.util.ImageUtils
import com.pelnora.util.InputMethodUtil
import com.pelnora.util.LocationHelper
import com.pelnora.util.PreferenceStore
import com.pelnora.util.ToastManager

import org.greenrobot.eventbus.EventBus

class MoveCarInfoViewModel(fragment: MoveCarInfoFragment) : FragmentViewModel<MoveCarInfoFragment>(fragment) {

    /**
     * Request codes tell onActivityResult which started activity is replying, so the three values
     * must stay distinct.
     */
    private val REQUEST_PRO = 1

    private val REQUEST_PHOTO = 100

    private val REQUEST_ADD = 0x66

    /**
     * Starts from the stored province in init and is replaced, and stored again, when the province
     * picker returns.
     */
    val pro = ObservableField<String>()

    var plateNo = ObservableField<String>()

    /**
     * Set by checkNextBtn: true exactly when plateNo holds a non-empty string.
     */
    var enable = ObservableBoolean(false)

    var address = ObservableField<String>()

    var imagePaths = ObservableArrayList<String>()

    /**
     * Overwritten from fragment.getCarType() each time showHint runs, so fullNum and saveCarinfo
     * see the type that was just validated.
     */
    var carType = 1

    var carYellowType = 1

    var mNetHelper = CosUploader()

    var carLoc: UserLocInfo? = null

    /**
     * When true, showHint skips the check that carLoc is non-null.
     */
    var requestAgain = false

    var hasSelectPro = false

    var hintMessage: String? = null

    var imgIds: String? = null

    internal var moveCarListener: RequestCallback<LWBean<Int>>

    init {
        pro.set(PreferenceStore.getWzcxCarPro())
        val checkCallback = MoveCarCheckCallback(this)
        imagePaths.addOnListChangedCallback(ImagePathsCallback(this))
        plateNo.addOnPropertyChangedCallback(checkCallback)
        pro.addOnPropertyChangedCallback(checkCallback)
        if (!AppInfo.gpsIsOpen(fragment.activity)) {
            address.set("未开启定位服务")
        }

        LocationHelper.getInstance().addListener(MoveCarLocationCallback(this))
        LocationHelper.getInstance().startLocating()

        // The uploader callback is registered once here, and upLoadPic depends on it being set
        // before any upload starts.
        mNetHelper.setCallback(MoveCarUploadListener(this))

        moveCarListener = MoveCarIdCallback(this)
    }

    // Type 3 plates are sent without the province prefix
    private val fullNum: String
        get() = if (carType == 3) {
            (fragment.findCachedViewById(ViewIds.plateNumInput) as EditText).text.toString()
        } else {
            // For types other than 3, the province label text is prefixed to the typed number,
            // e.g. "A" + "B1234" gives "AB1234".
            val result = (fragment.findCachedViewById(ViewIds.plateProText) as TextView).text.toString()
            result + (fragment.findCachedViewById(ViewIds.plateNumInput) as EditText).text.toString()
        }

    fun checkNextBtn() {
        // isNullOrEmpty treats both null and "" as empty, so either one disables the button.
        val empty = plateNo.get().isNullOrEmpty()
        if (empty) {
            enable.set(false)
        } else {
            enable.set(true)
        }
    }

    fun deleteImage(view: View) {
        // The view's tag must be a String holding a decimal index into imagePaths; a non-numeric
        // tag or an out-of-range index throws.
        imagePaths.removeAt(Integer.valueOf(view.tag as String)!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PRO && resultCode == Activity.RESULT_OK) {
            // If data is null, result is null, and that null is both stored and set on pro.
            val result = data?.getStringExtra("data_key")
            PreferenceStore.setWzcxCarPro(result)
            pro.set(result)
        } else if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            // The address picker must return a UserLocInfo under "data_key"; the non-null cast
            // throws if data or the extra is missing.
            val info = data?.getSerializableExtra("data_key") as UserLocInfo
            address.set(info.loc_name)
        } else if (requestCode == REQUEST_PHOTO && data != null) {
            val select = data.getStringArrayListExtra("key_data")
            imagePaths.clear()
            if (select != null) {
                imagePaths.addAll(select)
            }
        }
    }

    fun onAddPhoto(view: View) {
        // Passes the current selection and a limit of 3, so the picker can start from the images
        // already chosen.
        ChooseImageActivity.startForResult(fragment, imagePaths, 3, REQUEST_PHOTO)
    }

    fun onClickLoaction() {
        RequestNearAddressActivity.startForResult(fragment, REQUEST_ADD)
    }

    fun onClickMoveCar() {
        // If validation fails, showHint has already shown a toast and nothing is saved, shown or
        // uploaded.
        if (showHint()) {
            InputMethodUtil.showOrHideKeyboard(
                activity, fragment.findCachedViewById(
                    ViewIds.plateNumInput
                ) as EditText, false
            )
            saveCarinfo()
            showLoading(true)
            upLoadPic()
        }
    }

    fun onClickPro() {
        hasSelectPro = true
        MoveCarNumProActivity.startForResult(fragment, REQUEST_PRO, pro.get())
    }

    fun onDeletePhoto(view: View) {
        DialogUtils.showConfirmDialog(
            activity, activity.resources.getString(R.string.delete_photos),
            DeleteImageClickListener(this, view)
        )
    }

    /**
     * The when has only an else branch, so every carType is submitted the same way, and fullNum is
     * read from the views at call time.
     */
    fun requestMoveCar(imageIds: String) {
        imgIds = imageIds
        when (carType) {
            else -> {
                AppLogger.logInfo("requestMoveCar", "mCarTypeStr=" + fragment.getCarTypeStr() + "hintMessage=" + hintMessage + "imageIds=" + imageIds)
                RequestManager.getInstance().submitMoveCar(
                    fullNum, fragment.getCarTypeStr(), hintMessage, imageIds, moveCarListener
                )
            }
        }
    }

    fun saveCarinfo() {
        // Stores the raw typed number without the province, which is saved separately from
        // plateProText below.
        PreferenceStore.setCarPlateNum((fragment.findCachedViewById(ViewIds.plateNumInput) as EditText).text.toString())
        PreferenceStore.setCarPlateColor(carType)
        PreferenceStore.setCarYellowType(carYellowType)
        PreferenceStore.setCarHintMessage(hintMessage)
        PreferenceStore.setCarYellowMessage((fragment.findCachedViewById(ViewIds.yellowTypeText) as TextView).text.toString())
        PreferenceStore.setCarPlateColorMessage(
            (fragment.findCachedViewById(
                ViewIds.plateColorText
            ) as TextView).text.toString()
        )
        PreferenceStore.saveCarImageList(imagePaths)
        PreferenceStore.setWzcxCarPro((fragment.findCachedViewById(ViewIds.plateProText) as TextView).text.toString())
        PreferenceStore.setCarAddress((fragment.findCachedViewById(ViewIds.addressText) as TextView).text.toString())
    }

    fun showHint(): Boolean {
        // carType is refreshed before the length checks, so the rules below apply to the
        // fragment's current selection.
        carType = fragment.getCarType()
        val hideLicense = (fragment.findCachedViewById(
            ViewIds.plateNumInput
        ) as EditText).text.length
        // Example: carType 1 with a 4-character number fails here and returns false.
        if (carType == 1 && hideLicense < 5) {
            ToastManager.getInstance().showToast("车牌号长度不对")
            return false
        }
        if (carType == 2 && hideLicense < 5) {
            ToastManager.getInstance().showToast("车牌号长度不对")
            return false
        }
        if (carType == 3 || hideLicense < 2) {
            ToastManager.getInstance().showToast("车牌号长度不对")
            return false
        }
        if (!requestAgain && carLoc == null) {
            ToastManager.getInstance().showToast("位置信息不能为空")
            return false
        }
        // The address label must hold text; an empty label stops the submit with a toast.
        if ((fragment.findCachedViewById(ViewIds.addressText) as TextView).text.isNotEmpty()) {
        }
        else {
            ToastManager.getInstance().showToast("请选择位置")
            return false
        }
        // At least one image must be selected before the request can continue.
        if (imagePaths.size > 0) {
        } else {
            ToastManager.getInstance().showToast("请选择上传图片")
            return false
        }
        return true
    }

    fun showLoading(show: Boolean) {
        // The flag goes out as a MoveCarLoadingEvent on the default EventBus, and the view model
        // does not touch any view here.
        EventBus.getDefault()
            .post(MoveCarLoadingEvent(show))
    }

    fun upLoadPic() {
        AppLogger.logInfo("qwer", "upLoadPic")
        // All current paths are compressed and passed to the uploader together, and its outcome
        // arrives through the callback registered in init.
        mNetHelper.uploadFiles(ImageUtils.compressImages(imagePaths))
    }

}
