/*
 * An EditText that swaps its background drawable on focus changes: light while focused or holding
 * text, gray when unfocused and empty.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.pelnora.mobile110.R;

public class ChangeBackgroundByFocusEditText extends EditText {

    public ChangeBackgroundByFocusEditText(Context context) {
        this(context, null);
    }

    public ChangeBackgroundByFocusEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the standard EditText look when built
        // from code or inflated from XML.
        this(context,attrs,android.R.attr.editTextStyle);
    }

    public ChangeBackgroundByFocusEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only focus changes trigger the swap, so setText while unfocused leaves the old
        // background, and a later setOnFocusChangeListener call replaces this listener.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Text keeps the light background after focus leaves: leaving a field holding
                // "abc" stays light, while leaving an empty one turns gray.
                if (hasFocus || getText().length() > 0) {
                    v.setBackgroundResource(R.drawable.person_identity_edit_text_bg_light);
                } else {
                    v.setBackgroundResource(R.drawable.person_identity_edit_text_bg_gray);
                }
            }
        });

    }
}
