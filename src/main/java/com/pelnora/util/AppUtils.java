/*
 * Static helpers used across the app: number and date formatting, address text from a Baidu
 * location fix, string cleanup, bitmap-to-PNG encoding with optional downscaling, runtime
 * permission checks and a jump to the app's system settings page. Methods that need a Context but
 * take none use the PelnoRaApp instance, and toasts go through the ToastManager singleton. The
 * class keeps no state.
 */
package com.pelnora.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.pelnora.application.PelnoRaApp;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AppUtils {

    /**
     * 保留一位小数
     */
    public static double roundOneDecimal(double value) {
        // US symbols force '.' as the decimal separator, so Double.parseDouble can read the
        // formatted text back. The pattern keeps at most one fraction digit, so 2.34 becomes
        // "2.3".
        DecimalFormat format = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(format.format(value));
    }

    /**
     * Returns first unless it is exactly zero: (0, 5) gives 5, (3, 5) gives 3, and a negative
     * first is kept.
     */
    public static long firstNonZero(long first, long second) {
        long result = first;
        if (first == 0) {
            result = second;
        }
        return result;
    }

    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        // Removing the hyphens leaves the 32 hex digits of a random UUID.
        uuid = uuid.replaceAll("-","");
        return uuid;
    }

    /**
     * 把unix时间戳转成日期字符串
     */
    public static String formatDate(long timestampInSecond) {
        return formatTimestamp(timestampInSecond, "yyyy-MM-dd");
    }

    /**
     * 把unix时间戳转成用户自定义的字符串
     *
     * timestampInSecond，秒
     */
    public static String formatTimestamp(long timestampInSecond, String format) {
        // Uses the default locale and time zone. Seconds are multiplied by 1000 because Date takes
        // milliseconds, so 86400 with yyyy-MM-dd formats as 1970-01-02 in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestampInSecond * 1000));
    }

    public static String getAddress(BDLocation loc) {
        String address = "";
        // Only GPS and network fixes are read; a null location or any other type yields an empty
        // string.
        if(loc != null && (loc.getLocType() == BDLocation.TypeGpsLocation || loc.getLocType() == BDLocation.TypeNetWorkLocation)){
            String district = loc.getDistrict();
            String street = loc.getStreet();
            String streetNum = loc.getStreetNumber();
            // Joins district, street and number with no separators, skipping empty parts. When all
            // three are empty it falls back to the fix's full address string, if the fix has one.
            address = String.format("%s%s%s", StringUtil.isEmpty(district)?"":district
                    , StringUtil.isEmpty(street)?"":street
                    , StringUtil.isEmpty(streetNum)?"":streetNum);
            if(StringUtil.isEmpty(address)){
                if(loc.hasAddr()){
                    address = loc.getAddrStr();
                    if(StringUtil.isEmpty(address)){
                        address = "";
                    }
                } else {
                    address = "";
                }
            }
        }

        return address;
    }

    public static String getCity(BDLocation loc) {
        String city = "";
        if(loc != null && !StringUtil.isEmpty(loc.getCity())){
            city = loc.getCity();
        }
        return city;
    }

    /**
     * Keep only printable ASCII characters
     */
    public static String stripControlChars(String str) {
        StringBuilder stripped = new StringBuilder();
        // str must not be null, since its length is read. Tabs, newlines, DEL and all non-ASCII
        // characters are dropped.
        for (int i = 0, count = str.length(); i < count; i++) {
            char ch = str.charAt(i);
            if (ch > 31 && ch < 127) {
                stripped.append(ch);
            }
        }
        return stripped.toString();
    }

    /**
     * 若value为空则返回defaultValue
     */
    public static String defaultIfEmpty(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static void showToast(int stringId) {
        // The resource is resolved through the application instance, and display goes through the
        // shared ToastManager.
        ToastManager.getInstance().showToast(PelnoRaApp.getInstance().getString(stringId));
    }

    public static boolean isAppInstalled(Context context) {
        ApplicationInfo appInfo = null;
        final String pkgName = "com.pelnora.ningbo110";

        if (!TextUtils.isEmpty(pkgName)) {
            try {
                // A missing package throws NameNotFoundException, which leaves appInfo null, so
                // the method returns false.
                appInfo = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        return appInfo != null;
    }

    public static byte[] toPngBytes(Bitmap bitmap) {
        return toPngBytes(bitmap, 0);
    }

    public static byte[] toPngBytes(Bitmap bitmap, int maxSize) {
        // A maxSize of 0 or below skips scaling and encodes the bitmap as given.
        Bitmap input = maxSize > 0 ? scaleBitmap(bitmap, maxSize) : bitmap;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 80 has no effect on the output.
        input.compress(Bitmap.CompressFormat.PNG, 80, stream);
        return stream.toByteArray();
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
        final int lenMax = 1000;
        // Each side is capped at sqrt(maxSize * 1000) pixels, so a maxSize of 1000 caps both sides
        // at 1000.
        double maxWlen = Math.sqrt(maxSize * lenMax);
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if(bw > maxWlen || bh > maxWlen){
            // 按较小的比例缩放，使宽高都不超过maxWlen
            double scale = Math.min(maxWlen / bw, maxWlen / bh);
            Matrix matrix = new Matrix();
            matrix.postScale((float) scale, (float) scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }

    public static String formatThousands(int input){
        // Groups digits in threes with the default locale's separator, so 1234567 becomes
        // 1,234,567 where the locale groups with commas.
        DecimalFormat df = new DecimalFormat(",###");
        return df.format(input);
    }

    public static boolean hasStoragePermission() {
        int permissionCheck1 = ContextCompat.checkSelfPermission(PelnoRaApp.getInstance(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck2 = ContextCompat.checkSelfPermission(PelnoRaApp.getInstance(),
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // Storage counts as granted only when both the read and the write permission are held.
        return (permissionCheck1 == PackageManager.PERMISSION_GRANTED && permissionCheck2 == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasCallPhonePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(PelnoRaApp.getInstance(),
                Manifest.permission.CALL_PHONE);

        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasSmsPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(PelnoRaApp.getInstance(),
                Manifest.permission.SEND_SMS);

        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", PelnoRaApp.getInstance().getPackageName(), null);
        intent.setData(uri);
        PelnoRaApp.getInstance().startActivity(intent);
    }
}
