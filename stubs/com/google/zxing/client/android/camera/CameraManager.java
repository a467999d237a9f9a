// Stand-in for the camera manager of ZXing's Android client (com.google.zxing.client.android.camera,
// not served; under the test host there is no camera). The camera is a device: the preview frames
// it hands out are made from an image file (setTestFrame), as a camera would film that image: the
// luminance (Y) plane of an NV21 frame, delivered as ZXing's preview callback does
// (handler message: what, arg1 width, arg2 height, obj the frame bytes), about 10 frames a second.
// With no image set the camera films nothing (no frame is delivered).
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

public final class CameraManager {
    private static final long FRAME_INTERVAL_MS = 100;
    private static volatile String testFrame;

    private final Context context;
    private boolean open;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    /** The image the camera films from now on (null: nothing). */
    public static void setTestFrame(String imagePath) {
        testFrame = imagePath;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void closeDriver() {
        previewing = false;
        open = false;
    }

    public synchronized void startPreview() {
        if (open) {
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    /** The next preview frame goes to the handler as message what (arg1 width, arg2 height, obj data). */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        final String path = testFrame;
        if (!previewing || handler == null || path == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (CameraManager.this) {
                    if (!previewing) {
                        return;
                    }
                }
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    return;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // NV21: the Y plane, then the interleaved VU plane (grey)
                byte[] frame = new byte[width * height * 3 / 2];
                for (int i = 0; i < pixels.length; i++) {
                    int p = pixels[i];
                    int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                    frame[i] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                }
                for (int i = pixels.length; i < frame.length; i++) {
                    frame[i] = (byte) 128;
                }
                handler.obtainMessage(what, width, height, frame).sendToTarget();
            }
        }, FRAME_INTERVAL_MS);
    }

    /** The whole frame as ZXing reads it. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
