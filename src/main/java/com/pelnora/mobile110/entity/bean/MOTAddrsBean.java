/*
 * Describes one service location with its contact text, distance and coordinates, and can be
 * passed through a Parcel. writeToParcel and the Parcel constructor use the same sequence of five
 * strings, a float, a string and two doubles. CREATOR links that constructor to the platform.
 */
package com.pelnora.mobile110.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MOTAddrsBean implements Parcelable {

    public String id;
    public String name;
    public String time;     //运营时间
    public String addr;     //地址
    public String phone;    //电话号码
    public float distance;  //距离
    public String scope;    //服务范围
    public double lng;      //经度
    public double lat;      //纬度

    /**
     * Reads distance with readFloat, then lng and lat with readDouble, in the order writeToParcel
     * writes them. Swapping lng and lat here alone would silently exchange the coordinates,
     * because both are doubles and nothing checks their order.
     */
    protected MOTAddrsBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        time = in.readString();
        addr = in.readString();
        phone = in.readString();
        distance = in.readFloat();
        scope = in.readString();
        lng = in.readDouble();
        lat = in.readDouble();
    }

    /**
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<MOTAddrsBean> CREATOR = new Creator<MOTAddrsBean>() {
        @Override
        public MOTAddrsBean createFromParcel(Parcel in) {
            return new MOTAddrsBean(in);
        }

        @Override
        public MOTAddrsBean[] newArray(int size) {
            return new MOTAddrsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's read order slot for slot, including the float and the two
        // doubles.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(time);
        dest.writeString(addr);
        dest.writeString(phone);
        dest.writeFloat(distance);
        dest.writeString(scope);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
    }
}
