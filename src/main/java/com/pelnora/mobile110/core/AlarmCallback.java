/*
 * Empty hooks called at the describe, send and SMS result stages of an alarm; override the ones
 * needed.
 */
package com.pelnora.mobile110.core;

public class AlarmCallback {

    /**
     * 报警进入描述状态时回调。
     */
    public void onAlarmDescribe() {

    }

    /**
     * 报警开始执行时回调。
     */
    public void onAlarmSent() {

    }
    /**
     * 110 短信发送成功或失败时回调。
     */
    public void onAlarmResult(boolean success) {

    }
}
