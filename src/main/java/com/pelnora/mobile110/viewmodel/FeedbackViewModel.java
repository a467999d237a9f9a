/*
 * Backs the feedback screen. Photo paths come back from ChooseImageActivity through
 * onActivityResult, and onCommit runs FeedbackSubmitTask. The view model is itself the
 * RequestCallback, and its onSuccess and onFail clear loading. It also dials a number when call
 * permission is held, and copies text to the clipboard before asking whether to call
 * NavigationUtil.openWeChat.
 */
package com.pelnora.mobile110.viewmodel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.common.callback.RequestCallback;
import com.common.task.TaskRunner;
import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.ChooseImageActivity;
import com.pelnora.mobile110.activity.FeedbackActivity;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.AppUtils;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.NavigationUtil;
import com.pelnora.util.ToastManager;

import java.util.ArrayList;

public class FeedbackViewModel extends ActivityViewModel<FeedbackActivity> implements RequestCallback<LWBean<Object>> {
    public int type;
    public String reason;
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> call = new ObservableField<>();
    public String hideContent;
    public ObservableArrayList<String> imagePaths = new ObservableArrayList<>();
    public ObservableBoolean loading = new ObservableBoolean();

    public FeedbackViewModel(FeedbackActivity activity) {
        super(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 102 matches the one onAddPhoto passes. The returned "key_data" list
        // replaces the old paths, and a null list leaves them empty.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            ArrayList<String> paths = data.getStringArrayListExtra("key_data");
            imagePaths.clear();
            if (paths != null) {
                imagePaths.addAll(paths);
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        // A failed request shows the failure toast and clears loading, and the screen stays open
        // for another try.
        ToastManager.getInstance().showToast(R.string.feedback_fail);
        loading.set(false);
    }

    @Override
    public void onSuccess(LWBean<Object> bean) {
        // loading is cleared whatever the result. The success toast shows and the activity
        // finishes only when errorToast() returns false.
        loading.set(false);
        if (!bean.errorToast()) {
            ToastManager.getInstance().showToast(R.string.feedback_success);
            activity.finish();
        }
    }

    public void onAddPhoto(View view) {
        ChooseImageActivity.startForResult(activity, imagePaths, 3, 102);
    }

    public void onCall(String phone) {
        // Without call permission the activity is asked to request it, and nothing is dialled on
        // that path.
        if (AppUtils.hasCallPhonePermission()) {
            NavigationUtil.dial(phone);
        } else {
            activity.requestCallPermission();
        }
    }

    public void onCommit() {
        // No field is checked before submitting, and loading is cleared only in onSuccess and
        // onFail.
        loading.set(true);
        // do the submit
        TaskRunner.execute(new FeedbackSubmitTask(this));
    }

    public void onCopy(String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has an empty label. The confirm dialog's button handler then calls
        // NavigationUtil.openWeChat.
        ClipData clip = ClipData.newPlainText("", content);
        clipboard.setPrimaryClip(clip);
        DialogUtils.showConfirmDialog(activity,
                resources.getString(R.string.feedback_dialog_content),
                (DialogInterface dialog, int which) -> {
                    NavigationUtil.openWeChat(activity);
                });
    }

    public void onDeletePhoto(View view) {
        DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.delete_photos), (DialogInterface dialog, int which) -> {
            // The view's tag holds the index as a string. intValue() selects the remove(int)
            // overload, so the entry at that position is removed.
            String path = imagePaths.remove(Integer.valueOf((String) view.getTag()).intValue());
        });

    }
}
