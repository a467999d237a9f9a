/*
 * Shows the signed-in user's name, phone and avatar and sends taps on its rows to other screens.
 * onCreate binds the views, shows the user stored in UserRepository, registers with MessageBus and
 * sets up the WeChat API. After that, profile query and update messages reaching handleMessage
 * redraw the same views, and onDestroy unregisters. The feedback row opens a dialog whose OK
 * button is handled by FeedbackDialogClickListener, which is given this activity.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelnora.util.StringUtil;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.data.UserRepository;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.widget.CircularImageView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Activity that is used to display user's profile, "My Cars", and etc.
 */
public class HomeSubActivity extends TActivity implements
		View.OnClickListener, MessageListener {

	private View userLayout;
	private CircularImageView avatarView;
	private TextView nameView;
	private TextView phoneView;
	private View carsView;
	private View idCardView;
	private View licenseView;
	private AlertDialog feedbackDialog;
	private IWXAPI wxApi;

	/**
	 * A null user changes nothing, so the views keep their current text. An empty name or phone
	 * falls back to a placeholder string.
	 */
	private void showUserInfo(User user) {
		if (user != null) {
			if (!StringUtil.isEmpty(user.user_name)) {
				nameView.setText(user.user_name);
			} else {
				nameView.setText(R.string.home_drawer_user_name_empty);
			}
			if (!StringUtil.isEmpty(user.user_phone)) {
				phoneView.setText(user.user_phone);
			} else {
				phoneView.setText(R.string.home_drawer_user_phone_empty);
			}

			User.setUserAvatar(avatarView, user.avatar, user.gender);
		}
	}

	private void showFeedbackDialog() {
		// Cancels any earlier dialog before the field is replaced, so a second tap doesn't leave
		// the old one open and unreferenced.
		if (feedbackDialog != null) {
			feedbackDialog.cancel();
		}

		feedbackDialog = new AlertDialog.Builder(this).create();
		// The custom layout is set after show() so that it replaces the content the AlertDialog
		// installs when it is first shown.
		feedbackDialog.show();
		final Window window = feedbackDialog.getWindow();
		window.setContentView(R.layout.wxgzh_feedback_dialog);
		final Button btnOk = (Button) window.findViewById(R.id.wxgzh_dialog_ok);
		btnOk.setOnClickListener(new FeedbackDialogClickListener(
				HomeSubActivity.this));
	}

	public void openWeChatApp() {
		// wxApi stays null if creating it in onCreate threw, and then this does nothing.
		if (wxApi != null) {
			wxApi.openWXApp();
		}
	}

	@Override
	public boolean handleMessage(Message2 msg) {
		if (msg.type == MessageType.USER_PROFILE_QUERY
				|| msg.type == MessageType.USER_PROFILE_UPDATE) {
			User profile = (User) msg.data;
			showUserInfo(profile);
		}

		// Returns false whether or not the views were updated.
		return false;
	}

	@Override
	public boolean isSupported(MessageType msgType) {
		// Must list the same message types that handleMessage acts on. Change both together.
		return (msgType == MessageType.USER_PROFILE_QUERY)
				|| (msgType == MessageType.USER_PROFILE_UPDATE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_back:
			finish();
			break;

		case R.id.user:
			startActivity(new Intent().setClass(this,
					ModifyUserInfoActivity.class));
			break;

		case R.id.user_cars:
			startActivity(new Intent().setClass(this,
					UserVerifyAddCarActivity.class));
			break;

		case R.id.user_id_card:
			UserIdCardActivity.start(this, null);
			break;

		case R.id.user_license:
			MyLicenseActivity.start(this, false);
			break;

		case R.id.setting:
			startActivity(new Intent(this, SettingActivity.class));
			break;

		case R.id.feedback:
			showFeedbackDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_home_sub);

		userLayout = findViewById(R.id.user);
		avatarView = (CircularImageView) findViewById(R.id.user_avatar);
		nameView = (TextView) findViewById(R.id.user_name);
		phoneView = (TextView) findViewById(R.id.user_phone);
		carsView = findViewById(R.id.user_cars);
		idCardView = findViewById(R.id.user_id_card);
		licenseView = findViewById(R.id.user_license);

		findViewById(R.id.btn_back).setOnClickListener(this);
		userLayout.setOnClickListener(this);
		carsView.setOnClickListener(this);
		idCardView.setOnClickListener(this);
		licenseView.setOnClickListener(this);

		findViewById(R.id.setting).setOnClickListener(this);
		findViewById(R.id.feedback).setOnClickListener(this);

		// Fills the views right away, so they show data before any profile message arrives.
		showUserInfo(UserRepository.getCurrentUser(this));

		// Registered only after the views are bound, because handleMessage writes to them.
		MessageBus.register(this);

		// 注册第三方微信api
		try {
			wxApi = WXAPIFactory.createWXAPI(this,
					"YOUR_WECHAT_APP_ID", false);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters before teardown so the bus stops delivering messages to a destroyed
		// activity.
		MessageBus.unregister(this);

		super.onDestroy();
	}
}
