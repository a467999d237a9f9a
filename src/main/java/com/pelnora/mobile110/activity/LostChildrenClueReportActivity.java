/*
 * Lets the user report a clue about a lost child: up to three photos, a city, an address, free
 * text and an optional phone number. Photos are chosen through ChooseImageActivity with request
 * code 100, and each photo's thumbnail slot either adds or deletes. Submitting shows the loading
 * view, starts ClueImageCompressThread and also sends an SMS to 110. uploadNext then walks
 * pendingPaths by uploadIndex, uploading one file per request, and once the index passes the end
 * it posts the report with the collected URLs. Tapping the mask view ends the screen with
 * RESULT_OK.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.icons.SmsHelper;
import com.pelnora.mobile110.request.LostChildClueReportRequest;
import com.pelnora.mobile110.request.LostChildFileUploadRequest;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.LocationHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LostChildrenClueReportActivity extends TActivity implements View.OnClickListener {
    public static void startForResult(Activity activity, String lostId, String name, int requestCode) {
        Intent intent = new Intent()
                .setClass(activity, LostChildrenClueReportActivity.class)
                .putExtra("lostID", lostId)
                .putExtra("name", name);
        activity.startActivityForResult(intent, requestCode);
    }

    private String lostId;

    private String childName;

    private ImageView thumbnail1;

    private ImageView thumbnail2;

    private ImageView thumbnail3;

    private TextView phoneDesc;

    private CheckBox phoneCheckBox;

    private EditText cityEdit;

    private EditText addressEdit;

    private EditText extraInfoEdit;

    TextView extraCount;

    private TextView submitButton;

    /**
     * Cleared in submit and read by index in uploadImage, so it must be filled before uploadNext
     * runs.
     */
    ArrayList<String> pendingPaths;

    View loadingView;

    /**
     * Cleared in submit, then joined with commas into the report's image field.
     */
    ArrayList<String> uploadedUrls;

    /**
     * Position in pendingPaths for the next upload. uploadNext moves on to the report once it
     * reaches pendingPaths.size().
     */
    int uploadIndex;

    /**
     * Paths shown in the three thumbnails, in slot order; onActivityResult replaces the list as a
     * whole.
     */
    ArrayList<String> imagePaths;

    LostChildFileUploadRequest photoUploadTask;

    RelativeLayout maskView;

    RelativeLayout alertView;

    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.crime_choose_image_default).imageScaleType(
                    ImageScaleType.EXACTLY).build();

    private LostChildClueReportRequest reportTask;

    /**
     * The index is checked again when the user confirms, so a list that shrank in the meantime is
     * not indexed out of range.
     */
    private void deleteImage(final int index) {
        DialogUtils.showConfirmDialog(this, "要删除图片吗？", getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (index >= 0 && index < imagePaths.size()) {
                    imagePaths.remove(index);
                    refreshImages();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        lostId = intent.getStringExtra("lostID");
        childName = intent.getStringExtra("name");
        pendingPaths = new ArrayList<>();
        uploadedUrls = new ArrayList<>();
        setContentView(R.layout.activity_lost_children_clue_report);
        findViewById(R.id.btn_back).setOnClickListener(this);
        thumbnail1 = (ImageView) findViewById(R.id.image_1);
        thumbnail1.setOnClickListener(this);

        thumbnail2 = (ImageView) findViewById(R.id.image_2);
        thumbnail2.setOnClickListener(this);

        thumbnail3 = (ImageView) findViewById(R.id.image_3);
        thumbnail3.setOnClickListener(this);

        imagePaths = new ArrayList<>();
        phoneDesc = (TextView) findViewById(R.id.phone_desc);
        phoneDesc.setText(String.format("是否提供手机号 %s", UserManager.getCurrentUser(this).user_phone));
        phoneCheckBox = (CheckBox) findViewById(R.id.check_box);

        cityEdit = (EditText) findViewById(R.id.city);
        cityEdit.addTextChangedListener(new CityTextWatcher(this));

        addressEdit = (EditText) findViewById(R.id.address);
        addressEdit.addTextChangedListener(new AddressTextWatcher(this));

        extraInfoEdit = (EditText) findViewById(R.id.extra_info);
        extraInfoEdit.addTextChangedListener(new ExtraInfoTextWatcher(this));

        extraCount = (TextView) findViewById(R.id.extra_count);

        submitButton = (TextView) findViewById(R.id.bottom_button);
        submitButton.setOnClickListener(this);

        loadingView = findViewById(R.id.loading);

        maskView = (RelativeLayout) findViewById(R.id.mask_view);
        maskView.setOnClickListener(this);

        alertView = (RelativeLayout) findViewById(R.id.alert_view);

        // Starts location updates, but only an already cached last location fills in the fields.
        // The street and street number are joined with no separator.
        LocationHelper.getInstance().startLocating();

        BDLocation l = LocationHelper.getInstance().getLastLocation();

        if (l != null) {
            cityEdit.setText(l.getCity());
            addressEdit.setText(String.format("%s%s", l.getStreet(), l.getStreetNumber()));
        }
    }

    private void uploadImage(final int index) {
        // Only one upload request is kept, so a previous request that is still loading is
        // cancelled before it is replaced.
        if (photoUploadTask != null) {
            if (photoUploadTask.isLoading()) {
                photoUploadTask.cancel();
            }
        }
        photoUploadTask = new LostChildFileUploadRequest(this, pendingPaths.get(index));
        photoUploadTask.addListener(new UploadImageListener(this));
        photoUploadTask.startPlain();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path list leaves the selection empty, which shows the add icon in slot one again.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("key_data");
            imagePaths.clear();

            if (paths != null) {

                imagePaths.addAll(paths);
            }
            refreshImages();
        }
    }

    /**
     * Any exception from building or sending the SMS is caught and dropped, so the submit click is
     * not interrupted.
     */
    private void sendMessage() {
        try {
            SmsHelper.sendSmsTo110(this, getString(R.string.lost_children_msg,
                    cityEdit.getText().toString(), addressEdit.getText().toString(), childName,
                    extraInfoEdit.getText().toString()));
        } catch (Exception e) {

        }

    }

    final void updateSubmitState() {
        // Enabled only when the city, address and extra text are non-blank after trimming and at
        // least one image is chosen.
        if (!TextUtils.isEmpty(cityEdit.getText().toString().trim())
                && !TextUtils.isEmpty(addressEdit.getText().toString().trim())
                && !TextUtils.isEmpty(extraInfoEdit.getText().toString().trim())
                && imagePaths.size() != 0) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private void submit() {
        loadingView.setVisibility(View.VISIBLE);
        pendingPaths.clear();
        uploadedUrls.clear();
        new ClueImageCompressThread(this).start();
    }

    @Override
    public void onClick(View v) {
        // The slot at index n acts as "add" only when exactly n images exist; otherwise it offers
        // to delete image n. For example, with one image, tapping image_2 opens the chooser, while
        // tapping image_1 asks to delete index 0.
        switch (v.getId()) {
            case R.id.image_1:
                if (imagePaths.size() == 0) {
                    // Passes the current paths, 3 and request code 100, which onActivityResult
                    // matches.
                    ChooseImageActivity.startForResult(this, imagePaths, 3, 100);
                } else {
                    deleteImage(0);
                }
                break;

            case R.id.image_2:
                if (imagePaths.size() == 1) {
                    ChooseImageActivity.startForResult(this, imagePaths, 3, 100);
                } else {
                    deleteImage(1);
                }
                break;

            case R.id.image_3:
                if (imagePaths.size() == 2) {
                    ChooseImageActivity.startForResult(this, imagePaths, 3, 100);
                } else {
                    deleteImage(2);
                }
                break;

            case R.id.btn_back:
                finish();
                break;

            case R.id.bottom_button:
                // submit only starts the upload chain, so the SMS is sent right away, before any
                // upload finishes.
                submit();
                sendMessage();
                break;
            case R.id.mask_view:
                maskView.setVisibility(View.GONE);
                alertView.setVisibility(View.GONE);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    final void uploadNext() {
        if (uploadIndex < pendingPaths.size()) {
            uploadImage(uploadIndex);
        } else {
            uploadReport();
        }
    }

    private void uploadReport() {
        if (reportTask != null) {
            if (reportTask.isLoading()) {
                reportTask.cancel();
            }
        }

        String userName = UserManager.getCurrentUser(this).user_name;
        // The phone number is included only when the checkbox is ticked, and is an empty string
        // otherwise.
        String userPhone = phoneCheckBox.isChecked() ? UserManager.getCurrentUser(this).user_phone : "";
        String uploadUrls = joinUploadedUrls();
        String extraInfo = extraInfoEdit.getText().toString().trim();
        String sTime = new SimpleDateFormat("yyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis()));
        // City and address are joined with no separator.
        String address = cityEdit.getText().toString().trim()+addressEdit.getText().toString().trim();
        reportTask = new LostChildClueReportRequest(this, lostId, uploadUrls, userName, userPhone,
                sTime, address, extraInfo);
        reportTask.addListener(new LostChildrenSubmitListener(this));
        reportTask.startPlain();
    }

    void refreshImages() {

        // With two images, slot one shows path 0 and slot two shows path 1, and slot three becomes
        // visible with the add icon. With three images, all slots show photos and no add slot
        // remains.
        thumbnail2.setVisibility(View.GONE);
        thumbnail3.setVisibility(View.GONE);
        if (imagePaths.size() == 0) {
            thumbnail1.setImageResource(R.drawable.image_add);
        }
        for (int i = 0; i < imagePaths.size(); i++) {
            if (i == 0) {
                ImageUtils.displayImage(imagePaths.get(0), thumbnail1, displayOptions);
                thumbnail2.setVisibility(View.VISIBLE);
                thumbnail2.setImageResource(R.drawable.image_add);
            } else if (i == 1) {
                ImageUtils.displayImage(imagePaths.get(1), thumbnail2, displayOptions);
                thumbnail3.setVisibility(View.VISIBLE);
                thumbnail3.setImageResource(R.drawable.image_add);
            } else if (i == 2) {
                ImageUtils.displayImage(imagePaths.get(2), thumbnail3, displayOptions);
            }
        }

        updateSubmitState();
    }

    /**
     * Joins the uploaded URLs with commas and no trailing comma; for example, ["a","b"] gives
     * "a,b" and an empty list gives "".
     */
    public String joinUploadedUrls() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < uploadedUrls.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(uploadedUrls.get(i));
        }
        return sb.toString();
    }
}
