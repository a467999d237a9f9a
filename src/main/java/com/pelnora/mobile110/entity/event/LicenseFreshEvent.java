/*
 * Event carrying one qid string, set by the constructor.
 */
package com.pelnora.mobile110.entity.event;

public class LicenseFreshEvent {
    public String qid;

    public LicenseFreshEvent(String qid) {
        this.qid = qid;
    }
}
