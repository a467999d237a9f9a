package com.pelnora.mobile110.entity.bean;

/**
 * Result of a move-car attestation (v2/car/myattest): status 1 = bound, otherwise remark says why.
 */
public class BindCarInfoBean {
    public int status;
    public String remark;
}
