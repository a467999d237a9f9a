/*
 * Text watcher that reformats the phone number field on every change, then puts the cursor back
 * where it belongs around the inserted separators.
 */
package com.pelnora.mobile110.activity;

import android.text.Editable;
import android.text.TextWatcher;

class IdCardNumberFormatWatcher implements TextWatcher {
    final IdCardIdentityActivity activity;

    IdCardNumberFormatWatcher(IdCardIdentityActivity idcardidentityactivity) {
        super();
        activity = idcardidentityactivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int paramInt1, int paramInt2, int paramInt3) {
        // Removing the watcher first stops the clear and append below from calling onTextChanged
        // again in a loop.
        activity.numberEdit.removeTextChangedListener(this);
        if (null != charsequence) {
            String s = activity.formatNumber(charsequence.toString());
            activity.numberEdit.getText().clear();
            activity.numberEdit.append(s);
            // 根据插入的分隔符调整光标位置
            if (paramInt2 == 1) {
                // For a one-character deletion at start 7, 12 or 17, the cursor moves back one
                // more place, past the separator.
                if (paramInt1 == 7 || paramInt1 == 12 || paramInt1 == 17)
                    paramInt1--;
            } else if (paramInt1 == 6 || paramInt1 == 11 || paramInt1 == 16) {
                // For an insert at start 6, 11 or 16, the cursor jumps two places to skip the new
                // separator. For example, typing at 6 puts the cursor at 8.
                paramInt1 += 2;
            } else
                paramInt1++;

            // Bounds check keeps setSelection from throwing when formatting shortened the text.
            if (paramInt1 <= s.length() && paramInt1 >= 0) {
                activity.numberEdit.setSelection(paramInt1);
            }
        }
        // The watcher is re-added on every path, including when the text is null.
        activity.numberEdit.addTextChangedListener(this);
    }
}
