/*
 * Reformats the ID number field into space-separated groups as the user types and keeps the cursor
 * next to the edited character. After each change it refreshes the delete/help button and enables
 * the OK button only when both the ID number and archive number fields have text.
 */
package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class IdNumberTextWatcher implements TextWatcher{
    final LicenseQueryFragment owner;

    IdNumberTextWatcher(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher removes itself so that its own clear and append do not trigger onTextChanged
        // again and loop; it is added back at the end.
        owner.idNumberEdit.removeTextChangedListener(this);
        if(s != null){
            String display = owner.formatIdNumber(s.toString());
            owner.idNumberEdit.getText().clear();
            owner.idNumberEdit.append(display);
            // start is where the edit began in the text before formatting. On a single-character
            // delete, a cursor just after a separator (7, 12 or 17) steps back over it. On a typed
            // character at 6, 11 or 16 a space is inserted before it, so the cursor moves 2; for
            // example typing the 7th digit turns "1234567" into "123456 7" and the cursor goes
            // from 6 to 8.
            int cursorP = start;
            if(before == 1){
                if(cursorP == 7 || cursorP == 12 || cursorP == 17){
                    cursorP--;
                }

            }else {
                if(cursorP == 6 || cursorP == 11 || cursorP == 16){
                    cursorP += 2;
                }else {
                    cursorP++;
                }
            }
            // The range check keeps setSelection from going past the end of the reformatted text,
            // for example after pasted text changes the length.
            if(cursorP <= display.length() && cursorP >= 0) {
                owner.idNumberEdit.setSelection(cursorP);
            }
        }
        owner.idNumberEdit.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updateIdDeleteButton();
        if (!TextUtils.isEmpty(owner.idNumberEdit.getText()) && !TextUtils.isEmpty(owner.archiveNoEdit.getText())) {
            owner.enableOkButton();
        } else {
            owner.disableOkButton();
        }
    }
}
