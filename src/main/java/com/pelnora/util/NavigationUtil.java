/*
 * Launches external apps for the user: a driving route in Baidu Maps or Amap, WeChat, a URL
 * viewer, the dialer, and the download and install of an updated APK. Route launches start from
 * the last location held by LocationHelper and build each map app's own URI, and exceptions inside
 * them become toasts. downloadApk sets the downloading flag, which ApkInstallListener clears when
 * the FileDownloader task finishes, so only one self-update download runs at a time.
 */
package com.pelnora.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.pelnora.application.PelnoRaApp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

public class NavigationUtil {
    /**
     * Shared with ApkInstallListener; it is true from the moment a download starts until its
     * finish listener runs.
     */
    static boolean downloading = false;
    public static void navigateTo(double ilat, double ilng, String name) {
        // Baidu Maps is preferred when both apps are found; with neither, only a toast is shown.
        if (isAppInstalled("com.baidu.BaiduMap")) {
            navigateBaiduMap(ilat, ilng, name);
        } else if (isAppInstalled("com.autonavi.minimap")) {
            navigateAmap(ilat, ilng, name);
        } else {
            ToastManager.getInstance().showToast("仅支持百度地图和高德地图");
            return;
        }
    }

    public static void openWeChat(Activity context) {
        try {
            // The same app id string is passed to createWXAPI and to registerApp. Any exception
            // from the SDK is shown as a toast.
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            if (api.isWXAppInstalled()) {
                api.openWXApp();
            } else {
                ToastManager.getInstance().showToast("没有安装微信");
            }
        } catch (Exception e) {
            ToastManager.getInstance().showToast("微信内部错误");
            e.printStackTrace();
        }
    }

    public static void openUrl(Activity context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void dial(String number) {
        // Only the text before the first space is dialed; for example, "0571 123" dials 0571.
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        String phone = number.split(" ")[0];

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // NEW_TASK is required because the application context, not an activity, starts the
        // dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        PelnoRaApp.getInstance().startActivity(intent);
    }

    public static void navigateBaiduMap(double ilat, double ilng, String name) {
        try {
            // If getLastLocation returned null, the calls below would throw, and the catch would
            // show the error toast.
            BDLocation location = LocationHelper.getInstance().getLastLocation();
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            String startName = location.getAddrStr();
            StringBuilder intentStr = new StringBuilder();
            // The origin uses the device location as it is, while the destination arguments are
            // divided by 1E06; for example, 30250000 becomes 30.25.
            intentStr.append("intent://map/direction?")
                    .append("origin=latlng:")
                    .append(lat)
                    .append(",")
                    .append(lng)
                    .append("|name:").append(startName)
                    .append("&destination=latlng:")
                    .append(ilat / 1E06)
                    .append(",")
                    .append(ilng / 1E06)
                    .append("|name:").append(name).append("&mode=driving")
                    .append("&referer=Autohome|GasStation")
                    .append("#Intent;")
                    .append("scheme=bdapp;package=com.baidu.BaiduMap;end");
            Intent intent = Intent.getIntent(intentStr.toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PelnoRaApp.getInstance().startActivity(intent);
        } catch (Exception e) {
            ToastManager.getInstance().showToast("百度地图内部错误");
            e.printStackTrace();
        }
    }

    public static boolean isAppInstalled(String packageName) {
        // Tests for the package's folder under /data/data instead of querying the package manager.
        return new File("/data/data/" + packageName).exists();
    }

    public static void navigateAmap(double ilat, double ilng, String name) {
        try {
            BDLocation location = LocationHelper.getInstance().getLastLocation();
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            String startName = location.getAddrStr();

            StringBuilder intentStr = new StringBuilder();
            // Amap takes the same data as query parameters: start name and coordinates from the
            // last location, and the destination divided by 1E06 as in navigateBaiduMap.
            intentStr.append("androidamap://route?")
                    .append("sourceApplication=mobile110")
                    .append("&sname=").append(startName)
                    .append("&slat=").append(lat)
                    .append("&slon=").append(lng)
                    .append("&dname=").append(name)
                    .append("&dlat=").append(ilat / 1E06)
                    .append("&dlon=").append(ilng / 1E06)
                    .append("&dev=1&style=2&m=0&t=2");
            Intent intent = Intent.getIntent(intentStr.toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PelnoRaApp.getInstance().startActivity(intent);
        } catch (Exception e) {
            ToastManager.getInstance().showToast("高德地图内部错误");
            e.printStackTrace();
        }
    }

    public static void downloadApk(String url) {
        // An empty URL, or a download already in progress, is ignored.
        if (TextUtils.isEmpty(url) || downloading) {
            return;
        }

        // The download always goes to the same self.apk path, and any earlier copy is deleted
        // first.
        String apkPath = FileUtils.getAppDirectory() + File.separator + "self.apk";
        final File file = new File(apkPath);
        if (file.exists()) {
            file.delete();
        }
        downloading = true;
        // All other FileDownloader tasks are paused before this one starts.
        com.liulishuo.filedownloader.FileDownloader.getImpl().pauseAll();
        com.liulishuo.filedownloader.FileDownloader.getImpl().create(url).setPath(apkPath).setListener(new DownloadTaskAdapter())
                .addFinishListener(new ApkInstallListener(file, apkPath)).start();

    }

}
