/*
 * Holds a link and its type flag; isShown treats only is_show equal to 1 as visible, any other
 * value as hidden.
 */
package com.pelnora.mobile110.entity.bean;

public class VarUrlBean {
    public int is_show;
    public String url;//跳转链接
    public int type;//0:原始webview链接 1:分享跳转的
    public boolean isShown(){
        return is_show == 1;
    }
}
