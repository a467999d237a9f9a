/*
 * Backs the home screen: it fills a header list with a news feed on creation, reloads that feed
 * every three minutes, and drives an alarm flow that asks for a police id, records audio to a
 * timestamped .mp3 file, uploads it and cancels the alarm. Feed results arrive in onSuccess, which
 * replaces the contents of the list the adapter holds, and getViewHolderType picks a row layout
 * from each item's news_type. startRecord must run before stopRecord, because stopRecord
 * unsubscribes the timer that startRecord stores. The location is read from LocationHelper at each
 * step and may be null.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.common.adapter.HeaderListAdapter
import com.common.adapter.HeaderItemClickListener
import com.common.adapter.ViewHolderBase
import com.common.callback.ResultCallback
import com.common.viewmodel.FragmentViewModel
import com.common.viewmodel.AdapterProvider
import com.pelnora.mobile110.R
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.DiscoverBaseBean
import com.pelnora.mobile110.entity.bean.DiscoverFeedBean
import com.pelnora.mobile110.entity.bean.FeedBaseBean
import com.pelnora.mobile110.fragment.HomeFragment
import com.pelnora.mobile110.icons.WebUrlRouter
import com.pelnora.mobile110.viewholder.CommonBottomViewHolder
import com.pelnora.mobile110.viewholder.CommonButtonViewHolder
import com.pelnora.mobile110.viewholder.DiscoveryBigPicViewHolder
import com.pelnora.mobile110.viewholder.DiscoveryOnePicViewHolder
import com.pelnora.mobile110.viewholder.DiscoveryThreePicViewHolder
import com.pelnora.mobile110.viewholder.DiscoveryVideoViewHolder
import com.pelnora.mobile110.viewholder.GDTSmallViewHolder
import com.pelnora.mobile110.viewholder.HomeHeaderViewHolder
import com.pelnora.mobile110.widget.MediaRecorderSystem
import com.pelnora.mobile110.widget.dialog.DialogSureCancel
import com.pelnora.util.AppLogger
import com.pelnora.util.LocationHelper
import com.pelnora.util.ToastManager
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 负责给fragment对应的类做了高层数据封装
 * 对外提供高级别api（高级别api是一个或者多个基础api的组合）
 */

