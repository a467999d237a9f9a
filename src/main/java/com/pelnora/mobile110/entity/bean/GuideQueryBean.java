package com.pelnora.mobile110.entity.bean;

/**
 * One result of a service-guide query.
 */
public class GuideQueryBean {
    public String serviceName;
    public String organization;
    public String guideId;
}
