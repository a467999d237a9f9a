package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;

/**
 * Page shown when loading failed: a line of text and a retry button whose listener the screen
 * sets.
 */
public class ErrorPageView extends LinearLayout {

    private Button retryButton;

    public ErrorPageView(Context context) {
        this(context, null);
    }

    public ErrorPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.error_page_text);
        addView(text);
        retryButton = new Button(context);
        retryButton.setText(R.string.error_page_retry);
        addView(retryButton);
    }

    public void setBtnOnClickListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
