/*
 * Shows the current user's name, gender and phone, lets the name and gender be edited and saved,
 * and links to phone change, key change and logout. onCreate fills the fields from
 * UserManager.getCurrentUser and registers on MessageBus. saveProfile starts a ProfileUpdateTask,
 * and on success onTaskFinished copies the task's name and gender onto the current user and posts
 * USER_PROFILE_UPDATE. Incoming profile updates refill the fields, while a login change closes the
 * screen. logoutDialog holds whichever dialog was opened last, logout or gender, so a new one can
 * cancel the old one.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.util.DialogUtils;
import com.pelnora.util.StringUtil;
import com.pelnora.util.ToastManager;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.task.ProfileLoadTask;
import com.pelnora.mobile110.task.ProfileUpdateTask;
import com.pelnora.mobile110.task.TaskCallback;
import com.pelnora.mobile110.task.TaskResult;
import com.pelnora.mobile110.model.User;

/**
 * 编辑用户信息界面,包括昵称、性别的修改,以及修改手机、修改密码和退出登录的入口.
 * */
public class EditUserInfoActivity extends TActivity implements View.OnClickListener, MessageListener,
        TaskCallback {

    // 用户名前显示的头像
    TextView avatarView;

    // 用户姓名
    private EditText nameInput;

    // 用户性别
    TextView sexView;

    // 用户手机
    private TextView phoneView;

    // 用户密码
    private TextView keyView;

    // 用于提示加载中
    private View loadingView;

    // 更新的异步任务
    private ProfileUpdateTask profileTask;

    private TextWatcher nameWatcher = new NameWatcher(this);

    ProfileLoadTask pendingTask;

    // 单击Logout时弹出, 也用于性别选择弹框
    AlertDialog logoutDialog;

    // 单击退出登陆后弹出确认与取消框
    private void showLogoutDialog() {
        String msg;
        // Any non-zero session state chooses an order-specific warning and first cancels an open
        // dialog. State 0 uses the plain tip.
        if (UserManager.getSessionState() != 0) {
            // 有订单
            if (logoutDialog != null) {
                // 关闭已显示的对话框
                logoutDialog.cancel();
            }
            if (UserManager.getSessionState() == 1) {
                // 步行单
                msg = getString(R.string.logout_stop_walk);
            } else {
                // 车行单
                msg = getString(R.string.logout_stop_car);
            }
        } else {
            // 无订单
            msg = getString(R.string.logout_tip);
        }
        // The returned dialog is stored so a later logout or gender dialog can cancel it. The
        // button handling lives in the two listener classes.
        logoutDialog = DialogUtils.showConfirmDialog(this, msg, getString(R.string.dlg_ok),
                getString(R.string.dlg_cancel), new LogoutConfirmListener(this),
                new LogoutCancelListener(this));
    }

    /**
     * 显示所有用户信息
     * */
    private void fillUserInfo(User user) {
        // A null user leaves every field as it was.
        if (user != null) {
            // Fields are cleared first, so a user without a name or phone does not keep values
            // from an earlier fill.
            nameInput.setText("");
            avatarView.setText("");
            if (user != null && !StringUtil.isEmpty(user.user_name)) {
                // 名字和头像文字填值
                avatarView.setText(user.user_name);
                nameInput.setText(user.user_name);
                nameInput.setSelection(user.user_name.length());
            }

            phoneView.setText("");
            if (user != null && !StringUtil.isEmpty(user.user_phone)) {
                // 手机填值
                phoneView.setText(user.user_phone);
            }

            // 根据性别设置头像背景
            if (user != null && user.gender == 1) {
                // Only gender 1 gets the male background; every other value gets the female one.
                avatarView.setBackgroundResource(R.drawable.common_avatar_bg_male);
            } else {
                avatarView.setBackgroundResource(R.drawable.common_avatar_bg_female);
            }
            if (user != null && !StringUtil.isEmpty(user.getGenderText())) {
                // 性别填值
                sexView.setText(user.getGenderText());
                sexView.setTextColor(getResources().getColor(R.color.content_text_color_dark));
            } else {
                sexView.setText("");
            }
            // 用于记录原始值, 性别选择框时使用
            sexView.setTag(Integer.valueOf(user != null ? user.gender : 2));

            // 用户密码
            keyView.setText("11111111");

            // The gender click listener is attached only here, so the gender can be changed only
            // after a non-null user has been shown.
            sexView.setOnClickListener(this);
        }
    }

    // 显示修改性别对话框
    private void showSexDialog(Integer gender) {
        // A null tag opens nothing.
        if (gender != null) {
            // 上次的框未关闭
            if (logoutDialog != null) {
                logoutDialog.cancel();
            }

            // The dialog is shown before its window gets the custom layout, so that layout
            // replaces the default dialog content.
            logoutDialog = new AlertDialog.Builder(this).create();
            logoutDialog.show();

            Window window = logoutDialog.getWindow();
            window.setContentView(R.layout.dialog_change_sex);
            TextView male = (TextView) window.findViewById(R.id.sex_choose_male);
            TextView female = (TextView) window.findViewById(R.id.sex_choose_female);

            // 设置好原值
            if (gender.intValue() == 2) {
                // A tag of 2 highlights the female choice; any other value highlights male.
                male.setTextColor(getResources().getColor(R.color.home_drawer_edit_text_default));
                female.setTextColor(getResources().getColor(R.color.home_drawer_edit_text_edit));
            } else {
                male.setTextColor(getResources().getColor(R.color.home_drawer_edit_text_edit));
                female.setTextColor(getResources().getColor(R.color.home_drawer_edit_text_default));
            }

            // One listener serves both choices, telling them apart by the clicked view.
            SexChoiceListener listener = new SexChoiceListener(this);
            male.setOnClickListener(listener);
            female.setOnClickListener(listener);
        }
    }

    // 异步保存用户信息,Logout不经过这里
    private void saveProfile() {
        // 防复提交
        if (profileTask != null) {
            // Any earlier update is cancelled even if the name check below then rejects the
            // submit.
            profileTask.cancel();
        }

        // 提交的姓名
        String name = (nameInput.getText() != null ? nameInput.getText().toString() : "");
        // Only a zero-length name is rejected; a name of a single space passes.
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.edit_user_name_empty);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            // The gender comes from sexView's tag, which fillUserInfo seeds.
            Integer gender = (Integer) sexView.getTag();

            profileTask = new ProfileUpdateTask(this, name, gender);
            profileTask.addCallback(this);
            profileTask.start();
        }
    }

    @Override
    public void onTaskFinished(TaskResult result, int code, int errorCode) {
        // A screen that is finishing ignores the result and leaves the loading view alone.
        if (!isFinishing()) {
            loadingView.setVisibility(View.GONE);
            if (code == 0) {
                // 加载已有session单例内容,然后在其上替换掉result中的东西
                User user = UserManager.getCurrentUser(this);
                // Values are read back from profileTask, which always holds the latest task
                // because saveProfile replaces it.
                user.user_name = profileTask.getUserName();
                user.gender = profileTask.getGender();

                // 广播用户资料更新事件
                MessageBus.post(new Message2(this, MessageType.USER_PROFILE_UPDATE, user));
                ToastManager.getInstance().showToast(R.string.toast_update_profile_success);

                finish();
            } else {
                ToastManager.getInstance().showToast(R.string.toast_update_profile_fail);
            }
        }
    }

    @Override
    public boolean handleMessage(Message2 event) {
        // 刷新用户资料
        if (event.type == MessageType.USER_PROFILE_UPDATE) {
            // Skips the refill while the screen is closing, for example right after a successful
            // save.
            if (!isFinishing()) {
                fillUserInfo((User) event.data);
            }
        } else if (event.type == MessageType.USER_LOGIN_CHANGE) {
            // 换登陆，需要关闭本界面
            finish();
        }
        return false;
    }

    @Override
    public boolean isSupported(MessageType type) {
        // 仅关注用户资料更新和登录变化的事件
        return type == MessageType.USER_PROFILE_UPDATE || type == MessageType.USER_LOGIN_CHANGE;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // 提交更新
                saveProfile();
                break;
            case R.id.edit_user_info_sex:
                // 显示修改性别对话框
                showSexDialog((Integer) v.getTag());
                break;
            case R.id.edit_user_change_phone:
                // 启动修改手机的活动
                Intent phoneIntent = new Intent().setClass(this, UserChangePhoneActivity.class);
                startActivity(phoneIntent);
                break;
            case R.id.edit_user_change_key:
                // 启动修改密码的活动
                ModifyOrFindKeyActivity.startModifyKey(this);
                break;
            case R.id.edit_user_info_btn_quit:
                // 弹出注销确认框
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_user_info);

        // 返回键,保存,修改手机,注销,修改密码
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.edit_user_change_phone).setOnClickListener(this);
        findViewById(R.id.edit_user_info_btn_quit).setOnClickListener(this);
        findViewById(R.id.edit_user_change_key).setOnClickListener(this);

        avatarView = (TextView) findViewById(R.id.edit_user_avatar);
        nameInput = (EditText) findViewById(R.id.edit_user_info_name);
        sexView = (TextView) findViewById(R.id.edit_user_info_sex);
        // 手机,密码
        phoneView = (TextView) findViewById(R.id.edit_user_info_phone);
        keyView = (TextView) findViewById(R.id.edit_user_info_key);

        // 用户名监听事件
        nameInput.addTextChangedListener(nameWatcher);

        loadingView = findViewById(R.id.loading);

        // 显示本地保存的用户资料
        fillUserInfo(UserManager.getCurrentUser(this));

        // 注册事件监听
        MessageBus.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus and detaches from the task, so neither can call back into a
        // destroyed screen.
        MessageBus.unregister(this);
        if (profileTask != null) {
            // 移除回调
            profileTask.removeCallback(this);
        }
        super.onDestroy();
    }
}
