/*
 * Event carrying a card string and a name, both set by the constructor.
 */
package com.pelnora.mobile110.entity.event;

public class IdCardEvent {
    public String card;
    public String name;

    public IdCardEvent(String card, String name) {
        this.card = card;
        this.name = name;
    }
}
