package com.pelnora.mobile110.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.common.activity.TActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;
import com.pelnora.mobile110.api.RequestManager;

import java.io.IOException;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * A QR scanner: the camera's preview frames are decoded (ZXing) off the main thread until one
 * holds a code; the code goes to un/scan/sign and the answer's url is routed (ScanResultCallback).
 * Needs the camera permission (request 100); subclasses give the layout and the permission
 * outcomes.
 */
public abstract class BaseScanActivity extends TActivity implements Handler.Callback {

    private static final int MSG_DECODE = 1;
    private static final int MSG_DECODED = 2;
    private static final int MSG_DECODE_FAILED = 3;

    View loading;
    private CameraManager cameraManager;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper(), this);
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean scanning;

    public abstract int getLayoutId();

    public abstract void onPermissionFail();

    public abstract void onPermissionSuccess();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        content.addView(new SurfaceView(this), 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        content.addView(loading, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        cameraManager = new CameraManager(getApplication());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.with(this)
                    .addRequestCode(100)
                    .permissions(Manifest.permission.CAMERA)
                    .request();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper(), this);
        try {
            SurfaceView surface = (SurfaceView) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            cameraManager.openDriver(surface.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        cameraManager.startPreview();
        scanning = true;
        cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
    }

    @Override
    protected void onPause() {
        scanning = false;
        cameraManager.stopPreview();
        cameraManager.closeDriver();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
        }
        super.onPause();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DECODE: {
                // on the decode thread
                Result result = null;
                try {
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                            cameraManager.buildLuminanceSource((byte[]) msg.obj, msg.arg1, msg.arg2))));
                } catch (ReaderException e) {
                    // no code in this frame
                } finally {
                    reader.reset();
                }
                if (result != null) {
                    mainHandler.obtainMessage(MSG_DECODED, result).sendToTarget();
                } else {
                    mainHandler.sendEmptyMessage(MSG_DECODE_FAILED);
                }
                return true;
            }
            case MSG_DECODED:
                if (scanning) {
                    scanning = false;
                    handleDecode((Result) msg.obj);
                }
                return true;
            case MSG_DECODE_FAILED:
                if (scanning && decodeHandler != null) {
                    cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
                }
                return true;
        }
        return false;
    }

    /** A code was read: its text goes to the server. */
    protected void handleDecode(Result result) {
        cameraManager.stopPreview();
        loading.setVisibility(View.VISIBLE);
        requestUrlInner(result.getText(), null);
    }

    /** Asks the server where the code leads; param is the sid of an earlier answer not yet ready. */
    void requestUrlInner(String text, String param) {
        RequestManager.getInstance().scanCode(text, param, new ScanResultCallback(this, text, param));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
