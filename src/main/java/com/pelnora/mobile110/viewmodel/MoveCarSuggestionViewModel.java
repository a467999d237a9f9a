/*
 * Collects a move-car suggestion made of selected tags and up to a set of picked photos. Tags come
 * from a string-array resource. The current tag selection is joined into comment. Photos are
 * chosen through ChooseImageActivity with request code 102, and each result replaces imagePaths.
 * Commit runs MoveCarSuggestionSubmitTask on TaskRunner with this view model, then dismisses the
 * page. The package-private sid and comment fields are reachable by classes in this package, such
 * as that task.
 */
package com.pelnora.mobile110.viewmodel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.view.View;

import com.common.task.TaskRunner;
import com.common.viewmodel.FragmentViewModel;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.ChooseImageActivity;
import com.pelnora.mobile110.fragment.MoveCarSuggestionFragment;
import com.pelnora.util.DialogUtils;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class MoveCarSuggestionViewModel extends FragmentViewModel<MoveCarSuggestionFragment> {
    public TagAdapter<String> tagAdapter;
    public ObservableField<String> extra;
    public ObservableArrayList<String> imagePaths;

    private String[] tags;

    String sid;
    String comment;

    public MoveCarSuggestionViewModel(MoveCarSuggestionFragment fragment, String sid) {
        super(fragment);
        this.sid = sid;

        initialize((fragment));
    }

    public void initialize(MoveCarSuggestionFragment fragment) {
        // tags must be loaded before selectListener runs, since the listener indexes straight into
        // this array by position.
        tags = resources.getStringArray(R.array.move_car_suggestion);
        tagAdapter = new MoveCarSuggestionTagAdapter(this, tags);
        extra = new ObservableField<>();
        imagePaths = new ObservableArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 102 matches the request code that onAddPhoto passes, so other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            ArrayList<String> paths = data.getStringArrayListExtra("key_data");
            // The list is cleared first so the result replaces the old photos instead of
            // appending. A null list leaves it empty.
            imagePaths.clear();
            if (null != paths) {
                imagePaths.addAll(paths);
            }
        }
    }

    /**
     * Joins the selected tag texts with "|". For example, selecting positions 0 and 2 gives
     * tags[0] + "|" + tags[2], in the set's iteration order. With nothing selected the builder
     * stays empty and comment becomes "".
     */
    public TagFlowLayout.OnSelectListener selectListener = selectPosSet -> {
        StringBuilder sb = new StringBuilder();
        for (Integer i : selectPosSet) {
            sb.append(tags[i]);
            sb.append("|");
        }

        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        comment = sb.toString();
    };

    public TagFlowLayout.OnTagClickListener clickListener = (view, position, parent) -> {
        // The clicked view's tag must hold a CommonTagViewModel. The view's selected state is
        // flipped and then copied into it. Returning true marks the click as handled.
        CommonTagViewModel tag = (CommonTagViewModel) view.getTag();
        view.setSelected(!view.isSelected());
        tag.setSelect(view.isSelected());
        return true;
    };

    public void onClose(View view) {
        fragment.dismissPage();
    }

    public void onCommit(View view) {
        // Commit needs at least one photo. With none it neither submits nor closes the page.
        if (imagePaths.size() > 0) {
            TaskRunner.execute(new MoveCarSuggestionSubmitTask(this));
            fragment.dismissPage();
        }
    }

    public void onAddPhoto(View view) {
        // Passes the current paths so the picker can start from them. The reply arrives in
        // onActivityResult under request code 102.
        ChooseImageActivity.startForResult(fragment, imagePaths, 3, 102);
    }

    public void onDeletePhoto(final View view) {
        // Removal runs only after the user confirms. Calling intValue selects List.remove(int), so
        // the photo is removed by position rather than by matching a value.
        DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.delete_photos), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // the view's tag holds the index of the photo to remove
                imagePaths.remove(Integer.valueOf((String) view.getTag()).intValue());
            }
        });
    }
}
