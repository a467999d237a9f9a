/*
 * Opens and configures camera 0, and exposes it and the chosen preview size through public fields.
 * openCamera must run first because it fills camera, previewWidth and previewHeight. The preview
 * methods and releaseCamera do nothing while camera is null. The preview size comes from
 * pickPreviewSize and the picture size from applyPictureSize. The display rotation comes from
 * getDisplayOrientation, which combines the screen rotation with the sensor's mounting angle.
 */
package com.pelnora.util;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;
import java.util.List;

public class CameraHelper {
    /**
     * Set to 0 in the constructor and never changed in this class, so it matches the
     * Camera.open(0) call.
     */
    private int cameraId;
    public Camera camera;
    public int previewHeight;
    public int previewWidth;

    public CameraHelper() {
        cameraId = 0;
    }

    // Picks the widest 16:9 size, or null if there is none
    private Camera.Size pickPreviewSize(List<Camera.Size> list) {
        Camera.Size size = null;
        for (Camera.Size aSize : list) {
            // The ratio must equal 1.7777778F exactly as a float, as 1920/1080 and 1280/720 do. A
            // size that is not 16:9, or is no wider than the current pick, is replaced by the
            // current pick, so the pick only grows in width.
            if ((float) aSize.width / (float) aSize.height != 1.7777778F || size != null && aSize.width <= size.width) {
                aSize = size;
            }
            size = aSize;
        }
        return size;
    }

    // Sets the picture size if supported, else the widest supported 16:9 picture size if any
    private void applyPictureSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        for (Camera.Size aSize : sizes) {
            if (aSize.width == width && aSize.height == height) {
                parameters.setPictureSize(width, height);
                return;
            }
        }
        Camera.Size wide = pickPreviewSize(sizes);
        if (wide != null) {
            parameters.setPictureSize(wide.width, wide.height);
        }
    }

    public Camera openCamera(Activity activity) {
        Camera camera1;
        try {
            camera = Camera.open(0);
            Camera.CameraInfo camerainfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, camerainfo);
            Camera.Parameters parameters = camera.getParameters();
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. The display orientation set
            // here is replaced below by getDisplayOrientation, while the rotation stays set for
            // captured pictures.
            if (activity.getResources().getConfiguration().orientation == 1) {
                camera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            Camera.Size size = pickPreviewSize(parameters.getSupportedPreviewSizes());

            if (size != null) {
                previewWidth = size.width;
                previewHeight = size.height;
                parameters.setPreviewSize(size.width, size.height);
                // The picture size follows the preview size when the camera supports it, so
                // pictures keep the preview's aspect.
                applyPictureSize(parameters, size.width, size.height);
            } else {
                // With no exact 16:9 size, 1920x1080 is requested for preview, and for picture if supported.
                previewWidth = 1920;
                previewHeight = 1080;
                parameters.setPreviewSize(1920, 1080);
                applyPictureSize(parameters, 1920, 1080);
            }
            // Replaces the 90 or 0 set above with a value that matches the current screen rotation
            // and the camera mounting.
            camera.setDisplayOrientation(getDisplayOrientation(activity));
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            // If the device rejects any value, setParameters throws and the catch below returns
            // null.
            camera.setParameters(parameters);
            return camera;
        } catch (Exception exception) {
            // Any exception during opening or configuring yields null instead of propagating to
            // the caller.
            return null;
        }
    }

    public void restartPreview() {
        if (this.camera != null) {
            // Stopping first makes startPreview begin a fresh preview on the surface already
            // attached.
            this.camera.stopPreview();
            this.camera.startPreview();
        }
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        if (camera != null) {
            try {
                // The texture must be attached before startPreview. An IOException from attaching
                // is printed, and the preview is not started.
                camera.setPreviewTexture(surfaceTexture);
                this.camera.startPreview();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    public int getDisplayOrientation(Activity activity) {
        Camera.CameraInfo camerainfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, camerainfo);
        int i = 0;
        // Display rotation constants 0 to 3 map to 0, 90, 180 and 270 degrees, and any other value
        // leaves 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            default:
                break;

            case 0:
                i = 0;
                break;

            case 1:
                i = 90;
                break;

            case 2:
                i = 180;
                break;

            case 3:
                i = 270;
                break;
        }
        // Facing 1 is the front camera, whose preview is mirrored, so the angles are summed and
        // then inverted. For example, sensor 270 and rotation 0 give (360 - 270) % 360 = 90.
        if (camerainfo.facing == 1) {
            return (360 - (camerainfo.orientation + i) % 360) % 360;
        } else {
            // For the back camera, sensor 90 with the screen rotated 90 gives (90 - 90 + 360) %
            // 360 = 0. Adding 360 keeps the result from going negative.
            return ((camerainfo.orientation - i) + 360) % 360;
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            // The preview callback is cleared before release, and camera is set to null so later
            // calls to these methods do nothing.
            camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }
}
