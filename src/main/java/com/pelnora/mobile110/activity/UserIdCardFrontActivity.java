package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.IdCardAttestRequest;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.ToastManager;
import com.pelnora.util.ViewUtils;

/**
 * After a failed review: the user picks a photo of the card's front and uploads it for a manual
 * review (idcard/attest/apply). RESULT_OK once it is uploaded.
 */
public class UserIdCardFrontActivity extends TActivity implements View.OnClickListener {

    private static final String KEY_NAME = "name";
    private static final String KEY_ID_CARD = "id_card";
    private static final int REQUEST_IMAGE = 100;

    String imagePath;
    IdCardAttestRequest uploadRequest;
    View actionButton;
    View animView;
    private ImageView imageView;
    private final Handler handler = new Handler();

    public static void startForResult(Fragment fragment, int requestCode, String name, String idCard) {
        Intent intent = new Intent(fragment.getActivity(), UserIdCardFrontActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_ID_CARD, idCard);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_id_card_front);
        String name = getIntent().getStringExtra(KEY_NAME);
        String idCard = getIntent().getStringExtra(KEY_ID_CARD);
        ((TextView) findViewById(R.id.name)).setText(name);
        ((TextView) findViewById(R.id.id_number)).setText(idCard);
        imageView = (ImageView) findViewById(R.id.image);
        actionButton = findViewById(R.id.btn_upload);
        animView = findViewById(R.id.tip);
        imageView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        uploadRequest = new IdCardAttestRequest(this, name, idCard);
        uploadRequest.addListener((thread, statusCode, subStatusCode) -> {
            ViewUtils.setVisible((IndeterminateLoadingView) findViewById(R.id.loading), false);
            if (statusCode == 0) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                ToastManager.getInstance().resolveErrorText(thread, subStatusCode, null);
                handler.post(new EnableButtonRunnable(this));
            }
        });
    }

    @Override
    protected void onDestroy() {
        uploadRequest.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                UserIdCardChooseImageActivity.startForResult(this, REQUEST_IMAGE);
                break;
            case R.id.btn_upload:
                actionButton.setEnabled(false);
                ViewUtils.setVisible((IndeterminateLoadingView) findViewById(R.id.loading), true);
                new FrontImageUploadThread(this).start();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            imagePath = data.getStringExtra(UserIdCardChooseImageActivity.KEY_DATA);
            ImageUtils.displayImage(imagePath, imageView);
            actionButton.setEnabled(true);
            if (animView.getVisibility() == View.VISIBLE) {
                ObjectAnimator hide = ObjectAnimator.ofFloat(animView, "alpha", 1f, 0f);
                hide.addListener(new AnimatorHideListener(this));
                hide.setDuration(300).start();
            }
        }
    }
}
