/*
 * Event whose code is meant to be INPUT, VISA or ORDER; the constructor stores any int without
 * checking it.
 */
package com.pelnora.mobile110.entity.event;

/**
 * 订单、签注、填写表格的跳转
 */
public class ImmigrationEvent {
    public static final int INPUT = 1;
    public static final int VISA = 2;
    public static final int ORDER = 3;
    public int event;

    public ImmigrationEvent(int event) {
        this.event = event;
    }
}
