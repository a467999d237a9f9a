/*
 * Event carrying a single int position, set by the constructor.
 */
package com.pelnora.mobile110.entity.event;

public class GuideBusinessEvent {
    public int position;

    public GuideBusinessEvent(int position) {
        this.position = position;
    }
}
