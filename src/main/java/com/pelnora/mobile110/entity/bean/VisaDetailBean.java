/*
 * Carries a visa check record (a checkid plus personal info, pass info and business flags) and
 * lets Android pass it between components as a Parcelable. Each nested class writes its fields to
 * a Parcel in a fixed order and reads them back in that same order in its protected Parcel
 * constructor, which its CREATOR calls. The outer writeToParcel nests the three parts with
 * writeParcelable, so each part's own writeToParcel and CREATOR run in turn. Business turns its
 * raw int flags into booleans, and macau uses the opposite sense from the other two.
 */
package com.pelnora.mobile110.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VisaDetailBean implements Parcelable {
    public String checkid;
    public Info info;
    public PassInfo passinfo;
    public Business business;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (checkid, info, passinfo, business) must match the read order in
        // the Parcel constructor; swapping two lines would load values into the wrong fields.
        dest.writeString(checkid);
        // writeParcelable also records the class name, and a null part is written as null and read
        // back as null.
        dest.writeParcelable(info, flags);
        dest.writeParcelable(passinfo, flags);
        dest.writeParcelable(business, flags);
    }

    protected VisaDetailBean(Parcel in) {
        checkid = in.readString();
        // Each nested type's own class loader is passed so readParcelable can find that type's
        // CREATOR.
        info = in.readParcelable(Info.class.getClassLoader());
        passinfo = in.readParcelable(PassInfo.class.getClassLoader());
        business = in.readParcelable(Business.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parceled contents hold no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android rebuilds the bean through CREATOR: createFromParcel calls the protected constructor,
     * and newArray returns a typed array of the requested size with every slot null.
     */
    public static final Creator<VisaDetailBean> CREATOR = new Creator<VisaDetailBean>() {
        @Override
        public VisaDetailBean createFromParcel(Parcel in) {
            return new VisaDetailBean(in);
        }

        @Override
        public VisaDetailBean[] newArray(int size) {
            return new VisaDetailBean[size];
        }
    };

    public static class Info implements Parcelable{
        public String chnname;
        public String sex;
        public String birthday;
        public String areacode;
        public String careacode;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Five strings in a fixed order; the Info(Parcel) constructor reads them back in
            // exactly this order.
            dest.writeString(chnname);
            dest.writeString(sex);
            dest.writeString(birthday);
            dest.writeString(areacode);
            dest.writeString(careacode);
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel source) {
                return new Info(source);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };

        protected Info(Parcel in) {
            chnname = in.readString();
            sex = in.readString();
            birthday = in.readString();
            areacode = in.readString();
            careacode = in.readString();
        }
    }

    /**
     * 台湾通行证
     */
    public static class PassInfo implements Parcelable{
        public String passno;
        public String vali;
        public int leftdays;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // leftdays goes last as an int and is read with readInt, so both the kinds and the
            // order must match the constructor.
            dest.writeString(passno);
            dest.writeString(vali);
            dest.writeInt(leftdays);
        }

        public static final Creator<PassInfo> CREATOR = new Creator<PassInfo>() {
            @Override
            public PassInfo createFromParcel(Parcel source) {
                return new PassInfo(source);
            }

            @Override
            public PassInfo[] newArray(int size) {
                return new PassInfo[size];
            }
        };

        protected PassInfo(Parcel in) {
            passno = in.readString();
            vali = in.readString();
            leftdays = in.readInt();
        }
    }

    public static class Business implements Parcelable{
        public int person;/** 有无个人业务指模。0：无；1：有 */
        public int ems;/** 是否可以换发 */
        public int macau;/** 有无澳门人身通行证签发业务。0：有；1:无。（恰恰相反，与上面不一样） */

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three ints in the order person, ems, macau, matching the reads in Business(Parcel).
            dest.writeInt(person);
            dest.writeInt(ems);
            dest.writeInt(macau);
        }

        public static final Creator<Business> CREATOR = new Creator<Business>() {
            @Override
            public Business createFromParcel(Parcel source) {
                return new Business(source);
            }

            @Override
            public Business[] newArray(int size) {
                return new Business[size];
            }
        };

        protected Business(Parcel in) {
            person = in.readInt();
            ems = in.readInt();
            macau = in.readInt();
        }

        /**
         * True only when person is 1; 0 or any other value gives false.
         */
        public boolean existPerson(){
            return person == 1;
        }
        /**
         * Same rule as existPerson: only ems equal to 1 gives true.
         */
        public boolean existEms(){
            return ems == 1;
        }
        /**
         * Inverted sense: macau equal to 0 gives true, so 1 or any other value gives false.
         */
        public boolean existMacau(){
            return macau == 0;
        }
    }
}
