/*
 * Image helpers for shrinking bitmaps and files, showing images through ImageLoader or Glide, and
 * sending a list of local paths one after another. compressToSize scales a bitmap with scaleBitmap
 * until its PNG encoding from bitmapToPngBytes fits a kilobyte budget, and saveBitmapAsJpg writes
 * the result to a temp file. compressAll starts a chain in which compressRecursive passes one path
 * to RequestManager.uploadFile. On success, ListLoadCallback stores the returned string and calls
 * compressRecursive for the next index, until all strings are joined with commas.
 */
package com.pelnora.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.api.RequestManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    /**
     * Shared defaults cache on disk and in memory and decode as RGB_565 with power-of-two
     * subsampling to cut memory use. The two-argument displayImage uses them.
     */
    public static DisplayImageOptions defaultOptions;
    static {
        defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build();

    }

    public static byte[] bitmapToPngBytes(Bitmap srcBp, boolean withRecycle) {
        // Returns null for a missing or recycled bitmap, so callers cannot rely on getting an
        // array.
        if (srcBp == null || srcBp.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored and the byte count depends only on
        // the pixels.
        srcBp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // With withRecycle set, the caller's bitmap is freed after encoding and must not be used
        // again.
        if (withRecycle) {
            srcBp.recycle();
            srcBp = null;
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
            baos = null;
        } catch (Exception e) {
        }

        return bytes;
    }


    /**
     * * 压缩大小
     *
     * @param size 压缩后的大小，单位：K (Byte / 1024)
     */
    public static Bitmap compressToSize(Bitmap bitmap, double size) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Size is in kilobytes, and the integer division drops the remainder; for example, 409,999
        // bytes count as 400 KB.
        double currentSize = bitmapToPngBytes(bitmap, false).length / 1024;
        Bitmap bmpTemp = bitmap;
        while (currentSize > size) {
            double rate = currentSize / size;
            // Dividing each side by the square root of the ratio divides the pixel count by the
            // ratio. For example, 1600 KB against a 400 KB target gives rate 4, which halves width
            // and height. The loop repeats because PNG size does not track pixel count exactly.
            bmpTemp = scaleBitmap(bmpTemp, bmpTemp.getWidth() / Math.sqrt(rate),
                    bmpTemp.getHeight() / Math.sqrt(rate));
            currentSize = bitmapToPngBytes(bmpTemp, false).length / 1024;
        }
        return bmpTemp;
    }

    /**
     * * @param width，缩放后的图片宽，像素
     *
     * @param height ，缩放后的图片高，像素
     */
    public static Bitmap scaleBitmap(Bitmap origin, double width, double height) {
        if (origin == null || origin.isRecycled() || width <= 0 || height <= 0) {
            return null;
        }
        float w = origin.getWidth();
        float h = origin.getHeight();
        Matrix matrix = new Matrix();
        // Each scale factor is target over current for its axis; for example, 1000x800 to 500x400
        // gives 0.5 and 0.5. The last argument turns on filtering.
        matrix.postScale((float) width / w, (float) height / h);
        return Bitmap.createBitmap(origin, 0, 0, (int) w, (int) h, matrix, true);
    }

    /**
     * 保存bitmap对象为一个jPG图片
     */
    public static String saveBitmapAsJpg(Bitmap bitmap) {
        String filePath = null;
        try {
            // The bitmap is first shrunk until its PNG form is at most 400 KB, then written as
            // JPEG at quality 100 to a temp path with no extension.
            bitmap = compressToSize(bitmap, 400);
            filePath = FileUtils.getTempFilePath();
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(filePath));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            // Null tells the caller that writing the file failed.
            filePath = null;
            e.printStackTrace();
        }

        return filePath;
    }

    /**
     * 区压缩一个文件
     *
     * @param origin 原始图片的path
     * @return 压缩图片的path
     */
    public static String compressImagePath(String origin) {
        // The path is chosen before compressing and is returned whatever ImageCompressor.compress
        // does.
        String compressImagePath = FileUtils.getTempFilePath();
        ImageCompressor.compress(origin, compressImagePath, 960, 960,
                60);
        return compressImagePath;
    }

    /**
     * 压缩一组图片
     *
     * @param origins 一组需要压缩图片的本地路径
     * @return 已经压缩好的图片的本地路径
     */
    public static List<String> compressImages(List<String> origins) {
        // The output paths keep the input order, with one new temp path for each input.
        List<String> compressImages = new ArrayList<String>();
        for (String origin : origins) {
            String imageSave = FileUtils.getTempFilePath();
            ImageCompressor.compress(origin, imageSave, 960, 960,
                    60);
            compressImages.add(imageSave);
        }
        return compressImages;
    }

    /**
     * 加载一个本地的资源图片
     *
     * @param uri       需要加载图片的路径（URL或者path路径）
     * @param imageView 加载后显示的imageView
     */
    public static void displayUri(Uri uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        try {
            if (listener == null) {
                // A null uri throws inside the try, and the exception is only printed.
                ImageLoader.getInstance().displayImage(uri.toString(), imageView, options);
            } else {
                ImageLoader.getInstance().displayImage(uri.toString(), imageView, options, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayImage(String uri, ImageView imageView) {
        displayImage(uri, imageView, defaultOptions);
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        displayImage(uri, imageView, options, null);
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        try {

            if (uri != null && uri.length() > 0 && uri.startsWith("/")) {
                uri = "file://" + uri;
            }
            if (AppUtils.hasStoragePermission()) {
                if (listener == null) {
                    ImageLoader.getInstance().displayImage(uri, imageView, options);
                } else {
                    ImageLoader.getInstance().displayImage(uri, imageView, options, listener);
                }
            } else {
                // Without storage permission the load goes through Glide instead of ImageLoader.
                Glide.with(PelnoRaApp.getInstance()).load(uri).centerCrop().into(imageView);
            }
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; both are
            // only printed.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取远程文件的字符串
     */
    public static void fetchRemoteString(String path, ResultCallback callback) {
        // The string the request delivers reaches callback through AdapterCallback, and a failure
        // calls onFailure.
        RequestManager.getInstance().uploadFile(path, (com.common.callback.ResultCallback) new AdapterCallback(callback));
    }

    public static void compressRecursive(List<String> list, int index, List<String> array, ResultCallback callback) {
        // Once index passes the last path, the collected strings are joined; for example, results
        // a and b build "a,b," and removing the trailing comma gives "a,b". An empty results list
        // would make deleteCharAt(-1) throw, which compressAll avoids for empty input.
        if (index >= list.size()) {

            StringBuilder totalString = new StringBuilder();
            for (String iterator : array) {
                totalString.append(iterator).append(",");
            }
            totalString.deleteCharAt(totalString.length() - 1);
            callback.onSuccess(totalString.toString());
        } else {
            // Each path is requested only after the previous one succeeds. The first failure calls
            // onFailure, and the remaining paths are never requested.
            fetchRemoteString(list.get(index), new ListLoadCallback(array, list, index, callback));
        }
    }

    /**
     * 将list中的所有图片压缩成远程服务器的字符串，并且拼接处理，多个图片以 “,”分割
     */
    public static void compressAll(List<String> list, ResultCallback callback) {
        // An empty list reports success with null rather than an empty string, and a null list
        // throws.
        if (list.size() <= 0) {
            callback.onSuccess(null);
        } else {
            // The results list starts empty, and ListLoadCallback fills it in path order.
            compressRecursive(list, 0, new ArrayList<String>(), new DelegatingCallback(callback));
        }
    }
}
