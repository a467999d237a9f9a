/*
 * Event carrying one cond string, set by the constructor.
 */
package com.pelnora.mobile110.entity.event;

public class VisaCondEvent {
    public String cond;

    public VisaCondEvent(String cond) {
        this.cond = cond;
    }
}
