/*
 * Base for dialog fragments pinned to the bottom of the screen. Subclasses supply a layout and
 * bind its views, and may override the dim, tag, outside-touch and height hooks. onCreate sets a
 * no-title style, and onCreateView inflates the subclass layout and passes it to bindView before
 * returning it. onStart, once the dialog window exists, writes full width, bottom gravity, the dim
 * amount and the height into the window attributes.
 */
package com.pelnora.mobile110.widget.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelnora.mobile110.R;

public abstract class BaseBottomDialogFragment extends DialogFragment {

    private static final float DEFAULT_DIM = 0.5f;

    private static final String TAG = "base_bottom_dialog";

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    public String getFragmentTag() {
        return TAG;
    }

    public boolean getCancelOutside() {
        return true;
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    /**
     * MATCH_PARENT is -1, so by default the `> 0` check in onStart fails and the window wraps its
     * content. A subclass returning 600 gets a 600-pixel-high window.
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the window gets content, so this runs before
        // the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The attributes are edited as a copy and pushed back to the window with setAttributes at
        // the end.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void show(FragmentManager fm) {
        // Every instance uses the same default tag unless getFragmentTag is overridden.
        show(fm, getFragmentTag());
    }

}
