/*
 * Adds title, url, share fields, image_url and a count to the BaseCardBean fields. NativeCardBean
 * extends it.
 */
package com.pelnora.mobile110.entity.bean;

public class NewsCardBean extends BaseCardBean {
    public String title;
    public String url;
    public String share_icon;
    public String share_desc;
    public String image_url;

    public int count;       //文章数量
}
