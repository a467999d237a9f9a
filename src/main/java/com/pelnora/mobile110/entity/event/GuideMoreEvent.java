/*
 * Event carrying one text string, set by the constructor.
 */
package com.pelnora.mobile110.entity.event;

public class GuideMoreEvent {
    public String text;

    public GuideMoreEvent(String text) {
        this.text = text;
    }
}
