package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.common.task.TaskRunner;
import com.pelnora.config.Config;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.icons.SmsHelper;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.widget.CheckInviteDialog;
import com.pelnora.util.QrCodeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Invite a guardian: my invite code (my user id) as text and as a QR code, the invite by SMS or
 * share, and entering the code someone else sent (CheckInviteDialog, guardian/{code}/connect).
 */
public class AskForObserverActivity extends TActivity implements View.OnClickListener {

    ImageView qrImageView;
    View loadingView;
    String qrFilePath;
    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_observer);
        qrImageView = (ImageView) findViewById(R.id.ask_for_observer_qr);
        loadingView = findViewById(R.id.loading);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.ask_for_observer_sms).setOnClickListener(this);
        findViewById(R.id.ask_for_observer_share).setOnClickListener(this);
        findViewById(R.id.ask_for_observer_code).setOnClickListener(this);

        User user = UserManager.getCurrentUser(this);
        inviteCode = user != null ? user.user_id : "";
        ((TextView) findViewById(R.id.ask_for_observer_code_text))
                .setText(getString(R.string.ask_for_observer_my_code, inviteCode));
        qrFilePath = new File(getCacheDir(), "observer_qr_" + inviteCode + ".png").getPath();
        loadQrImage();
    }

    /**
     * The QR code of my invite is made once into qrFilePath; AskForObserverImageTask shows it.
     */
    private void loadQrImage() {
        loadingView.setVisibility(View.VISIBLE);
        File file = new File(qrFilePath);
        if (!file.exists()) {
            Bitmap qr = QrCodeUtil.createQrCodeBitmap(inviteUrl(), 400, 400);
            if (qr != null) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    qr.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        TaskRunner.execute(new AskForObserverImageTask(this));
    }

    private String inviteUrl() {
        return Config.USER_INVITE_ADDRESS + "?code=" + inviteCode;
    }

    void showCheckDialog(String code) {
        new CheckInviteDialog(this, code).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ask_for_observer_sms: {
                User user = UserManager.getCurrentUser(this);
                if (user != null) {
                    SmsHelper.sendInviteSms(this, user.user_name, user.user_phone);
                }
                break;
            }
            case R.id.ask_for_observer_share: {
                Intent intent = new Intent();
                intent.putExtra("title", getString(R.string.share_title_ask_for_observer));
                intent.putExtra("desc", getString(R.string.share_desc_ask_for_observer, inviteCode));
                intent.putExtra("url", inviteUrl());
                Share3DialogActivity.start(this, intent);
                break;
            }
            case R.id.ask_for_observer_code:
                showCheckDialog("");
                break;
        }
    }
}
