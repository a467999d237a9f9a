/*
 * Personal-center screen that shows the current user's avatar, name, phone, and comment and like
 * counts, and opens the feature screens behind its entries. Updates come from MessageBus messages
 * handled in handleMessage, from greenrobot @Subscribe events for login, version and profile
 * refresh, and from direct refreshes in onActivityCreated and onHiddenChanged. A click on an
 * account-only entry made while logged out is held in pendingClickView and replayed by onLogin.
 * View fields are looked up in onActivityCreated, so methods that touch views return early while
 * they are not ready.
 */
package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.pelnora.application.UpdateChecker;
import com.pelnora.config.Config;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.entity.event.RefreshPersonalEvent;
import com.pelnora.mobile110.entity.event.VersionEvent;
import com.pelnora.mobile110.fragment.BaseFragment;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.ProfileRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.icons.WebUrlRouter;
import com.pelnora.mobile110.widget.CircularImageView;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;

public class HomeSubFragment extends BaseFragment implements View.OnClickListener, MessageListener{

    public static final String TAG = HomeSubFragment.class.getSimpleName();
    private CircularImageView avatarView;
    private TextView nameView;
    private TextView phoneView;
    private View carsView;
    private View idCardView;
    private View licenseView;
    /**
     * Entry clicked while logged out. onLogin replays it after a login event with value 1 and
     * clears it on every login event.
     */
    private View pendingClickView;

    /**
     * Fills the avatar, name and phone from user, with placeholder strings for empty fields. When
     * nobody is logged in, it shows the default avatar and the logged-out texts instead. A null
     * user while logged in leaves the views unchanged.
     */
    private void updateUserInfo(User user) {
        if (getActivity() == null) {
            return;
        }
        // nameView is null until onActivityCreated has run, so a call before then does nothing.
        if (nameView == null) {
            return;
        }

        if (UserManager.isLoggedIn()) {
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
        } else {
            avatarView.setImageDrawable(getResources().getDrawable(R.drawable.personal_default_icon));
            nameView.setText(getString(R.string.unlogin));
            phoneView.setText(R.string.home_drawer_user_phone_empty);
        }
    }

    /**
     * Returns true and starts the login flow only when nobody is logged in and id is one of the
     * listed account-only entries. Otherwise it returns false, and onClick goes on to handle the
     * click. For example, user_cars while logged out returns true, while setting while logged out
     * returns false.
     */
    public static boolean isLoginRequired(Context context, int id) {
        if (UserManager.isLoggedIn()) {
            return false;
        }
        switch (id) {
            case R.id.user_point:
            case R.id.user_cars:
            case R.id.user_license:
            case R.id.user_id_card:
            case R.id.user_comment:
            case R.id.user_coupon:
            case R.id.person_comment_layout:
            case R.id.person_like_layout:
            case R.id.user_notify:
                // 需要登录
                LoginActivity.startLoginIfNeeded(context);
                return true;
        }
        return false;
    }

    /**
     * Puts the title, desc and url extras into an intent and hands it to
     * Share3DialogActivity.start to share the app.
     */
    private void shareApp() {
        Intent shareIntent = new Intent();
        shareIntent.putExtra("title", getString(R.string.share_app_wx));
        shareIntent.putExtra("desc", getString(R.string.share_app_wx_desc));
        shareIntent.putExtra("url", Config.URL_APP_SHARE);
        Share3DialogActivity.start(getActivity(), shareIntent);
    }

    /**
     * Sets the two login status texts. It points them and the avatar at the profile screen when a
     * user is logged in and at the login screen when not, then reloads the counters. Listeners are
     * replaced on each call, so it can run again after every login change.
     */
    private void refreshLoginState() {
        if (getView() == null) {
            return;
        }
        boolean isLoggedIn = UserManager.isLoggedIn();
        User user = UserManager.getCurrentUser(getActivity());
        TextView loginTv = (TextView) getView().findViewById(R.id.user_login_status);
        TextView loginTv2 = (TextView) getView().findViewById(R.id.user_login_status2);
        View avatarView = getView().findViewById(R.id.user_avatar);
        loginTv.setText(isLoggedIn ? user.user_name : "点击登录");
        loginTv2.setText(isLoggedIn ? user.user_phone : "秒速登陆，体验更多功能");

        View.OnClickListener loginClickListener = new LoginClickListener(this);
        View.OnClickListener profileClickListener = new UserInfoClickListener(this);

        loginTv.setOnClickListener(isLoggedIn ? profileClickListener : loginClickListener);
        loginTv2.setOnClickListener(isLoggedIn ? profileClickListener : loginClickListener);
        avatarView.setOnClickListener(isLoggedIn ? profileClickListener : loginClickListener);

        loadCommentCount();
    }

