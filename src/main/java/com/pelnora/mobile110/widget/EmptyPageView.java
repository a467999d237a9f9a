package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;

/**
 * Page shown when a load returned nothing.
 */
public class EmptyPageView extends LinearLayout {

    public EmptyPageView(Context context) {
        this(context, null);
    }

    public EmptyPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.empty_page_text);
        addView(text);
    }
}
