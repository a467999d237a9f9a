package com.pelnora.mobile110.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * The home banners (/banner); banner_type 0 is an image with a link, others an ad slot.
 */
public class BannerInfoBean {
    public List<Item> banners;

    /** Parcelled as its JSON. */
    public static class Item implements Parcelable {
        public String image_url;
        public int banner_type;
        public String url;
        public String title;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Gson().fromJson(source.readString(), Item.class);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
