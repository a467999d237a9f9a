/*
 * Carries a pass's current progress record, with its status history as a list of nested Info
 * entries, and lets both travel through a Parcel. writeToParcel writes nine strings and then the
 * typed list. The Parcel constructor reads them back in the same order and uses Info.CREATOR to
 * rebuild each list element. Info follows the same pattern with its own four strings, so the outer
 * order and the inner order must each stay matched.
 */
package com.pelnora.mobile110.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImmigrationProgressBean implements Parcelable {
    public String passType; //证件类型
    public String passTypeShow;
    public String code;
    public String chnName;
    public String sex;
    public String birthday;
    public String statusDesc; //最新状态描述
    public List<Info> statusInfos; //办理进度列表

    public String emsFlag;
    public String emsCode;

    /**
     * The read order differs from the declaration order, because emsFlag and emsCode come before
     * statusInfos. It must keep following writeToParcel, not the field list.
     */
    protected ImmigrationProgressBean(Parcel in) {
        passType = in.readString();
        passTypeShow = in.readString();
        code = in.readString();
        chnName = in.readString();
        sex = in.readString();
        birthday = in.readString();
        statusDesc = in.readString();
        emsFlag = in.readString();
        emsCode = in.readString();
        // The list is read last because writeToParcel writes it last. A null list written by
        // writeTypedList comes back as null from createTypedArrayList, not as an empty list.
        statusInfos = in.createTypedArrayList(Info.CREATOR);
    }

    /**
     * Links the Parcel constructor to the platform. newArray only sizes an array of nulls.
     */
    public static final Creator<ImmigrationProgressBean> CREATOR = new Creator<ImmigrationProgressBean>() {
        @Override
        public ImmigrationProgressBean createFromParcel(Parcel in) {
            return new ImmigrationProgressBean(in);
        }

        @Override
        public ImmigrationProgressBean[] newArray(int size) {
            return new ImmigrationProgressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passType);
        dest.writeString(passTypeShow);
        dest.writeString(code);
        dest.writeString(chnName);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(statusDesc);
        dest.writeString(emsFlag);
        dest.writeString(emsCode);
        // Writes each element through Info.writeToParcel, which is the layout Info.CREATOR expects
        // when the constructor calls createTypedArrayList.
        dest.writeTypedList(statusInfos);
    }

    /**
     * One step in statusInfos, parceled as four strings in declaration order.
     */
    public static class Info implements Parcelable {
        public String status; //状态
        public String statusDesc; //状态描述
        public String statusMsg;  //状态信息
        public String statusTime; //状态时间

        /**
         * Reads the four strings in the order Info.writeToParcel writes them.
         */
        protected Info(Parcel in) {
            status = in.readString();
            statusDesc = in.readString();
            statusMsg = in.readString();
            statusTime = in.readString();
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel in) {
                return new Info(in);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeString(statusDesc);
            dest.writeString(statusMsg);
            dest.writeString(statusTime);
        }
    }

}
