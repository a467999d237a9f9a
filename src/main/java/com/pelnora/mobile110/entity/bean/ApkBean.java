package com.pelnora.mobile110.entity.bean;

/**
 * Answer of common/package (no reader yet).
 */
public class ApkBean {
    public String url;
    public String version;
}
