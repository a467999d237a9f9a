package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * A service guide in full (ja/detail/serviceGuide/{id}); flowChart is an image URL.
 */
public class GuideDetailBean {
    public String serviceName;
    public String organization;
    public String office;
    public String workTime;
    public String tel;
    public String condition;
    public String attentions;
    public String address;
    public String flowChart;
    public List<Material> meterials;

    public static class Material {
        public String meterial;
        public String meterialLink;
    }
}
