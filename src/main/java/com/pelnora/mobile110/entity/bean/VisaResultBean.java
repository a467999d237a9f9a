package com.pelnora.mobile110.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * Result of a visa application (ja/commitResult/hkm_passer/{sid}): the receipt code, EMS or a
 * pickup window, and the costs. Parcelled as its JSON.
 */
public class VisaResultBean implements Parcelable {
    public String code;
    public int ems;
    public VisaAddrBean receipttbl;
    public List<Cost> visaCosts;

    public boolean isEms() {
        return ems == 1;
    }

    public static class Cost {
        public String costDesc;
        public int cost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<VisaResultBean> CREATOR = new Creator<VisaResultBean>() {
        @Override
        public VisaResultBean createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), VisaResultBean.class);
        }

        @Override
        public VisaResultBean[] newArray(int size) {
            return new VisaResultBean[size];
        }
    };
}
