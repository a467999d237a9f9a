/*
 * Holds the nine text fields of an identity card and passes them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must always change
 * together. A null field is written by writeString and comes back as null from readString.
 */
package com.pelnora.mobile110.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IdCardBean implements Parcelable {
    public String realName;               //姓名
    public String sex;                    //性别
    public String ethnicity;              //种族
    public String birthday;               //出生年月日
    public String address;                //住址
    public String idNo;                   //身份证号
    public String issuingAuthority;       //签发机关
    public String issuingDate;            //签发日期 (证件开始时间)
    public String validUntil;             //有效期限 (证件结束时间)


    /**
     * Reads the nine strings in exactly the order writeToParcel writes them. Adding or reordering
     * a field on only one side shifts every later value into the wrong field without any error.
     */
    protected IdCardBean(Parcel in) {
        realName = in.readString();
        sex = in.readString();
        ethnicity = in.readString();
        birthday = in.readString();
        address = in.readString();
        idNo = in.readString();
        issuingAuthority = in.readString();
        issuingDate = in.readString();
        validUntil = in.readString();
    }

    /**
     * The platform uses this to rebuild instances from a Parcel. newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<IdCardBean> CREATOR = new Creator<IdCardBean>() {
        @Override
        public IdCardBean createFromParcel(Parcel in) {
            return new IdCardBean(in);
        }

        @Override
        public IdCardBean[] newArray(int size) {
            return new IdCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field, each in single quotes, and a null field prints as
        // 'null'.
        return "IdCardBean{" +
                "realName='" + realName + '\'' +
                ", sex='" + sex + '\'' +
                ", ethnicity='" + ethnicity + '\'' +
                ", birthday='" + birthday + '\'' +
                ", address='" + address + '\'' +
                ", idNo='" + idNo + '\'' +
                ", issuingAuthority='" + issuingAuthority + '\'' +
                ", issuingDate='" + issuingDate + '\'' +
                ", validUntil='" + validUntil + '\'' +
                '}';
    }

    /**
     * Must mirror the Parcel constructor field for field, including position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(sex);
        dest.writeString(ethnicity);
        dest.writeString(birthday);
        dest.writeString(address);
        dest.writeString(idNo);
        dest.writeString(issuingAuthority);
        dest.writeString(issuingDate);
        dest.writeString(validUntil);
    }
}
