/*
 * Phone-number entry screen for a fraud check. initViews binds the views and attaches helper
 * classes, which call back into the package-visible fields and methods. Pressing OK while online
 * hides the keyboard, waits 500 ms if it was showing, then slides the content up and fades it.
 * AnimateOutListener then swaps in the result fragment. Unless this is the first screen, the
 * content slides in from above once the activity is created.
 */
package com.pelnora.mobile110.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.widget.ReSizeScrollView;
import com.pelnora.mobile110.widget.ReSizeScrollView.OnKeyboardListener;
import com.pelnora.util.InputMethodUtil;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.ToastManager;

public class FraudPhoneFragment extends BaseFragment implements OnKeyboardListener {

  /**
   * Read from the "first" argument in onCreateView; when false, onActivityCreated runs animateIn.
   */
  private boolean     isFirst;

  /**
   * Set by the ReSizeScrollView keyboard callbacks; onOkClicked uses it to decide whether to wait
   * before animating.
   */
  private boolean     keyboardVisible = false;

  private Button      okButton;
  private View        loadingView;
  private ReSizeScrollView scrollView;
  private RelativeLayout totalLayout;
  /**
   * Package-visible so EditTouchListener, AnimateOutListener and ClearTextRunnable can reach these
   * views.
   */
  RelativeLayout  editTextLayout;
  EditText             phoneEditText;

  public static FraudPhoneFragment newInstance(boolean isFirst) {
    FraudPhoneFragment fragment = new FraudPhoneFragment();
    Bundle args = new Bundle();
    args.putBoolean("first", isFirst);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Does nothing until okButton is bound. Empty text gives a disabled button at alpha 0.5; any
   * character gives enabled at alpha 1.
   */
  final void updateOkButtonState() {
    if (okButton != null) {
      okButton.setEnabled(phoneEditText.getText().toString().length() > 0);
      okButton.setAlpha(phoneEditText.getText().toString().length() > 0 ? 1F : 0.5F);
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

     initViews(view);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The flag is stored here, before onActivityCreated reads it.
    isFirst = getArguments().getBoolean("first");
    return inflater.inflate(R.layout.fragment_fraud_phone, container,
         false);
  }

  /**
   * When the network check fails, nothing happens and the keyboard stays as it is.
   */
  final void onOkClicked() {
    if (ToastManager.getInstance().checkNetworkAvailable()) {
      InputMethodUtil.showOrHideKeyboard(getActivity(), phoneEditText, false);
       // Hiding the keyboard resizes the scroll view, so the 500 ms delay lets that settle before
       // the content moves.
       if(keyboardVisible){
         phoneEditText.postDelayed(new AnimateOutRunnable(this), 500);
       }else{
         animateOut();
       }

    }
  }

  /**
   * Moves the content up 180 px while alpha goes 1 to 0.5 to 0, all linearly over 300 ms.
   */
  final void animateOut(){
    ObjectAnimator animator =
         ObjectAnimator.ofFloat(totalLayout, "translationY", 0, -180).setDuration(300);
    animator.setInterpolator(new LinearInterpolator());
    ObjectAnimator alphaAnim =
         ObjectAnimator.ofFloat(totalLayout, "alpha", 1, 0.5F, 0).setDuration(300);
    alphaAnim.setInterpolator(new LinearInterpolator());
    AnimatorSet set = new AnimatorSet();
    set.playTogether(animator, alphaAnim);
    set.start();
    // Added after start(), yet it still gets onAnimationEnd, because the set runs for 300 ms after
    // this returns.
    set.addListener(new AnimateOutListener(this));

  }

  public void animateIn() {
    // Starts 50 dp above the resting place and accelerates down to 0 over 300 ms.
    totalLayout.setTranslationY(ScreenUtil.dpToPx(-50.0F));
    totalLayout.animate()
         .translationY(0)
         .setInterpolator(new AccelerateInterpolator())
         .setDuration(300)
         .start();
  }

  public void initViews(View view) {
    scrollView = (ReSizeScrollView)view.findViewById(R.id.scroll_view);
    totalLayout = (RelativeLayout)view.findViewById(R.id.total_layout);
    editTextLayout = (RelativeLayout)view.findViewById(R.id.edit_text_layout);
    phoneEditText = (EditText)view.findViewById(R.id.edit_text);
    okButton = (Button)view.findViewById(R.id.btn_ok);
     okButton.setOnClickListener(new OkClickListener(this));
    loadingView = view.findViewById(R.id.loading);
    TextView wattingTxt = (TextView) loadingView.findViewById(R.id.waiting_txt);
    wattingTxt.setText(R.string.fraud_phone_loading_text);
    phoneEditText.addTextChangedListener(new PhoneTextWatcher(this));

    // setFilters replaces the field's existing filters, including any length limit from the
    // layout.
    phoneEditText.setFilters(new InputFilter[]{new SpaceInputFilter(this) });

    scrollView.setKeyboardListener(this);
    editTextLayout.setOnTouchListener(new EditTouchListener(this));
    // Pre-fills from a "dhhm" string argument; newInstance does not put one, so that path gets
    // null.
    if(getArguments()!=null){
      String dhhm= getArguments().getString("dhhm");
      phoneEditText.setText(dhhm);
    }

    // Runs after the pre-fill, so the button matches any number that was filled in.
    updateOkButtonState();
  }

  @Override public void onKeyboardShow(int keyboardTop, int eventX, int eventY) {
    // For example, a button bottom at 900, keyboard top at 700 and 10 dp = 20 px scroll to y =
    // 220, placing the button 20 px above the keyboard.
    scrollView.smoothScrollTo(0,
         okButton.getBottom() - keyboardTop + ScreenUtil.dpToPx(10.0F));
    keyboardVisible = true;
  }

  @Override public void onKeyboardHide(int w, int h, int oldw) {
    // Only the flag changes; the size arguments are not used.
    keyboardVisible = false;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (!isFirst) {
      animateIn();
    }
  }
}
