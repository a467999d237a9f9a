package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that tells its listener when the soft keyboard takes (the list shrinks) or gives back
 * (it grows) its height.
 */
public class ResizeListView extends ListView {

    public interface OnKeyboardListener {
        void onKeyboardShow(int w, int h, int oldh);

        void onKeyboardHide(int w, int h, int oldh);
    }

    private OnKeyboardListener keyboardListener;

    public ResizeListView(Context context) {
        super(context);
    }

    public ResizeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (keyboardListener != null && oldh != 0 && w == oldw) {
            if (h < oldh) {
                keyboardListener.onKeyboardShow(w, h, oldh);
            } else if (h > oldh) {
                keyboardListener.onKeyboardHide(w, h, oldh);
            }
        }
    }
}
