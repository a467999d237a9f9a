package com.common.adapter;

/**
 * An area in the letter-indexed list: its name and the upper-case initial it is filed under.
 */
public class AreaItem {

    public String name;
    public String initial;
    public boolean selected;

    public AreaItem(String name, String initial) {
        this.name = name;
        this.initial = initial;
    }

    public String getText() {
        return name;
    }
}
