package com.pelnora.mobile110.entity.bean;

/**
 * One violation of a car: when, where, why, points and fine, and whether it was dealt with and
 * paid (status fields: 1 = yes).
 */
public class CarRecordBean {
    /** a placeholder row: keeps its place in the list, shows nothing */
    public boolean empty_item;
    public String vioTimeStr;
    public String vioPointStr;
    public String vioMoneyStr;
    public String vioReason;
    public String vioAddress;
    public int dealStatus;
    public int payStatus;

    public boolean isDeal() {
        return dealStatus == 1;
    }

    public boolean isPayed() {
        return payStatus == 1;
    }
}
