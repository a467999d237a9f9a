/*
 * Wraps each server reply as a message, an error code and a typed data payload, where error 0
 * means success. Helper checks turn the code into yes/no answers, and errorToast also shows the
 * message to the user.
 */
package com.pelnora.mobile110.entity.bean.common;

import com.pelnora.util.ToastManager;

public class LWBean<T> {
    public String message;//数据信息
    public int error;//处理结果, 0表示数据正常
    public T data;//返回数据

    public T getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 是否存在错误
     */
    public boolean existError() {
        return error != 0;
    }

    /**
     * service 返回错误时Toast出信息
     */
    public boolean errorToast() {
        // The message is shown only when error is nonzero. The same check is then returned, so a
        // caller can show the error and stop with one call.
        if (existError()) {
            ToastManager.getInstance().showToast(getMessage());
        }
        return existError();
    }

    /**
     * 签名错误
     */
    public boolean isSignError() {
        return error == 6081;
    }

    @Override
    public String toString() {
        return "LWBean{" +
                "message='" + message + '\'' +
                ", error=" + error +
                ", data=" + data +
                '}';
    }

    /**
     * 转发失败
     */
    public boolean isNotReady() {
        return error == 60401;
    }
}
