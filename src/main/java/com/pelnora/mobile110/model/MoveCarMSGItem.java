/*
 * One chat message in a move-car conversation that can also send itself and report its send state.
 * sendMSG starts a CarShiftCommentRequest with this item as its listener. The request's
 * DataStatusChanged callback maps to STATUS_SUCCESS or STATUS_FAIL, and statusChange stores that
 * status, then notifies the single item-view listener and then every registered listener.
 */
package com.pelnora.mobile110.model;

import android.content.Context;

import com.pelnora.mobile110.request.CarShiftCommentRequest;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class MoveCarMSGItem implements DataStatusListener, Serializable {

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_ME = 1;
    public static final int TYPE_COUNT = 2;
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_SUCCESS = 3;

    private CarShiftCommentRequest mPostData;

    public long time;

    public String time_hr;

    public String content;

    public int me;

    /**
     * Starts at 0, which matches none of the STATUS constants, so a parsed message has no send
     * state until sendMSG, a callback or setStatus sets one.
     */
    private int status = 0;

    public interface StatusChangeListener {
        void onStatusChange(MoveCarMSGItem sender, int status, RequestThread data, int type, int result);
    }

    private ArrayList<StatusChangeListener> mListeners;
    private StatusChangeListener mItemViewListener;

    /**
     * 解析json数据
     *
     * @param json
     * @return
     */
    public static MoveCarMSGItem parse(JSONObject json) {
        if (json == null)
            return null;
        MoveCarMSGItem item = new MoveCarMSGItem();
        item.time = json.optLong("time");
        item.time_hr = json.optString("time_hr");
        item.content = json.optString("content");
        item.me = json.optInt("me");
        return item;
    }

    /**
     * The status is stored before any callback runs, so a listener that calls getStatus sees the
     * new value. The list is copied first so a listener can register or unregister while being
     * notified without causing a ConcurrentModificationException.
     */
    private void statusChange(int status, RequestThread data, int type, int result) {
        this.status = status;
        if (mItemViewListener != null) {
            mItemViewListener.onStatusChange(this, status, data, type, result);
        }
        if (mListeners == null || mListeners.size() == 0)
            return;
        ArrayList<StatusChangeListener> temp = new ArrayList<StatusChangeListener>(mListeners);
        for (StatusChangeListener item : temp) {
            item.onStatusChange(this, status, data, type, result);
        }
    }

    /**
     * Any type other than 0 counts as a failure; origin, type and result are passed to the
     * listeners unchanged.
     */
    @Override
    public void DataStatusChanged(RequestThread origin, int type, int result) {
        // 0 表示请求成功
        statusChange(type == 0 ? STATUS_SUCCESS : STATUS_FAIL, origin, type, result);
    }

    /**
     * 获取comment状态
     *
     * @return
     */
    public int getStatus() {
        return status;
    }

    /**
     * 是否为自己发起的comment
     *
     * @return
     */
    public boolean isMine() {
        return me == 1;
    }

    /**
     * 注册comment的view实例
     * 不能注册多个转用{@link MoveCarMSGItem#registerListener}代替
     *
     * @param listener
     */
    public void registerItemListener(StatusChangeListener listener) {
        mItemViewListener = listener;
    }

    /**
     * 注册其他的comment监听
     *
     * @param listener
     */
    public void registerListener(StatusChangeListener listener) {
        // The list is created even for a null listener. Removing before adding keeps each listener
        // in the list at most once and moves it to the end of the notification order.
        if (mListeners == null) {
            mListeners = new ArrayList<StatusChangeListener>();
        }
        if (listener != null) {
            mListeners.remove(listener);
            mListeners.add(listener);
        }
    }

    /**
     * 发送comment
     *
     * @param context
     * @param sid
     */
    public void sendMSG(Context context, String sid) {
        // Each call builds a new request from the current content and replaces the one held in
        // mPostData.
        mPostData = new CarShiftCommentRequest(context, sid, content);
        mPostData.addListener(this);
        mPostData.startPlain();
        // Listeners receive STATUS_SENDING with null data and a type and result of 0.
        statusChange(STATUS_SENDING, null, 0, 0);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 反注册comment view
     */
    public void unRegisterItemListener() {
        mItemViewListener = null;
    }

    /**
     * 反注册其他的comment监听
     * @param listener
     */
    public void unRegisterListener(StatusChangeListener listener) {
        if (mListeners != null && listener != null) {
            mListeners.remove(listener);
        }
    }

}
