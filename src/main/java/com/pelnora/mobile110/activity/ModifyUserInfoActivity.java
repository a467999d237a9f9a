package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.common.task.TaskRunner;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.event.RefreshPersonalEvent;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.UpdateProfileRequest;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.ToastManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑资料: avatar, nickname and gender, saved through v2/user/profile/update (a new avatar is
 * uploaded first, UploadAvatarTask); the phone row leads to ModifyPhoneStep1Activity.
 */
public class ModifyUserInfoActivity extends TActivity implements View.OnClickListener, DataStatusListener {

    private static final int REQUEST_AVATAR = 101;

    String avatarPath;
    View progressView;
    UpdateProfileRequest updateRequest;
    EditText nameEdit;
    int gender;
    private ImageView avatarView;
    private RadioGroup genderGroup;
    private TextView phoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_modify_user_info);
        progressView = findViewById(R.id.loading);
        nameEdit = (EditText) findViewById(R.id.modify_user_name);
        avatarView = (ImageView) findViewById(R.id.user_avatar);
        genderGroup = (RadioGroup) findViewById(R.id.modify_user_gender);
        phoneView = (TextView) findViewById(R.id.user_phone);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.modify_user_avatar).setOnClickListener(this);
        findViewById(R.id.modify_user_phone).setOnClickListener(this);

        User user = UserManager.getCurrentUser(this);
        gender = user.gender == User.GENDER_FEMALE ? User.GENDER_FEMALE : User.GENDER_MALE;
        genderGroup.check(gender == User.GENDER_FEMALE ? R.id.modify_user_female : R.id.modify_user_male);
        if (!TextUtils.isEmpty(user.user_name)) {
            nameEdit.setText(user.user_name);
            nameEdit.setSelection(user.user_name.length());
        }
        User.setUserAvatar(avatarView, user.avatar, user.gender);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the phone change
        phoneView.setText(UserManager.getCurrentUser(this).user_phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.modify_user_avatar:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR);
                break;
            case R.id.modify_user_phone:
                startActivity(new Intent(this, ModifyPhoneStep1Activity.class));
                break;
            case R.id.btn_ok:
                save();
                break;
        }
    }

    private void save() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastManager.getInstance().showToast(R.string.edit_user_name_empty);
            return;
        }
        gender = genderGroup.getCheckedRadioButtonId() == R.id.modify_user_female ? User.GENDER_FEMALE : User.GENDER_MALE;
        if (updateRequest != null) {
            updateRequest.cancel();
        }
        progressView.setVisibility(View.VISIBLE);
        if (avatarPath != null) {
            // upload, then the update with the uploaded avatar (UploadAvatarListener)
            TaskRunner.execute(new UploadAvatarTask(this));
        } else {
            updateRequest = new UpdateProfileRequest(this, name, gender, UserManager.getCurrentUser(this).avatar);
            updateRequest.addListener(this);
            updateRequest.startPlain();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = pathOf(data.getData());
            if (path != null) {
                avatarPath = path;
                ImageUtils.displayImage("file://" + path, avatarView);
            }
        }
    }

    /** The file of a picked image: a file URI, or the data column of a media store one. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void DataStatusChanged(RequestThread requestThread, int status, int extra) {
        if (isFinishing()) {
            return;
        }
        progressView.setVisibility(View.GONE);
        if (status == 0) {
            User user = UserManager.getCurrentUser(this);
            user.user_name = updateRequest.getUserName();
            user.gender = updateRequest.getGender();
            MessageBus.post(new Message2(this, MessageType.USER_PROFILE_UPDATE, user));
            // the personal centre reloads the profile, the new avatar with it
            EventBus.getDefault().post(new RefreshPersonalEvent());
            ToastManager.getInstance().showToast(R.string.toast_update_profile_success);
            finish();
        } else {
            ToastManager.getInstance().resolveErrorText(requestThread, extra, getString(R.string.toast_update_profile_fail));
        }
    }

    @Override
    protected void onDestroy() {
        if (updateRequest != null) {
            updateRequest.removeListener(this);
        }
        super.onDestroy();
    }
}
