/*
 * Holds a single payUrl string and nothing else.
 */
package com.pelnora.mobile110.entity.bean;

public class PayResultBean {

    public String payUrl;

}
