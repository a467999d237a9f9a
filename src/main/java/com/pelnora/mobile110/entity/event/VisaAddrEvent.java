/*
 * Event for an address entry marked SENDER (1) or RECEIVER (2) by type. The constructor sets only
 * type, so the other fields start as null or 0.
 */
package com.pelnora.mobile110.entity.event;

public class VisaAddrEvent {
    public static final int SENDER = 1;
    public static final int RECEIVER = 2;

    public int type; /*寄件人：1 收件人：2*/
    public String name;
    public int areaCode;
    public String areaName;
    public String addr;
    public String addr2;
    public String phone;

    public VisaAddrEvent(int type) {
        this.type = type;
    }
}
