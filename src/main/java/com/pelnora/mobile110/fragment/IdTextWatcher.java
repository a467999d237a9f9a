/*
 * Formats the ID-card field as the user types and keeps the OK button and the clear and help icons
 * current. onTextChanged rewrites the text through formatIdCard and places the cursor relative to
 * the group spaces. afterTextChanged then enables OK only when both trimmed fields are non-empty.
 */
package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class IdTextWatcher implements TextWatcher
{
    final LicenseAddFragment fragment;
    
    IdTextWatcher(LicenseAddFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void afterTextChanged(Editable days) {
		CharSequence cardId = fragment.idCardInput.getText().toString().trim();
		CharSequence dabhId = fragment.dabhInput.getText().toString().trim();
		if(!(TextUtils.isEmpty(cardId) || TextUtils.isEmpty(dabhId))){
			fragment.okButton.setEnabled(true);
		}else{
			fragment.okButton.setEnabled(false);
		}
	    fragment.updateIdClearButtons();
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	    // The watcher detaches itself while it clears and appends the formatted text, so its own
	    // edits do not re-enter onTextChanged; it is re-attached at the end.
	    fragment.idCardInput.removeTextChangedListener(this);
	
        if (s != null) {
            String origin = fragment.formatIdCard(s.toString());
            
            fragment.idCardInput.getText().clear();
            fragment.idCardInput.append(origin);
            
            // move the cursor past the inserted or removed group spaces
            int selection = start;
            // Group spaces sit at indexes 6, 11 and 16 of the formatted text. Typing a seventh
            // digit after 123456 gives start 6, and the new text 123456 7 needs the cursor at 8,
            // hence plus two. Deleting the digit at index 7 of 123456 7 leaves 123456, so the
            // cursor steps back to 6. Any change other than a one-character delete moves the
            // cursor forward by one or two.
            if (before == 1) {
            	if (start == 7 || start == 12 || start == 17) {
            		selection--;
            	}
            }else{
            	if (start == 6 || start == 11 || start == 16) {
            		selection+=2;
            	}else{
            		selection+=1;
            	}
            }
            // setSelection is skipped for a position outside the new text, where it would throw.
            if (selection > origin.length() || selection < 0) {
            } else {
                fragment.idCardInput.setSelection(selection);
            }
        }
        fragment.idCardInput.addTextChangedListener(this);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	    
	}
}
