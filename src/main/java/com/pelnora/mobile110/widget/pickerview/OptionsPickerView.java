package com.pelnora.mobile110.widget.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of up to three linked columns (e.g. province, city, district) shown at the bottom of
 * the screen: each column lists the options under the one chosen left of it, and the confirm
 * button tells the listener the chosen index of each column. Options show their toString().
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int option3);
    }

    private final Dialog dialog;
    private final TextView title;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button submit = new Button(activity);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
            }
        });
        bar.addView(submit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(activity);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(activity);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            columns.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(0));
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillThird(0));
        root.addView(columns);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /** One column of options. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    /** Three linked columns: the cities of each province, the districts of each city. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheels[0], options1Items, 0);
        fillSecond(0);
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    /** Chooses the option of the first column (and the first of the columns under it). */
    public void setSelectOptions(int option1) {
        if (option1 >= 0 && option1 <= wheels[0].getMaxValue()) {
            wheels[0].setValue(option1);
            fillSecond(0);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void fillSecond(int value) {
        int first = wheels[0].getValue();
        List<T> items = options2Items == null || first >= options2Items.size() ? null : options2Items.get(first);
        fill(wheels[1], items, value);
        fillThird(0);
    }

    private void fillThird(int value) {
        int first = wheels[0].getValue();
        int second = wheels[1].getValue();
        List<T> items = null;
        if (options3Items != null && first < options3Items.size() && second < options3Items.get(first).size()) {
            items = options3Items.get(first).get(second);
        }
        fill(wheels[2], items, value);
    }

    private static <T> void fill(NumberPicker wheel, List<T> items, int value) {
        if (items == null || items.isEmpty()) {
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setValue(0);
            wheel.setVisibility(items == null ? NumberPicker.GONE : NumberPicker.INVISIBLE);
            return;
        }
        List<String> texts = new ArrayList<String>();
        for (T item : items) {
            texts.add(String.valueOf(item));
        }
        // displayed values must never be shorter than the range while it changes
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        wheel.setValue(Math.min(value, items.size() - 1));
        wheel.setVisibility(NumberPicker.VISIBLE);
    }
}
