/*
 * Supplies the static data-binding adapters that layouts use to set lists, margins, layout rules,
 * listeners, images and custom widget states through attributes. Data binding picks an adapter by
 * attribute name and by the bound value's type, so bind:linearadapter accepts either an adapter or
 * an AdapterProvider. Each method applies the value directly to the view while the binding runs,
 * and none of them keeps state.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.viewmodel.AdapterProvider;
import com.pelnora.mobile110.widget.DonutProgress;
import com.pelnora.mobile110.widget.SlideSwitch;
import com.pelnora.mobile110.widget.zoomable.CropImageView;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.ScreenUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ViewBindingAdapters {

    @BindingAdapter({"bind:linearadapter"})
    public static void bindLinearAdapter(RecyclerView view, RecyclerView.Adapter adapter) {
        // A new LinearLayoutManager replaces any earlier one every time the binding runs.
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);
    }

    @BindingAdapter({"bind:linearadapter"})
    public static void bindLinearAdapterFromHolder(RecyclerView view, AdapterProvider holder) {
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The provider's adapter is read once per binding run and set on the list.
        view.setAdapter(holder.getAdapter());
    }

    @BindingAdapter({"android:layout_marginTop"})
    public static void setTopMargin(View v, float m) {
        // The value is used as pixels and truncated, so 12.9 gives a 12 px margin; the cast fails
        // unless the parent's layout params support margins.
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        lps.topMargin = (int) m;
        v.setLayoutParams(lps);
    }

    @BindingAdapter({"android:layout_below"})
    public static void setBelowId(View v, int r) {
        // The cast needs a RelativeLayout parent, and r is the id of the view to sit below.
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) v.getLayoutParams();
        lps.addRule(RelativeLayout.BELOW, r);
        v.setLayoutParams(lps);
    }

    @BindingAdapter({"android:layout_alignTop"})
    public static void setLayoutAlignTop(View v, int r) {
        // Only valid inside a RelativeLayout. r is the id of the view to align with; 0 drops the rule.
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) v.getLayoutParams();
        lps.addRule(RelativeLayout.ALIGN_TOP, r);
        v.setLayoutParams(lps);
    }

    @BindingAdapter({"android:visibility"})
    public static void setVisibility(View v, int visibility) {
        v.setVisibility(visibility);
    }

    @BindingAdapter({"bind:selected"})
    public static void setSelected(View v, boolean s) {
        v.setSelected(s);
    }

    @BindingAdapter({"bind:onTextChanged"})
    public static void addTextWatcher(EditText view, TextWatcher watcher) {
        // Each call adds another watcher, and watchers from earlier binding runs stay attached.
        view.addTextChangedListener(watcher);
    }

    @BindingAdapter({"bind:loadImage"})
    public static void loadImage(ImageView imageView, String url) {
        ImageUtils.displayImage(url, imageView);
    }

    @BindingAdapter({"bind:progressText"})
    public static void setProgressText(DonutProgress progress, String text) {
        // text must be a decimal integer string: "75" gives progress 75, while null or "75%"
        // throws NumberFormatException.
        progress.setProgress(Integer.valueOf(text));
    }

    @BindingAdapter({"bind:onSlide"})
    public static void setSlideListener(SlideSwitch slideSwitch, SlideSwitch.SlideListener slideListener) {
        slideSwitch.setSlideListener(slideListener);
    }

    @BindingAdapter({"bind:state"})
    public static void setSwitchState(SlideSwitch slideSwitch, boolean state) {
        slideSwitch.setState(state);
    }

    @BindingAdapter({"bind:cutImageBitmap"})
    public static void setCropBitmap(CropImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @BindingAdapter({"bind:cutImagePath"})
    public static void saveCroppedImage(CropImageView view, String path) {
        // Binding a non-null path saves the current crop to that path; null does nothing, so the
        // save runs only once a path is bound.
        if (path != null) {
            view.saveCroppedIamge(path);
        }
    }

    @BindingAdapter({"bind:adapter"})
    public static void setTagAdapter(TagFlowLayout layout, TagAdapter adapter) {
        layout.setAdapter(adapter);
    }

    @BindingAdapter({"bind:onTagClick"})
    public static void setOnTagClickListener(TagFlowLayout layout, TagFlowLayout.OnSelectListener tagClickListener) {
        // The listener's type, not this adapter's name, decides which listener is set.
        layout.setOnSelectListener(tagClickListener);
    }

    @BindingAdapter({"bind:onSelect"})
    public static void setOnSelectListener(TagFlowLayout layout, TagFlowLayout.OnTagClickListener selectListener) {
        // So bind:onSelect installs the tag-click listener, and bind:onTagClick installs the
        // select listener.
        layout.setOnTagClickListener(selectListener);
    }

    @BindingAdapter({"bind:gridadapter"})
    public static void bindGridAdapter(RecyclerView view, RecyclerView.Adapter adapter) {
        // The grid always has 3 columns, and a new manager replaces any earlier one on each run.
        view.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        view.setAdapter(adapter);
    }

    @BindingAdapter({"android:layout_marginTop"})
    public static void setTopMarginPx(View v, float m) {
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Here m is taken as dp and converted with ScreenUtil.dpToPx, while setTopMargin uses it
        // as pixels.
        lps.topMargin = ScreenUtil.dpToPx(m);
        v.setLayoutParams(lps);
    }

    @BindingAdapter({"android:layout_height"})
    public static void setHeight(View v, float h) {
        ViewGroup.LayoutParams lps = v.getLayoutParams();
        // h is used as pixels and truncated, so 48.7 gives 48; -1 and -2 pass through as the
        // MATCH_PARENT and WRAP_CONTENT constants.
        lps.height = (int) h;
        v.setLayoutParams(lps);
    }
}
