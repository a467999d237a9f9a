package com.pelnora.mobile110.entity.bean;

/**
 * Answer of alarm/ar/client/getCallPoliceId: the id the one-key alarm's later calls carry.
 */
public class AlarmBean {
    public int callPoliceId;
}
