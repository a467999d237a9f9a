/*
 * Forwards touches on the layout around the input to the EditText itself. Each event's x is moved
 * to the text field's left or right edge, depending on which half of the layout was touched.
 */
package com.pelnora.mobile110.fragment;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
  final FraudPhoneFragment fragment;

  EditTouchListener(FraudPhoneFragment fraudPhoneFragment) {
    fragment = fraudPhoneFragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // forward touches to the edit text.
    if(Math.abs(motionEvent.getX()) < fragment.editTextLayout.getWidth()/2){
      // For example, a touch at x=150 in a 400-wide layout is left of 200, so x becomes 0.
      motionEvent.setLocation(0, motionEvent.getY());
    }else{
      motionEvent.setLocation(fragment.phoneEditText.getWidth(), motionEvent.getY());
    }
    fragment.phoneEditText.dispatchTouchEvent(motionEvent);
    // Returning true keeps the layout from handling the event itself.
    return true;
  }
}