class HomeFragmentViewModel(fragment: HomeFragment) : FragmentViewModel<HomeFragment>(fragment),
        HeaderItemClickListener, ResultCallback<DiscoverFeedBean>, AdapterProvider {
    internal var isRecordCancel = false
    /**
     * True from startRecord until stopRecord; getPoliceId returns early while it is set, so a
     * second alarm cannot start during a recording.
     */
    private var isStartRecord: Boolean = false

    /**
     * Sent with changeState and reportCarLocation; this class never assigns it, so it stays 0
     * until something outside sets it.
     */
    internal var mCallPoliceId = 0
    /**
     * stopRecord unsubscribes this, so calling stopRecord before any startRecord throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSubscriber: Subscription


    /**
     * Set once in init and never replaced; getAdapter and requestIcons read it back.
     */
    val adapter = ObservableField<RecyclerView.Adapter<*>>()

    val alpha = ObservableBoolean()
    /**
     * 资讯列表
     */
    private val items = ArrayList<FeedBaseBean>()

    val TYPE_CAN_STOP_RECORD = 180
    val TYPE_ONEKEY_CALL_CONTINUE = 118

    /**
     * stopRecord sets this back to -1 after each recording.
     */
    var costTime = -1

    /**
     * The three-minute feed refresh started below; HomeFragment ends it with its view.
     */
    val feedRefresh: Subscription

    private var mFilePath = ""
    private var storagePath = ""
    private val parentPath = Environment.getExternalStorageDirectory()
    private val DST_FOLDER_NAME = "Mobile110"

    init {
        // The adapter must exist before requestFeed, because onSuccess calls notifyDataSetChanged
        // on it.
        adapter.set(HeaderListAdapter(items, null, this, activity))

        val location = LocationHelper.getInstance().lastLocation

        // With no last location, cityCode is null, and both the first request and every timed
        // refresh use that null.
        val cityCode = location?.cityCode

        requestFeed(cityCode)

        // 每三分钟刷新一次资讯
        feedRefresh = Observable.interval(3, TimeUnit.MINUTES).subscribe(FeedRefreshSubscriber(this, cityCode))
    }

    /**
     * 开始录音

     */
    internal fun startRecord() {
        isRecordCancel = false
        isStartRecord = true
        // Emits 0, 1, 2, … once a second; the ticks are produced on the io scheduler and delivered
        // on the main thread.
        mSubscriber = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(RecordTickSubscriber(this@HomeFragmentViewModel))
    }


    internal fun stopRecord() {
        isStartRecord = false
        // The timer stops first, then the recorder stops and its file is uploaded, then the alarm
        // is cancelled.
        mSubscriber.unsubscribe()
        stopRecording()
        alarmCancel()
        costTime = -1
    }

    /**
     * 取消报警
     */
    fun alarmCancel() {
        RequestManager.getInstance().changeState(mCallPoliceId, AlarmCancelCallback(this))
    }

    /**
     * 把文件URL和报警id保存到服务器
     *
     * @param fileUrl      文件路径
     */
    fun alarmSaveFileUrl(fileUrl: String?) {
        val location = LocationHelper.getInstance().lastLocation
        RequestManager.getInstance().reportCarLocation(mCallPoliceId, fileUrl,
                location.longitude, location.latitude, AlarmSaveCallback(this))
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter.get()
    }

    override fun getHeaderViewHolderType(): Class<out ViewHolderBase<*>> {
        return HomeHeaderViewHolder::class.java
    }

    fun getPoliceId() {
        // while an alarm records, a tap starts nothing new
        if (isStartRecord) {
            return
        }
        val location = LocationHelper.getInstance().lastLocation
        // Without a location no request is sent; the user only sees a toast.
        if (location == null) {
            ToastManager.getInstance().showToast(R.string.map_choose_start_waiting)
            return
        }
        val longitude = location.longitude
        val latitude = location.latitude
        val province = location.province
        val city = location.city
        val district = location.district
        AppLogger.logInfo(HomeFragment.TAG, "longitude==" + longitude + " latitude==" + latitude)
        RequestManager.getInstance().requestPoliceId(4, longitude, latitude, province, city, district,
                PoliceIdCallback(this))
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>>? {
        // For example, news_type 3 maps to DiscoveryThreePicViewHolder, 6 and 7 both map to
        // GDTSmallViewHolder, and 2 or any value above 8 gets null.
        val type = items[position].news_type
        when (type) {
            0
            -> return CommonBottomViewHolder::class.java
            1
            -> return DiscoveryOnePicViewHolder::class.java
            3
            -> return DiscoveryThreePicViewHolder::class.java
            4
            -> return DiscoveryVideoViewHolder::class.java
            5
            -> return DiscoveryBigPicViewHolder::class.java
            6
            -> return GDTSmallViewHolder::class.java
            7
            -> return GDTSmallViewHolder::class.java
            8
            -> return CommonButtonViewHolder::class.java
        }
        return null
    }


    override fun onSuccess(bean: DiscoverFeedBean) {
        // Each result replaces the whole list instead of adding to it, and the adapter keeps a
        // reference to this same list.
        items.clear()
        items.addAll(bean.beans)
        adapter.get().notifyDataSetChanged()
    }

    override fun recyclerViewHeaderOnclick(view: View?) {}

    override fun recyclerViewItemOnClick(view: View?, position: Int) {
        val bean = items[position]
        // Only DiscoverBaseBean items open a link; a tap on any other item does nothing.
        if (bean is DiscoverBaseBean) {
            WebUrlRouter.handleUrl(activity, bean.visit_url)
        }

    }

    /**
     * 获取资讯
     *
     * @param adCode

     */
    fun requestFeed(adCode: String?) {
        AppLogger.logError("requestFeed:" + adCode)
        RequestManager.getInstance().getDiscoverFeed(0, null, adCode, this)
    }

    /**
     * 绑定图标

     *
     * @param city
     */
    fun requestIcons(city: String?) {
        // The cast relies on init having set a HeaderListAdapter. A null city shows an empty header.
        val hadapter = getAdapter() as HeaderListAdapter<*, *>
        hadapter.setHeaderText(city ?: "")
        hadapter.notifyDataSetChanged()
    }

    /**
     * 设置文件名称和路径

     */
    fun setFileNameAndPath() {
        // The folder path is built once per instance, and mkdir creates only the last folder
        // level.
        if (storagePath.isEmpty()) {
            storagePath = parentPath.absolutePath + File.separator + DST_FOLDER_NAME
            val file = File(storagePath)
            if (!file.exists()) {
                file.mkdir()
            }
        }
        // The name is the app name, an underscore, the current epoch milliseconds and ".mp3", so
        // each call gives a new file.
        mFilePath = storagePath + "/" + activity
                .getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".mp3"
        val file = File(mFilePath)
        AppLogger.logInfo("ssss", "mFilePath==" + mFilePath)
    }

    fun showDialog(stringId: Int) {
        DialogSureCancel.getInstance(activity)
    }


    fun startRecording() {
        AppLogger.logInfo("ssss", "startRecording")
        // A new path is set before every recording, so one recording never writes over an earlier
        // one.
        setFileNameAndPath()
        MediaRecorderSystem.instance().startRecording(mFilePath)
    }


    fun stopRecording() {
        MediaRecorderSystem.instance().stopRecord()
        // This uploads whatever path startRecording last set; if no recording has started, the
        // path is still the empty string.
        uploadFile(mFilePath)
    }


    /**
     * 上传录音文件

     *
     * @param filePath 录音文件路径
     */
    fun uploadFile(filePath: String) {
        AppLogger.logInfo("zzzz", "filePath==" + filePath)
        RequestManager.getInstance().uploadFile(filePath, UploadFileCallback(this))
    }

}
