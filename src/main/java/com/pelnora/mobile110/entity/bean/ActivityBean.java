package com.pelnora.mobile110.entity.bean;

/**
 * A launch image or activity banner (/common/launchimage, /common/activity, push 2029):
 * an image with a link, or which ad network fills the slot (ad_type). Parcelled as its JSON.
 */
public class ActivityBean extends JsonParcelable {
    public static final int AD_GDT = 1;
    public static final int AD_BAIDU = 2;
    public static final int AD_VOICE = 3;

    public String image_url;
    public String url;
    public String title;
    public int ad_type;

    public boolean showGDT() {
        return ad_type == AD_GDT;
    }

    public boolean showBaiDuAds() {
        return ad_type == AD_BAIDU;
    }

    public boolean showVoiceAds() {
        return ad_type == AD_VOICE;
    }

    public static final Creator<ActivityBean> CREATOR = creator(ActivityBean.class);
}
