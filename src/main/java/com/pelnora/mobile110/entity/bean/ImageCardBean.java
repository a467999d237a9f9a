/*
 * Card data that adds a link url and an image_url to the fields inherited from BaseCardBean.
 */
package com.pelnora.mobile110.entity.bean;

public class ImageCardBean extends BaseCardBean {
    public String url;
    public String image_url;
}
