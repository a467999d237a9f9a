package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.activity.TActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.ReportWarrantRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.ToastManager;

import java.util.ArrayList;

/**
 * A sighting of a wanted person: what was seen, optionally the reporter's name and phone, and up
 * to four photos (compressed, then sent with the text in one multipart request). A sent clue is
 * announced (USER_CLUE_SUBMIT with the warrant's id) so the user's clue page reloads.
 */
public class CrimeSubmitActivity extends TActivity implements View.OnClickListener, DataStatusListener {

    private static final String KEY_DATA = "key_data";
    private static final int MAX_IMAGES = 4;
    private static final int REQUEST_IMAGES = 100;

    final ArrayList<String> imagePaths = new ArrayList<String>();
    ReportWarrantRequest submitRequest;
    LinearLayout imagePanel;
    View widthReferenceView;
    private String crimeId;
    private EditText textEdit;
    private EditText nameEdit;
    private EditText phoneEdit;
    private View loadingView;
    private final View[] slots = new View[MAX_IMAGES];
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.crime_choose_image_default)
            .imageScaleType(ImageScaleType.EXACTLY).build();

    public static void start(Activity activity, String crimeId) {
        activity.startActivity(new Intent(activity, CrimeSubmitActivity.class).putExtra(KEY_DATA, crimeId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crime_submit_activity);
        crimeId = getIntent().getStringExtra(KEY_DATA);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.bottom_button).setOnClickListener(this);
        loadingView = findViewById(R.id.loading);
        textEdit = (EditText) findViewById(R.id.crime_submit_text);
        nameEdit = (EditText) findViewById(R.id.crime_submit_name);
        phoneEdit = (EditText) findViewById(R.id.crime_submit_phone);
        phoneEdit.setText(UserManager.getCurrentUser(this).user_phone);

        imagePanel = (LinearLayout) findViewById(R.id.crime_submit_image_panel);
        for (int i = 0; i < MAX_IMAGES; i++) {
            slots[i] = LayoutInflater.from(this).inflate(R.layout.crime_submit_image_item, imagePanel, false);
            slots[i].findViewById(R.id.image).setOnClickListener(this);
            slots[i].findViewById(R.id.btn_delete).setOnClickListener(new CrimeSubmitDeleteClickListener(this));
            imagePanel.addView(slots[i]);
        }
        // the slots are square: the panel is as high as a slot is wide
        widthReferenceView = slots[0];
        widthReferenceView.getViewTreeObserver().addOnPreDrawListener(new CrimeSubmitPreDrawListener(this));
        refreshImages();
    }

    /** The chosen photos, then an "add" slot while fewer than four are chosen. */
    void refreshImages() {
        for (int i = 0; i < MAX_IMAGES; i++) {
            ImageView image = (ImageView) slots[i].findViewById(R.id.image);
            View delete = slots[i].findViewById(R.id.btn_delete);
            if (i < imagePaths.size()) {
                slots[i].setVisibility(View.VISIBLE);
                ImageUtils.displayImage(imagePaths.get(i), image, imageOptions);
                delete.setVisibility(View.VISIBLE);
                delete.setTag(imagePaths.get(i));
            } else if (i == imagePaths.size()) {
                slots[i].setVisibility(View.VISIBLE);
                image.setImageResource(R.drawable.image_add);
                delete.setVisibility(View.GONE);
            } else {
                slots[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private void submit() {
        String text = textEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.crime_submit_text_empty);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        submitRequest = new ReportWarrantRequest(this, crimeId, nameEdit.getText().toString().trim(),
                phoneEdit.getText().toString().trim(), text, null);
        submitRequest.addListener(this);
        if (imagePaths.isEmpty()) {
            submitRequest.startPlain();
        } else {
            new CrimeSubmitCompressThread(this).start();
        }
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int error) {
        loadingView.setVisibility(View.GONE);
        if (status == 0) {
            showToast(R.string.crime_submit_success);
            MessageBus.post(new Message2(this, MessageType.USER_CLUE_SUBMIT, crimeId));
            setResult(RESULT_OK);
            finish();
        } else {
            ToastManager.getInstance().resolveErrorText(thread, error, getString(R.string.toast_can_not_get_data));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGES && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(ChooseImageActivity.KEY_DATA);
            imagePaths.clear();
            if (paths != null) {
                imagePaths.addAll(paths);
            }
            refreshImages();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.bottom_button:
                submit();
                break;
            case R.id.image:
                // only the "add" slot answers: the chosen photos have their delete button
                if (v == slots[Math.min(imagePaths.size(), MAX_IMAGES - 1)].findViewById(R.id.image)
                        && imagePaths.size() < MAX_IMAGES) {
                    ChooseImageActivity.startForResult(this, imagePaths, MAX_IMAGES, REQUEST_IMAGES);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (submitRequest != null) {
            submitRequest.removeListener(this);
        }
        super.onDestroy();
    }
}
