package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelnora.server.MessageRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** M6: the camera films a QR code; the server says where it leads and that screen opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        shadowOf((android.app.Application) support.context).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        CameraManager.setTestFrame(null);
    }

    @Test
    public void scannedCodeOpensItsPage() throws Exception {
        support.logIn("13800000003");
        MessageRoutes.of(support.server).scanTargets.put("PELNORA-QR-0001", "gopage://feedback?type=1");
        BitMatrix matrix = new QRCodeWriter().encode("PELNORA-QR-0001", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(support.context.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CameraManager.setTestFrame(file.getPath());

        ActivityController<CommonScanActivity> scan = Robolectric.buildActivity(CommonScanActivity.class).setup();
        AccountTestSupport.await(() -> scan.get().isFinishing());
        Intent next = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
    }
}
