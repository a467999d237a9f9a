/*
 * Safe-travel home screen with buttons for tracks, friends, walk and car modes, the service
 * agreement and sharing. While started it binds the app service; once connected, the connection
 * stores the service, calls updateTipVisibility and registers a move callback. The UserManager
 * session state chooses which tip view shows a countdown to the service's end time, refreshed each
 * second through handler and refreshRunnable until it is stopped, hidden or unbound.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnora.config.Config;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.CarStartActivity;
import com.pelnora.mobile110.activity.CarStatusActivity;
import com.pelnora.mobile110.activity.MoveTracksActivity;
import com.pelnora.mobile110.activity.MyFriendActivity;
import com.pelnora.mobile110.activity.ServerAgreementActivity;
import com.pelnora.mobile110.activity.WalkStartActivity;
import com.pelnora.mobile110.activity.WalkStatusActivity;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.service.Mobile110Service;
import com.pelnora.mobile110.service.MoveCallback;
import com.pelnora.util.AppLogger;

/**
 * 避险出行
 */
public class SaveOutFragment extends Fragment implements View.OnClickListener {

    private Handler handler = new SaveOutHandler(this);
    /**
     * Set by the service connection and cleared in onStop or on disconnect; updateRemainingTime
     * does nothing while it is null.
     */
    Mobile110Service service;
    private ServiceConnection serviceConnection = new SaveOutServiceConnection(this);
    private Runnable refreshRunnable = new RefreshTimeRunnable(this);

    /**
     * The connection registers and removes this same instance with the service.
     */
    public MoveCallback moveStatusCallback = new MoveStatusListener(this);
    private TextView walkTipView;
    private TextView carTipView;
    /**
     * The tip view showing the countdown, or null in state 0 and before the first state update.
     */
    private TextView currentTipView;

    /**
     * Read by ShareClickListener as the link to share.
     */
    static String shareUrl = Config.URL_APP_SHARE;

    private ImageButton shareButton;

    private BroadcastReceiver targetMsgReceiver = new TargetMsgReceiver3(this);

    final void refreshTargetState() {
    }

    /**
     * Session state 0 hides both tips; 1 and 2 move the countdown to the walk or car tip, hiding
     * the previous one first, and start the refresh loop. Other values change nothing.
     */
    final void updateTipVisibility() {
        if (getActivity() == null) {
            return;
        }

        switch (UserManager.getSessionState()) {
            case 0:
                currentTipView = null;
                hideTips();
                break;
            case 1:
                if (currentTipView != null) {
                    currentTipView.setVisibility(View.GONE);
                }
                currentTipView = walkTipView;
                currentTipView.setVisibility(View.VISIBLE);
                updateRemainingTime();
                break;
            case 2:
                if (currentTipView != null) {
                    currentTipView.setVisibility(View.GONE);
                }
                currentTipView = carTipView;
                currentTipView.setVisibility(View.VISIBLE);
                updateRemainingTime();
                break;
            default:
                break;
        }
    }

    /**
     * Cancels any pending tick first so at most one refresh is queued, then rebuilds the text only
     * when attached, connected and a tip is active. Remaining seconds are end time minus now; zero
     * or less counts as overtime and the absolute value is shown. Example: 3725 seconds gives 1
     * hour, 2 minutes, 5 seconds in the hour format; 125 gives 2 minutes, 5 seconds in the shorter
     * one.
     */
    final void updateRemainingTime() {
        handler.removeCallbacks(refreshRunnable);

        if (getActivity() == null || service == null) {
            AppLogger.logDebug("homeFragment", "set time lave service null return");
            return;
        }

        if (currentTipView != null) {
            // Now is converted to whole seconds before being subtracted from the service's end
            // time.
            long duration = service.getEndTime() - System.currentTimeMillis() / 1000;

            boolean isTimeout = false;
            if (duration <= 0) {
                isTimeout = true;
            }

            duration = Math.abs(duration);

            long second = duration;
            int mMinute = (int) (second / 60 % 60);
            int mSecond = (int) (second % 60);
            int mHour = (int) (second / 3600);

            if (mHour > 0) {
                currentTipView.setText(getString(
                    isTimeout ? R.string.track_out_time_text_hour
                            : R.string.track_time_lave_hour, mHour, mMinute, mSecond));
            } else {
                currentTipView.setText(getString(
                    isTimeout ? R.string.track_out_time_text : R.string.track_time_lave_text,
                    mMinute, mSecond));
            }

            // Re-posts itself only while a tip is shown; when the checks above fail the loop
            // stops.
            handler.postDelayed(refreshRunnable, 1000);
        }

    }

    /**
     * Also stops the refresh loop; the null checks cover calls before the views are bound.
     */
    private void hideTips() {
        handler.removeCallbacks(refreshRunnable);
        if (carTipView != null) {
            carTipView.setVisibility(View.GONE);
        }
        if (walkTipView != null) {
            walkTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        Activity act = getActivity();
        switch (v.getId()) {
            case R.id.btn_back:
                // 跳转到首页
                MessageBus.post(new Message2(act, MessageType.USER_HOME_ORDER, null));
                act.setResult(Activity.RESULT_OK);
                act.finish();
                break;
            case R.id.save_out_track:
                act.startActivity(new Intent(act, MoveTracksActivity.class));
                break;
            case R.id.save_out_friend:
                act.startActivity(new Intent().setClass(act, MyFriendActivity.class));
                break;
            case R.id.save_out_walk:
                // Walk and car buttons open the status screen when that session is already active,
                // otherwise the start screen.
                if (UserManager.getSessionState() == 1) {
                    startActivity(new Intent().setClass(getActivity(), WalkStatusActivity.class));
                } else {
                    WalkStartActivity.actionLaunch(getActivity());
                }
                break;
            case R.id.save_out_car:
                if (UserManager.getSessionState() == 2) {
                    startActivity(new Intent().setClass(getActivity(), CarStatusActivity.class));
                } else {
                    CarStartActivity.actionLaunch(getActivity());
                }
                break;
            case R.id.tv_use:
                Intent intent = new Intent();
                intent.putExtra("saveout", true);
                intent.setClass(getActivity(), ServerAgreementActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_save_out, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity act = getActivity();
        if (act != null) {
            // Binding here and unbinding in onStop ties the connection to the started state;
            // BIND_AUTO_CREATE creates the service if it is not running.
            act.bindService(new Intent().setClass(act, Mobile110Service.class), serviceConnection,
                Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Activity act = getActivity();
        if (act != null) {
            act.unbindService(serviceConnection);
        }
        // Unbinding does not invoke onServiceDisconnected, so the tick is cancelled and the
        // service reference dropped here.
        handler.removeCallbacks(refreshRunnable);
        service = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.save_out_track).setOnClickListener(this);
        view.findViewById(R.id.save_out_friend).setOnClickListener(this);
        view.findViewById(R.id.save_out_walk).setOnClickListener(this);
        view.findViewById(R.id.save_out_car).setOnClickListener(this);
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.tv_use).setOnClickListener(this);

        // Found only here; updateTipVisibility uses them for states 1 and 2.
        walkTipView = (TextView) view.findViewById(R.id.save_out_walk_tip);
        carTipView = (TextView) view.findViewById(R.id.save_out_car_tip);

        shareButton = (ImageButton) view.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new ShareClickListener(this));
    }

}
