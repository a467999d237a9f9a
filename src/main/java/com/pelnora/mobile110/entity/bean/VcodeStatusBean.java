/*
 * Reports whether an image code is needed: only code_required equal to 1 gives true.
 */
package com.pelnora.mobile110.entity.bean;

public class VcodeStatusBean {
    public int code_required;/** 1表示需要图形验证码 */
    public boolean needVcode(){
        return code_required == 1;
    }
}
