package com.pelnora.mobile110.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveCarDetailFragment;
import com.pelnora.mobile110.request.UserMoveCarStatusRequest;
import com.pelnora.util.DialogUtils;

/**
 * One move-car session opened from a push (2018: its status changed, 2021: a new chat message):
 * the session's detail page with its chat panel, a give-up button while it runs, and sharing.
 */
public class MoveCarInfoActivity extends TActivity {

    /**
     * The page shared with the move-car invitation.
     */
    public static final String URL = "https://api.appserver.example/h5/2/app/app_move_car.html";

    boolean mHasCarInfo;
    /**
     * The old generation's fill-in page; requests are filled in on MoveCarMainActivity now, so it
     * stays unset.
     */
    Fragment mMoveInfoFragment;
    MoveCarDetailFragment mMoveDetailFragment;

    private CarStatusReceiver carStatusReceiver;

    /**
     * @param showIm opens the session with the chat panel (a new chat message)
     */
    public static void startFromMessage(Context context, String sid, boolean showIm) {
        Intent intent = new Intent(context, MoveCarInfoActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("show_im", showIm);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_car_info);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.move_car_share).setOnClickListener(new ShareCarMoveClickListener(this));
        findViewById(R.id.move_car_cancel).setOnClickListener(new MoveDetailClickListener(this));

        carStatusReceiver = new CarStatusReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(carStatusReceiver,
                new IntentFilter("action_user_add_car"));
        refreshAddCarStatus();

        String sid = getIntent().getStringExtra("sid");
        boolean showIm = getIntent().getBooleanExtra("show_im", false);
        mMoveDetailFragment = MoveCarDetailFragment.newInstance(sid, true, null, -1, showIm);
        getFragmentManager().beginTransaction().replace(R.id.move_car_info_container, mMoveDetailFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(carStatusReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mMoveDetailFragment != null && mMoveDetailFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Asks user/status/shift again whether the user has added a car.
     */
    void refreshAddCarStatus() {
        UserMoveCarStatusRequest request = new UserMoveCarStatusRequest(this);
        request.addListener(new CarMoveStatusListener(this, request));
        request.startDirect();
    }

    public void showCancelBtn(boolean show) {
        findViewById(R.id.move_car_cancel).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showLoading(boolean show) {
        findViewById(R.id.loading_view).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The session is over here: the detail page goes, and with no fill-in page to go back to
     * (mMoveInfoFragment) the screen closes.
     */
    public void switchFragment2FillInfo(boolean animate) {
        if (mMoveDetailFragment != null) {
            getFragmentManager().beginTransaction().remove(mMoveDetailFragment).commitAllowingStateLoss();
            mMoveDetailFragment = null;
        }
        if (mMoveInfoFragment != null) {
            getFragmentManager().beginTransaction().replace(R.id.move_car_info_container, mMoveInfoFragment)
                    .commitAllowingStateLoss();
        } else {
            finish();
        }
    }

    /**
     * The owner of carNo could not be reached in time (status 25).
     */
    public void showOutTimeDialog(String carNo, String sid) {
        DialogUtils.showMessageDialog(this, carNo + " 的车主暂时联系不上，请尝试其他挪车方式", null);
    }
}