    /**
     * Asks the server for the comment and like counts and for coupon visibility. It uses the city
     * code of the last known location, or an empty code while no location is known.
     */
    private void loadCommentCount() {
        BDLocation location = LocationHelper.getInstance().getLastLocation();
        String code = "";
        if (location != null) {
            code = location.getCityCode();
        }
        RequestManager.getInstance().getDiscoverUserStatus(code, bean -> {
            // The reply can arrive after the fragment is detached. getActivity is then null, and
            // the result is dropped.
            if (getActivity() == null) {
                return;
            }
            ((TextView) getActivity().findViewById(R.id.person_comment)).setText(String.valueOf(bean.comment_count));
            ((TextView) getActivity().findViewById(R.id.person_like)).setText(String.valueOf(bean.like_count));
            getActivity().findViewById(R.id.user_coupon).setVisibility(bean.showCoupon() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Reads the stored current user and redraws the header. It does nothing while the fragment is
     * detached.
     */
    public void refreshUserInfo() {
        if (getActivity() == null) {
            return;
        }
        updateUserInfo(UserManager.getCurrentUser(getActivity()));
    }

    /**
     * Profile query and update messages carry a User that redraws the header. Unread-count
     * messages write their data into the person_comment view. Returns false in every case.
     */
    @Override
    public boolean handleMessage(Message2 msg) {
        if ((msg.type == MessageType.USER_PROFILE_QUERY)
                || (msg.type == MessageType.USER_PROFILE_UPDATE)) {
            User user = (User) msg.data;
            updateUserInfo(user);
        }
        if (msg.type == MessageType.USER_MESSAGE_UNREAD_COUNT) {
            ((TextView) getActivity().findViewById(R.id.person_comment)).setText(String.valueOf(msg.data));
        }
        return false;
    }

    /**
     * Accepts exactly the three message types that handleMessage acts on.
     */
    @Override
    public boolean isSupported(MessageType type) {
        return type == MessageType.USER_PROFILE_QUERY || type == MessageType.USER_PROFILE_UPDATE || type == MessageType.USER_MESSAGE_UNREAD_COUNT;
    }

    /**
     * Looks up the header views and attaches this fragment as the click listener of every entry.
     * It then fills the red tip and the header, joins MessageBus, and finally calls
     * refreshLoginState, which also loads the counters.
     */
    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        avatarView = (CircularImageView) getView().findViewById(R.id.user_avatar);
        nameView = (TextView) getView().findViewById(R.id.user_login_status);
        phoneView = (TextView) getView().findViewById(R.id.user_phone);
        carsView = getView().findViewById(R.id.user_cars);
        idCardView = getView().findViewById(R.id.user_id_card);
        licenseView = getView().findViewById(R.id.user_license);

        carsView.setOnClickListener(this);
        idCardView.setOnClickListener(this);
        licenseView.setOnClickListener(this);

        getView().findViewById(R.id.setting).setOnClickListener(this);
        getView().findViewById(R.id.feedback).setOnClickListener(this);
        getView().findViewById(R.id.to_share_app).setOnClickListener(this);
        getView().findViewById(R.id.user_comment).setOnClickListener(this);
        getView().findViewById(R.id.user_coupon).setOnClickListener(this);
        getView().findViewById(R.id.person_comment_layout).setOnClickListener(this);
        getView().findViewById(R.id.person_like_layout).setOnClickListener(this);
        getView().findViewById(R.id.person_msg_layout).setOnClickListener(this);
        getView().findViewById(R.id.user_point).setOnClickListener(this);
        getView().findViewById(R.id.common_question).setOnClickListener(this);

        // Passing null works here because onLoadVersion never reads its event and only asks
        // UpdateChecker.
        onLoadVersion(null);
        refreshUserInfo();
        // Paired with the unregister call in onDestroy.
        MessageBus.register(this);
        refreshLoginState();
    }

    /**
     * An account-only click made while logged out is remembered rather than handled, because
     * isLoginRequired has already started login.
     */
    @Override
    public void onClick(View v) {
        if (isLoginRequired(getActivity(), v.getId())) {
            pendingClickView = v;
            return;
        }
        switch (v.getId()) {
            case R.id.user_point:
                startActivity(new Intent(getActivity(), PointMainActivity.class));
                break;

            case R.id.user_cars:
                startActivity(new Intent().setClass(getActivity(), BindCarListActivity.class));
                break;

            case R.id.user_license:
                MyLicenseActivity.start(getActivity(), false);
                break;

            case R.id.user_id_card:
                UserIdCardActivity.launch(getActivity(), true);
                break;

            case R.id.user_comment:
                startActivity(new Intent(getActivity(), CommentListActivity.class).putExtra("bool", true));
                break;

            case R.id.user_coupon:
                startActivity(new Intent(getActivity(), CouponValidListActivity.class));
                break;

            case R.id.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            case R.id.common_question:
                // Opens the page for the common_question entry under the server base URL through
                // WebUrlRouter.
                WebUrlRouter.handleUrl(getActivity(), ServerUrls.getBaseUrl() + "h5/2/app/cjwt.html");
                break;

            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class).putExtra("type", FeedbackActivity.FeedbackType.getDefault()));
                break;

            case R.id.to_share_app:
                shareApp();
                break;

            // The bool extra is true from both comment entries and false from the like entry.
            case R.id.person_comment_layout:
                startActivity(new Intent(getActivity(), CommentListActivity.class).putExtra("bool", true));
                break;

            case R.id.person_like_layout:
                startActivity(new Intent(getActivity(), CommentListActivity.class).putExtra("bool", false));
                break;

            case R.id.person_msg_layout:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;

            case R.id.user_notify:
                startActivity(new Intent(getActivity(), NotifyActivity.class));
                shareApp();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_home_sub, container, false);
    }

    /**
     * Unregisters from MessageBus before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        MessageBus.unregister(this);

        super.onDestroy();
    }

    /**
     * On a RefreshPersonalEvent, fetches the profile from the server. On success it copies only
     * the returned avatar and user name into the stored user, saves it and redraws the header, and
     * the user's other fields are kept.
     */
    @Subscribe
    public void onFinish(RefreshPersonalEvent event) {
        final ProfileRequest request = new ProfileRequest(getActivity());
        request.addListener(new DataStatusListener() {
            @Override
            public void DataStatusChanged(RequestThread task, int status, int taskId) {
                if (status == 0) {
                    User user = UserManager.getCurrentUser(getActivity());
                    user.avatar = request.avatar;
                    user.user_name = request.userName;
                    UserManager.updateUser(user);
                    refreshUserInfo();
                }
            }
        });
        request.startDirect();
    }

    /**
     * Each time the fragment is shown again, it reloads the header and the counters, which may
     * have changed while it was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            refreshUserInfo();
            loadCommentCount();
        }
    }

    /**
     * Shows the red tip when UpdateChecker reports that the installed version is not the latest.
     * The event itself is not read.
     */
    @Subscribe
    public void onLoadVersion(VersionEvent event) {
        if (getView() == null) {
            return;
        }
        boolean newVersion = !UpdateChecker.isLatestVersion();
        getView().findViewById(R.id.red_tip).setVisibility(newVersion ? View.VISIBLE : View.GONE);
    }

    /**
     * A login event with value 1 replays the held click, and onClick checks login again, so the
     * click goes through only if a user is now logged in. pendingClickView is cleared on any login
     * event, so a held click runs at most once. The header and login state are redrawn either way.
     */
    @Subscribe
    public void onLogin(LoginEvent event) {
        if (event.event == 1) {
            if (pendingClickView != null) {
                onClick(pendingClickView);
            }
        }
        pendingClickView = null;
        refreshUserInfo();
        refreshLoginState();
    }
}
