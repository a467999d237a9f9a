/*
 * Drives the deblocking form. Two tag groups read from string arrays feed selectedPlatforms and
 * selectedCarNumber, editViewModel's extra text is appended into allPlatforms, and photo paths
 * come back through onActivityResult. onCommit starts DeblockingSubmitTask only once every
 * required value is filled.
 */
package com.pelnora.mobile110.viewmodel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.common.task.TaskRunner;
import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.ChooseImageActivity;
import com.pelnora.mobile110.activity.DeblockingActivity;
import com.pelnora.util.DialogUtils;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

public class DeblockingViewModel extends ActivityViewModel<DeblockingActivity> {
    /**
     * Filled by initialize. In both platform listeners the last entry is kept out of the joined
     * string and is not toggled on click.
     */
    private String[] platformTags;
    private String[] numberTags;

    public DeblockingViewModel(DeblockingActivity activity) {
        super(activity);
        initialize();
    }

    public ObservableField<String> numbers = new ObservableField<>();
    public ObservableField<String> allPlatforms = new ObservableField<>();
    public ObservableField<String> selectedPlatforms = new ObservableField<>();
    public ObservableField<String> selectedCarNumber = new ObservableField<>();
    public ObservableArrayList<String> imagePaths = new ObservableArrayList<>();
    public ObservableBoolean loading = new ObservableBoolean();
    public TagAdapter<String> platformAdapter;
    public TagAdapter<String> carNumberAdapter;

    /**
     * Not assigned in this class, yet makeAllPlatforms dereferences it, so it must be set before
     * any platform selection change arrives.
     */
    EditTagViewModel editViewModel;

    /**
     * Joins the names of the selected indices with "|" and skips the last tag. For example, tags
     * A, B, C, D with selection {0, 2, 3} give "A|C|", and the trailing bar is then dropped to
     * leave "A|C".
     */
    public TagFlowLayout.OnSelectListener platformSelectListener = (Set<Integer> selectIndex) -> {
        StringBuilder builder = new StringBuilder();
        for (Integer index : selectIndex) {
            if (index != platformTags.length - 1) {
                builder.append(platformTags[index]);
                builder.append("|");
            }
        }
        if (builder.length() > 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        selectedPlatforms.set(builder.toString());
        makeAllPlatforms();
    };

    public void initialize() {
        platformTags = resources.getStringArray(R.array.deblocking_platform);
        platformAdapter = new DeblockingTagAdapter(this, platformTags);
        numberTags = resources.getStringArray(R.array.deblocking_number);
        carNumberAdapter = new CarNumberTagAdapter(this, numberTags);
    }

    /**
     * Appends the edit tag's extra text after the selected platforms, so "A|C" with extra "X"
     * becomes "A|C|X". An empty extra adds nothing.
     */
    public void makeAllPlatforms() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(selectedPlatforms.get());
        String extra = editViewModel.extra.get();
        if (!TextUtils.isEmpty(extra)) {
            stringBuilder.append("|");
            stringBuilder.append(extra);
        }
        allPlatforms.set(stringBuilder.toString());
    }

    /**
     * Toggles every tag except the last one and mirrors the new state into the CommonTagViewModel
     * kept as the view's tag. The last position returns false without touching the view.
     */
    public TagFlowLayout.OnTagClickListener platformClickListener = (view, position, parent) -> {
        if (position != platformTags.length - 1) {
            final CommonTagViewModel tagViewModel = (CommonTagViewModel) view.getTag();
            view.setSelected(!view.isSelected());
            tagViewModel.setSelect(view.isSelected());
            return true;
        }
        return false;
    };

    public TagFlowLayout.OnTagClickListener numberClickListener = (view, position, parent) -> {
        // Resets the activity's number picker first. The chosen number is then taken from
        // numberTags[position] whether the click selects or deselects the tag.
        activity.resetNumberPicker();
        // update tag ui
        final CommonTagViewModel tagViewModel = (CommonTagViewModel) view.getTag();
        view.setSelected(!view.isSelected());
        tagViewModel.setSelect(view.isSelected());

        // update the data
        selectedCarNumber.set(numberTags[position]);
        return true;
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 102 is the request code from onAddPhoto.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            // The picker returns its paths under "key_data". The list is cleared first so the
            // result replaces the old selection, and a null extra leaves it empty.
            ArrayList<String> paths = data.getStringArrayListExtra("key_data");
            imagePaths.clear();
            if (paths != null) {
                imagePaths.addAll(paths);
            }
        }
    }

    public void onAddPhoto() {
        ChooseImageActivity.startForResult(activity, imagePaths, 3, 102);
    }

    public void onDeletePhoto(View view) {
        DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.delete_photos), (DialogInterface dialog, int which) -> {
            // The view's tag holds the index as a string. intValue() selects the remove(int)
            // overload, so the entry at that position is removed rather than a matching object.
            String path = imagePaths.remove(Integer.valueOf((String) view.getTag()).intValue());
        });

    }

    public void onCommit() {
        // All four values must be present; otherwise nothing is submitted and loading is left
        // unchanged.
        if (!TextUtils.isEmpty(numbers.get()) &&
                imagePaths.size() > 0 &&
                !TextUtils.isEmpty(allPlatforms.get()) &&
                !TextUtils.isEmpty(selectedCarNumber.get())) {
            loading.set(true);
            // do the submit
            TaskRunner.execute(new DeblockingSubmitTask(this));
        }
    }
}
