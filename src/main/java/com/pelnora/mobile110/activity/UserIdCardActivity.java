package com.pelnora.mobile110.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.event.IdCardVertifyingEvent;
import com.pelnora.mobile110.fragment.IdCardBindStep1Fragment;
import com.pelnora.mobile110.fragment.UserIdCardFailFragment;
import com.pelnora.mobile110.fragment.UserIdCodeFragment;
import com.pelnora.mobile110.fragment.UserIdFaceFailFragment;
import com.pelnora.mobile110.model.UserIdStatus;
import com.pelnora.mobile110.request.IdCardUnbindRequest;
import com.pelnora.mobile110.request.IdStatusRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.ViewUtils;

import org.greenrobot.eventbus.Subscribe;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * 实名认证: shows the user's real-name status. Not verified: the card capture (bind step 1);
 * verifying: a notice; verified: the identity QR code and the unbind entry; failed: the reason
 * with its retry or appeal.
 */
public class UserIdCardActivity extends TActivity {

    /** the push of a review result (PushMessageHandler); extra "content" holds a rejection's reason */
    public static final String ACTION_ID_CARD_VERIFY = "action_id_card_verify";

    private static final String KEY_FROM_QRCODE = "from_qrcode";
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    private IdStatusRequest idStatusRequest;
    private IdCardUnbindRequest unbindRequest;
    private UserIdCardRejectReceiver rejectReceiver;
    private View unbindView;
    private View verifyingView;
    private android.app.Fragment bindFragment;
    private android.support.v4.app.Fragment statusFragment;

    public static void start(Context context) {
        start(context, Boolean.FALSE);
    }

    /**
     * fromQRcode: opened from a page that asks for the identity code (null = no).
     */
    public static void start(Context context, Boolean fromQRcode) {
        Intent intent = new Intent(context, UserIdCardActivity.class);
        intent.putExtra(KEY_FROM_QRCODE, fromQRcode != null && fromQRcode);
        launch(context, intent);
    }

    public static void launch(Activity activity, boolean fromQRcode) {
        start(activity, fromQRcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_id_card);
        unbindView = findViewById(R.id.unbind);
        verifyingView = findViewById(R.id.verifying);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        unbindView.setOnClickListener(v -> DialogUtils.showConfirmDialog(this,
                getString(R.string.user_id_card_unbind_confirm), (dialog, which) -> unbind()));

        idStatusRequest = new IdStatusRequest(this);
        idStatusRequest.addListener((thread, statusCode, subStatusCode) -> {
            showLoading(false);
            if (statusCode == 0 && idStatusRequest.getUserIdStatus() != null) {
                updateIdStatus(idStatusRequest.getUserIdStatus());
            }
        });
        unbindRequest = new IdCardUnbindRequest(this);
        unbindRequest.addListener(new UnbindStatusListener(this));

        rejectReceiver = new UserIdCardRejectReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(rejectReceiver,
                new IntentFilter(ACTION_ID_CARD_VERIFY));

        refreshIdStatus();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rejectReceiver);
        idStatusRequest.cancel();
        unbindRequest.cancel();
        super.onDestroy();
    }

    /** Asks the server for the status; the cached one shows meanwhile. */
    public void refreshIdStatus() {
        showLoading(true);
        idStatusRequest.startRequest(RequestThread.MODE_USE_SERVER);
    }

    /** A submitted card: the review is under way. */
    @Subscribe
    public void onVerifying(IdCardVertifyingEvent event) {
        refreshIdStatus();
    }

    /** Starts over with a new capture of the card. */
    public void resend() {
        UserIdStatus status = new UserIdStatus();
        status.status = UserIdStatus.STATUS_UN_VERIFY;
        updateIdStatus(status);
    }

    public void showLoading(boolean show) {
        ViewUtils.setVisible((IndeterminateLoadingView) findViewById(R.id.loading), show);
    }

    public void requestCameraPermission() {
        PermissionGen.with(this)
                .addRequestCode(REQUEST_CAMERA_PERMISSION)
                .permissions(Manifest.permission.CAMERA)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void unbind() {
        showLoading(true);
        unbindRequest.startRequest(RequestThread.MODE_USE_SERVER);
    }

    /**
     * Shows the screen of a status.
     */
    public void updateIdStatus(UserIdStatus status) {
        if (isFinishing()) {
            return;
        }
        android.app.Fragment newBind = null;
        android.support.v4.app.Fragment newStatus = null;
        switch (status.status) {
            case UserIdStatus.STATUS_UN_VERIFY:
                newBind = new IdCardBindStep1Fragment();
                break;
            case UserIdStatus.STATUS_VERIFYING:
                break;
            case UserIdStatus.STATUS_VERIFIED:
            case UserIdStatus.STATUS_VERIFIED2:
                newStatus = UserIdCodeFragment.newInstance(status.info);
                break;
            case UserIdStatus.STATUS_VERIFY_FAILED2:
                newStatus = UserIdFaceFailFragment.newInstance(status);
                break;
            default:
                newStatus = UserIdCardFailFragment.newInstance(status);
                break;
        }
        if (bindFragment != null) {
            getFragmentManager().beginTransaction().remove(bindFragment).commitAllowingStateLoss();
        }
        if (statusFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(statusFragment).commitAllowingStateLoss();
        }
        bindFragment = newBind;
        statusFragment = newStatus;
        if (newBind != null) {
            getFragmentManager().beginTransaction().add(R.id.container, newBind).commitAllowingStateLoss();
        }
        if (newStatus != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, newStatus).commitAllowingStateLoss();
        }
        verifyingView.setVisibility(status.status == UserIdStatus.STATUS_VERIFYING ? View.VISIBLE : View.GONE);
        unbindView.setVisibility(newStatus instanceof UserIdCodeFragment ? View.VISIBLE : View.GONE);
    }
}
