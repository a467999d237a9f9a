/*
 * Shows the user's name, ID number and an identity QR code, which is requested again every minute
 * and whenever the refresh button is clicked. onViewCreated fills the texts from the "data"
 * argument, calls loadQrCode and starts a Timer. Each RefreshTask tick posts RefreshRunnable3 to
 * the handler, and each load ends with QrCodeCallback drawing the bitmap into qrcodeView. The
 * timer is stopped in onDestroy.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.model.UserIdStatus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 身份二维码界面
 */
public class UserIdCodeFragment extends Fragment implements View.OnClickListener {

    private TimerTask refreshTask;
    private Timer refreshTimer;

    private TextView nameView;
    private TextView idNumberView;
    ImageView qrcodeView;

    private UserIdStatus.Info info;

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it;
     * RefreshTask uses it to get off the Timer thread.
     */
    Handler handler = new Handler();

    /**
     * Passes info as a Serializable argument under "data", which onCreate reads back, so both keys
     * must match.
     */
    public static UserIdCodeFragment newInstance(UserIdStatus.Info info) {
        UserIdCodeFragment fragment = new UserIdCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", info);
        fragment.setArguments(arguments);
        return fragment;
    }

    final void loadQrCode() {
        RequestManager.getInstance().getServerTime(new QrCodeCallback(this));
    }

    /**
     * Cancels any previous timer and task first so that only one refresh schedule exists. A fresh
     * task is needed because a cancelled TimerTask can't be scheduled again. The first tick comes
     * 60,000 ms after start, then every 60,000 ms.
     */
    private void startRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        refreshTask = new RefreshTask(this);
        refreshTimer = new Timer();
        refreshTimer.schedule(refreshTask, 1 * 60 * 1000, 1 * 60 * 1000);
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh:
                loadQrCode();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (UserIdStatus.Info) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_id_card_qrcode_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Without this the Timer keeps firing and reloading after the fragment is gone.
        stopRefreshTimer();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nameView = (TextView) view.findViewById(R.id.name);
        if (info != null && info.name != null) {
            nameView.setText(String.format("姓名: %s", info.name));
        }

        idNumberView = (TextView) view.findViewById(R.id.id_number);
        if (info != null && info.idcard != null) {
            idNumberView.setText(String.format("身份证号: %s", info.idcard));
        }

        qrcodeView = (ImageView) view.findViewById(R.id.qrcode_image_view);
        view.findViewById(R.id.refresh).setOnClickListener(this);

        loadQrCode();
        startRefreshTimer();
    }
}
