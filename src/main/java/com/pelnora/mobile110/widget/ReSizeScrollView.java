package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells when the soft keyboard resizes it: a shrink is the keyboard showing, a
 * growth back its hiding; offset is the height difference.
 */
public class ReSizeScrollView extends ScrollView {

    public interface OnKeyboardListener {
        void onKeyboardShow(int offset, int oldHeight, int newHeight);

        void onKeyboardHide(int offset, int oldHeight, int newHeight);
    }

    private OnKeyboardListener keyboardListener;

    public ReSizeScrollView(Context context) {
        super(context);
    }

    public ReSizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReSizeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setKeyboardListener(OnKeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (keyboardListener == null || oldh == 0 || h == oldh) {
            return;
        }
        if (h < oldh) {
            keyboardListener.onKeyboardShow(oldh - h, oldh, h);
        } else {
            keyboardListener.onKeyboardHide(h - oldh, oldh, h);
        }
    }
}
