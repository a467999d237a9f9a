package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * The home banners (/banner); banner_type 0 is an image with a link, others an ad slot.
 */
public class BannerInfoBean {
    public List<Item> banners;

    /** Parcelled as its JSON. */
    public static class Item extends JsonParcelable {
        public String image_url;
        public int banner_type;
        public String url;
        public String title;

        public static final Creator<Item> CREATOR = creator(Item.class);
    }
}
