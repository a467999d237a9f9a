/*
 * Combines a license summary (Info) with a list of point-deduction entries (Item) and parcels the
 * whole tree. The outer writeToParcel writes Info as a nested Parcelable and then the Item list.
 * The Parcel constructor reads Info with its class loader and rebuilds the list through
 * Item.CREATOR. Each nested class writes and reads its strings and primitives in one fixed order,
 * so every int and long must stay in the same slot on both sides.
 */
package com.pelnora.mobile110.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LicenseDetailBean implements Parcelable {

    public Info info;
    public List<Item> list;

    protected LicenseDetailBean(Parcel in) {
        // readParcelable needs Info's class loader to find Info.CREATOR from the class name that
        // writeParcelable stored. A null info is written as a null marker and comes back as null.
        info = in.readParcelable(Info.class.getClassLoader());
        // Reads the deduction list after info, as writeToParcel writes it. A null list comes back
        // as null.
        list = in.createTypedArrayList(Item.CREATOR);
    }

    public static final Creator<LicenseDetailBean> CREATOR = new Creator<LicenseDetailBean>() {
        @Override
        public LicenseDetailBean createFromParcel(Parcel in) {
            return new LicenseDetailBean(in);
        }

        @Override
        public LicenseDetailBean[] newArray(int size) {
            return new LicenseDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of Info's own fields, which is why the
        // constructor must use readParcelable here and not call Info's constructor directly.
        dest.writeParcelable(info, flags);
        // Each Item is written without a class name, matching the createTypedArrayList call in the
        // constructor.
        dest.writeTypedList(list);
    }

    public static class Info implements Parcelable {
        public String xm; //姓名
        public String dabh; //档案编号
        public String jszh; //驾驶证号
        public String zjcx; //准驾车型
        /**
         * An int, parceled with writeInt and readInt at this exact position. If the source leaves
         * it unset, it stays 0.
         */
        public int syjf; //剩余积分
        public String zero_time; //清零时间
        public String change_time; //变更时间
        public String status; //状态
        public int out_time;
        public String out_time_tips;
        /**
         * isListError returns true only when this is 1.
         */
        public int list_error; //是否违法出现错误

        /**
         * Reads the eleven parceled fields in the same order writeToParcel writes them, with the ints
         * syjf and out_time in their exact slots.
         */
        protected Info(Parcel in) {
            xm = in.readString();
            dabh = in.readString();
            jszh = in.readString();
            zjcx = in.readString();
            syjf = in.readInt();
            zero_time = in.readString();
            change_time = in.readString();
            status = in.readString();
            out_time = in.readInt();
            out_time_tips = in.readString();
            list_error = in.readInt();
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

        /**
         * Treats list_error as a flag. 1 gives true, while 0, a negative value or any other number
         * gives false.
         */
        public boolean isListError() {
            return list_error == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the Parcel constructor. Any new field must go at the same position in both
            // methods.
            dest.writeString(xm);
            dest.writeString(dabh);
            dest.writeString(jszh);
            dest.writeString(zjcx);
            dest.writeInt(syjf);
            dest.writeString(zero_time);
            dest.writeString(change_time);
            dest.writeString(status);
            dest.writeInt(out_time);
            dest.writeString(out_time_tips);
            dest.writeInt(list_error);
        }
    }

    /**
     * One deduction entry. The two times are longs and use writeLong and readLong in their own
     * slots.
     */
    public static class Item implements Parcelable {
        public String hphm; //号牌号码
        public int deduct_score; //扣分
        public String deduct_reason; //扣分原因
        public long violate_time; //违章时间
        public long deduct_time; //扣分时间

        /**
         * The order is string, int, string, long, long. Reading a long where an int was written
         * would take bytes from the next field and misalign everything after it.
         */
        protected Item(Parcel in) {
            hphm = in.readString();
            deduct_score = in.readInt();
            deduct_reason = in.readString();
            violate_time = in.readLong();
            deduct_time = in.readLong();
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Item constructor, which must change with it.
            dest.writeString(hphm);
            dest.writeInt(deduct_score);
            dest.writeString(deduct_reason);
            dest.writeLong(violate_time);
            dest.writeLong(deduct_time);
        }
    }
}
