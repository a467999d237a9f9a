/*
 * Event carrying one desc string, set by the constructor.
 */
package com.pelnora.mobile110.entity.event;

public class WZCXTipEvent {
    public String desc;

    public WZCXTipEvent(String desc) {
        this.desc = desc;
    }
}
