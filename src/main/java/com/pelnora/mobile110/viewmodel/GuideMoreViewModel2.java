package com.pelnora.mobile110.viewmodel;

/**
 * One work theme of the "more" filter and whether it is the chosen one.
 */
public class GuideMoreViewModel2 {
    public String theme;
    public boolean selected;

    public String getText() {
        return theme;
    }

    public boolean isSelected() {
        return selected;
    }
}
