/*
 * Provides an on-screen keyboard, built from an XML keyboard resource, that types into one bound
 * EditText instead of the system input method. Key codes arrive through an
 * OnKeyboardActionListener: -4 calls the done listener, -5 deletes the character before the cursor
 * and repeats while held, and any other code is inserted at the cursor as a character. The view
 * starts moved down by its height and slides in or out over 200 ms. mIsShow records the target
 * state and mAnimator the current slide. setEditText binds the target field and should come before
 * showIdKeyboard.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pelnora.mobile110.R;
import com.pelnora.util.InputMethodUtil;
import com.pelnora.util.ScreenUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class IdCardKeyboardView extends KeyboardView {
    EditText mEditText;
    OnDoneClickListener mOnDoneClick;
    Handler mHandler;
    private ViewPropertyAnimator mAnimator;
    private int mKeyboardH;
    boolean mIsShow = false;
    private OnKeyboardActionListener mListener = new OnKeyboardActionListener() {
        // rel is true while no delete key is held; onPress of delete clears it and onRelease sets
        // it again, which stops the repeat loop.
        boolean rel = true;
        Runnable dRunnable = new Runnable() {

            @Override
            public void run() {
                // Each run deletes one character and reschedules itself 100 ms later, until the
                // key is released or deleteLetter finds nothing before the cursor and returns
                // false.
                if (!rel && deleteLetter())
                    mHandler.postDelayed(dRunnable, 100);
            }
        };

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
            rel = true;
            mHandler.removeCallbacks(dRunnable);
        }

        @Override
        public void onPress(int primaryCode) {
            if (primaryCode == -5) {
                rel = false;
                mHandler.removeCallbacks(dRunnable);
                // The first repeat comes 600 ms after the press; removing pending runs first keeps
                // two loops from overlapping.
                mHandler.postDelayed(dRunnable, 600);
            }
        }

        final boolean deleteLetter() {
            Editable edit = mEditText.getText();
            boolean delete = false;
            int start = mEditText.getSelectionStart();
            // Deletes only when there is text and the cursor is past position 0. For example,
            // "123" with the cursor at 3 removes index 2 and leaves "12". With a selection, only
            // the character before its start is removed.
            if (edit != null && edit.length() > 0
                    && start > 0) {
                edit.delete(start - 1, start);
                delete = true;
            }
            return delete;
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (mEditText != null) {
                Editable edit = mEditText.getText();
                int start = mEditText.getSelectionStart();
                if (primaryCode == -4) {// 完成
                    if (mOnDoneClick != null) {
                        mOnDoneClick.onDoneClick();
                    }
                } else if (primaryCode == -5) {// 回退
                    deleteLetter();
                } else {
                    // Other codes are cast to char and inserted at the selection start, so codes
                    // in the keyboard XML must be the character values to type, for example 88 for
                    // 'X'.
                    edit.insert(start, Character.toString((char) primaryCode));
                }
            }
        }
    };

    public IdCardKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IdCardKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mHandler = new Handler();
        // Slide distance is 290 dp in pixels plus 3; moving the view down by this amount puts it
        // below its normal place when hidden.
        mKeyboardH = ScreenUtil.dpToPx(290f) + 3;
        Keyboard keyboard = new Keyboard(context, R.xml.id_card_keypoard);
        setKeyboard(keyboard);
        // 不预览
        setPreviewEnabled(false);
        // 启用
        setEnabled(true);
        // 响应键盘事件
        setOnKeyboardActionListener(mListener);
        // Starts hidden below its place, matching mIsShow being false.
        ViewHelper.setTranslationY(this, mKeyboardH);
    }

    public void hideKeyboard() {
        if (mIsShow) {
            mIsShow = false;
            if (mAnimator != null) {
                // Cancelling first lets a hide interrupt a show in progress; the new slide starts
                // from the current position.
                mAnimator.cancel();
            }
            mAnimator = ViewPropertyAnimator.animate(this).translationY(mKeyboardH).setDuration(200);
            mAnimator.start();
            mAnimator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // At the end the view becomes GONE, so it no longer takes layout space or
                    // touches.
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
    }

    public boolean isShow() {
        return mIsShow;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending delete repeat so it cannot run after detach, and lets go of the field.
        mHandler.removeCallbacksAndMessages(null);
        mEditText = null;
    }

    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) {
        return super.onLongPress(popupKey);
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While this keyboard is hidden, the touch reaches the field with its input type
                // briefly set to TYPE_NULL, which on Android keeps the system soft keyboard from
                // opening while the cursor still moves. The original type is then restored, and
                // true marks the touch as consumed. Once the keyboard is shown, false lets the
                // field handle touches normally.
                if (!mIsShow) {
                    boolean eidt = true;
                    EditText editText = (EditText) v;
                    int inType = editText.getInputType();
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.onTouchEvent(event);
                    editText.setInputType(inType);
                    return eidt;
                }
                return false;
            }
        });
    }

    public void setOnDoneClick(OnDoneClickListener listener) {
        mOnDoneClick = listener;
    }

    public void showIdKeyboard() {
        InputMethodUtil.showOrHideKeyboard(getContext(),mEditText, false);
        if (!mIsShow) {
            mIsShow = true;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            // VISIBLE is set after cancelling the previous slide, so the view ends up visible
            // whatever that slide's listener did.
            setVisibility(VISIBLE);
            mAnimator = ViewPropertyAnimator.animate(this).translationY(0).setDuration(200);
            mAnimator.start();
            // Clearing the listener keeps this show from ending with the view set to GONE.
            mAnimator.setListener(null);
        }
    }

    /**
     * 自定义键盘完成事件
     */
    public interface OnDoneClickListener {
        /**
         * Called from onKey when the key with code -4 is pressed.
         */
        void onDoneClick();
    }
}
