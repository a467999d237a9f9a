package com.pelnora.mobile110.entity.event;

public class MoveCarTryoutEvent {
    public static final int NUMBER = 0; //输入车牌号
    public static final int ADDRESS = 1; //输入地址
    public static final int NEXT = 2; //点击下一步, 输入留言
    public static final int MOVECAR = 3; //点击呼叫
    public static final int MOVECAR2 = 4; //呼叫成功, 新类型呼叫失败
    public static final int CANCEL = 5; //试用呼叫失败, 新类型取消呼叫
    /**
     * Stored unchecked; the defined values run from NUMBER 0 to CANCEL 5.
     */
    public int action;

    public MoveCarTryoutEvent(int action) {
        this.action = action;
    }
}
