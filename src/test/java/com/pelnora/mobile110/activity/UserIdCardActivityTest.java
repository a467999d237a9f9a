package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.google.zxing.client.android.camera.CameraManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @Test
    public void capturesConfirmsSubmitsSeesTheQrCodeAndUnbinds() {
        UserIdCardActivity status = Robolectric.buildActivity(UserIdCardActivity.class).setup().get();
        AccountTestSupport.await(() -> status.findViewById(R.id.btn_take_photo) != null);
        status.findViewById(R.id.btn_take_photo).performClick();

        IdCardCameraActivity camera = AccountTestSupport.next(status, IdCardCameraActivity.class).get();
        shoot(camera);
        // the front is saved as an image file; the back comes next
        AccountTestSupport.await(() -> !camera.getViewModel().getFront().get());
        shoot(camera);
        AccountTestSupport.await(() -> shadowOf(camera).peekNextStartedActivity() != null);

        IdCardBindStep2Activity confirm = AccountTestSupport.next(camera, IdCardBindStep2Activity.class).get();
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
}
