package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.ViewIds;
import com.pelnora.mobile110.fragment.UserIdCardFailFragment;
import com.pelnora.mobile110.fragment.UserIdFaceFailFragment;
import com.google.zxing.client.android.camera.CameraManager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowDialog;

/**
 * 实名认证: both sides of the card from the camera (the device hands over its frames, saved as
 * image files), the recognised data confirmed and sent, the review's status, the identity QR code
 * and its scan, unbinding.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = UserIdCardActivityTest.CameraPreview.class)
public class UserIdCardActivityTest {

    /** The camera's preview frame: the device hands over the photo in this file. */
    @Implements(TextureView.class)
    public static class CameraPreview extends ShadowView {
        static String photo;

        @Implementation
        protected Bitmap getBitmap() {
            return BitmapFactory.decodeFile(photo);
        }
    }

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();
    private ActivityController<UserIdCardActivity> screen;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // the phone's back camera
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 180, 150));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CameraPreview.photo = photo.getPath();
        support.logIn("13900001111");
    }

    private static void shoot(IdCardCameraActivity camera) {
        camera.findViewById(ViewIds.idCardCameraCapture).performClick();
        AccountTestSupport.await(() -> camera.getViewModel().getTaked().get());
        camera.findViewById(ViewIds.idCardCameraConfirm).performClick();
    }

    /** The status screen; closed after the test (it would take the next test's events). */
    private UserIdCardActivity open() {
        screen = Robolectric.buildActivity(UserIdCardActivity.class).setup();
        return screen.get();
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    /** "take a photo": both sides of the card; the screen confirming what was read. */
    private static IdCardBindStep2Activity capture(UserIdCardActivity status) {
        AccountTestSupport.await(() -> status.findViewById(R.id.btn_take_photo) != null);
        status.findViewById(R.id.btn_take_photo).performClick();

        IdCardCameraActivity camera = AccountTestSupport.next(status, IdCardCameraActivity.class).get();
        shoot(camera);
        // the front is saved as an image file; the back comes next
        AccountTestSupport.await(() -> !camera.getViewModel().getFront().get());
        shoot(camera);
        AccountTestSupport.await(() -> shadowOf(camera).peekNextStartedActivity() != null);

        return AccountTestSupport.next(camera, IdCardBindStep2Activity.class).get();
    }

    @Test
    public void capturesConfirmsSubmitsSeesTheQrCodeAndUnbinds() {
        UserIdCardActivity status = open();
        IdCardBindStep2Activity confirm = capture(status);
        String number = ((TextView) confirm.findViewById(ViewIds.idCardNumber)).getText().toString();
        String name = ((EditText) confirm.findViewById(ViewIds.idCardName)).getText().toString();
        assertTrue(number, com.pelnora.server.IdentityRoutes.REGISTER.containsKey(number));
        assertEquals(com.pelnora.server.IdentityRoutes.REGISTER.get(number).name, name);
        confirm.findViewById(ViewIds.idCardSubmit).performClick();
        AccountTestSupport.await(confirm::isFinishing);

        // the submitted card is under review, then passes
        AccountTestSupport.await(() -> status.findViewById(R.id.verifying).getVisibility() == View.VISIBLE);
        status.refreshIdStatus();
        AccountTestSupport.await(() -> status.findViewById(R.id.qrcode_image_view) != null
                && ((ImageView) status.findViewById(R.id.qrcode_image_view)).getDrawable() != null);
        assertEquals(View.VISIBLE, status.findViewById(R.id.unbind).getVisibility());

        // the code scanned (I7): the person it names
        File code = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcode.png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            ((BitmapDrawable) ((ImageView) status.findViewById(R.id.qrcode_image_view)).getDrawable()).getBitmap()
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        CameraManager.setTestFrame(code.getPath());
        CommonScanActivity scan = Robolectric.buildActivity(CommonScanActivity.class).setup().get();
        AccountTestSupport.await(scan::isFinishing);
        CameraManager.setTestFrame(null);
        IdCardInfoActivity info = AccountTestSupport.next(scan, IdCardInfoActivity.class).get();
        assertEquals(name, ((TextView) info.findViewById(ViewIds.idCardInfoName)).getText().toString());
        assertEquals(number, ((TextView) info.findViewById(ViewIds.idCardInfoNumber)).getText().toString());

        status.findViewById(R.id.unbind).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(() -> status.findViewById(R.id.btn_take_photo) != null);
        assertEquals(View.GONE, status.findViewById(R.id.unbind).getVisibility());
    }

    /** A request of another user to the server, with that user's token. */
    private String call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(support.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Submits the card; the review's result once the review is done. */
    private static Fragment review(UserIdCardActivity status, IdCardBindStep2Activity confirm) {
        confirm.findViewById(ViewIds.idCardSubmit).performClick();
        AccountTestSupport.await(confirm::isFinishing);
        AccountTestSupport.await(() -> status.findViewById(R.id.verifying).getVisibility() == View.VISIBLE);
        status.refreshIdStatus();
        AccountTestSupport.await(() -> status.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && status.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        return status.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The link the failed review's reason ends with, tapped. */
    private static String tapLink(Fragment failed) {
        TextView reason = (TextView) failed.getView().findViewById(R.id.reason);
        Spanned text = (Spanned) reason.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        link.onClick(reason);
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }

    /**
     * The review decides from the card sent: a card another user is verified with offers the
     * appeal; data other than the register's offers the photo uploaded by hand, which then asks
     * for the face check.
     */
    @Test
    public void failedReviewsLeadToAppealUploadAndFaceCheck() throws Exception {
        UserIdCardActivity status = open();
        IdCardBindStep2Activity confirm = capture(status);
        String number = ((TextView) confirm.findViewById(ViewIds.idCardNumber)).getText().toString();
        String name = ((EditText) confirm.findViewById(ViewIds.idCardName)).getText().toString();
        // another user is verified with this card
        String other = support.server.users().login(support.server.users().register("13900001112"), "other-device");
        call("POST", "v3/idcard/attest/apply", other, "{\"idNo\":\"" + number + "\",\"realName\":\"" + name + "\"}");
        call("GET", "v3/idcard/attest/apply/status", other, null);
        call("GET", "v3/idcard/attest/apply/status", other, null);

        Fragment taken = review(status, confirm);
        assertTrue(taken instanceof UserIdCardFailFragment);
        assertEquals("这里进行申诉", tapLink(taken));
        assertEquals(FaceAppealActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());

        // the other user gives it up; the card again, with an address the register doesn't hold
        call("GET", "user/idcard/unbind", other, null);
        taken.getView().findViewById(R.id.btn_resend).performClick();
        confirm = capture(status);
        ((EditText) confirm.findViewById(ViewIds.idCardAddress)).setText("浙江省宁波市海曙区中山西路2号");
        Fragment unlike = review(status, confirm);
        assertTrue(unlike instanceof UserIdCardFailFragment);
        assertEquals("手动上传照片", tapLink(unlike));

        // I4: the front's photo uploaded by hand
        Intent open = shadowOf(status).getNextStartedActivity();
        UserIdCardFrontActivity front = Robolectric.buildActivity(UserIdCardFrontActivity.class, open).setup().get();
        front.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra(UserIdCardChooseImageActivity.KEY_DATA, CameraPreview.photo));
        front.findViewById(R.id.btn_upload).performClick();
        AccountTestSupport.await(front::isFinishing);
        shadowOf(status).receiveResult(open, Activity.RESULT_OK, null);
        status.refreshIdStatus();
        AccountTestSupport.await(() -> status.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        status.refreshIdStatus();
        AccountTestSupport.await(() -> status.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UserIdFaceFailFragment
                && status.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);

        // I5: the face check
        status.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.btn_resend).performClick();
        assertEquals(FaceCheckActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }
}
