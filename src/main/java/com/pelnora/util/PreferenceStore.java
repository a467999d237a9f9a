/*
 * Keeps the app's small persisted settings in one SharedPreferences file. They are read and
 * written through the Context-taking helpers near the end, whose shorter forms use the application
 * instance. Each public accessor pairs a fixed key with a default: strings default to empty text,
 * and ints and booleans take the default each getter passes. License data is kept per user by
 * appending UserManager.getCachedUserId() to the key. Lists and license details are stored as Gson
 * JSON strings.
 */
package com.pelnora.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.config.FingerPrintConfig;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PreferenceStore {
    public static void setActivityId(String activityId) {
        setStringPref("activity_id", activityId);
    }

    /**
     * The one-time tip flags are stored inverted. The key reads false until the matching mark
     * method writes true, so should-show is true on a fresh install and false after marking.
     */
    public static boolean shouldShowWzcxTip() {
        return !getBoolPref("wzcx_tip", false);
    }

    public static void markWzcxTipShown() {
        setBoolPref("wzcx_tip", true);
    }

    public static void setApkUrl(String url) {
        setStringPref("apk_url", url);
    }

    public static void setLicenseQid(String licenseQid) {
        // The key ends with the cached user id, so each user keeps a separate value. A different
        // cached id at read time finds nothing and gets empty text.
        setStringPref("license_qid" + UserManager.getCachedUserId(), licenseQid);
    }

    public static void setLicenseItemId(String licenseItemId) {
        setStringPref("license_item_id" + UserManager.getCachedUserId(), licenseItemId);
    }

    public static void setLuaScript(String script) {
        setStringPref("lua_script", script);
    }

    public static String getApkUrl() {
    return getStringPref("apk_url");
  }

    public static String getLicenseItemId() {
        return getStringPref("license_item_id" + UserManager.getCachedUserId());
    }

    public static String getLicenseQid() {
        return getStringPref("license_qid" + UserManager.getCachedUserId());
    }

    public static String getLuaLibVersion() {
        return getStringPref("lua_lib_v");
    }

    public static String getLuaScript() {
    return getStringPref("lua_script");
  }

    /**
     * Returns null when nothing is stored for the current user; otherwise Gson rebuilds the bean
     * from the JSON written by saveLicenseDetail.
     */
    public static LicenseDetailBean getLicenseDetail() {
        String json = getStringPref("license_json" + UserManager.getCachedUserId());
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LicenseDetailBean.class);
    }

    public static void setLuaLibVersion(String version) {
        setStringPref("lua_lib_v", version);
    }

    /**
     * Gson turns a null bean into the text "null", which getLicenseDetail parses back to null.
     */
    public static void saveLicenseDetail(LicenseDetailBean bean) {
        String json = new Gson().toJson(bean);
        PreferenceStore.setStringPref("license_json" + UserManager.getCachedUserId(), json);
    }

    public static void saveCarImageList(List<String> imgUrlList) {
        String json = new Gson().toJson(imgUrlList);
        PreferenceStore.setStringPref("wznc_car_img_list", json);
    }

    public static void setPushEnabled(boolean enabled) {
        // Stored under the key named by FingerPrintConfig.fingerPrinterKey, and off by default.
        setBoolPref(FingerPrintConfig.fingerPrinterKey, enabled);
    }

    public static boolean isPushEnabled() {
        return getBoolPref(FingerPrintConfig.fingerPrinterKey, false);
    }

    public static void setWzcxCarPro(String city) {
        setStringPref("wzcx_car_pro", city);
    }

    public static void setGestureLock(boolean enabled) {
        setBoolPref("gesture_lock", enabled);
    }

    public static boolean isGestureLockEnabled() {
        return getBoolPref("gesture_lock", false);
    }

    public static void setCarPlateNum(String plateNum) {
        setStringPref("wznc_car_plate_num", plateNum);
    }

    public static void setLuaKey(String keyValue) {
        setStringPref("lua_key", keyValue);
    }

    public static String getLuaKey() {
        // An empty or missing key is reported as "-1" rather than as empty text.
        String key = getStringPref("lua_key");
        return TextUtils.isEmpty(key) ? "-1" : key;
    }

    public static void setCarPlateColor(int color) {
        setIntPref("wznc_car_plate_color", color);
    }

    public static void setCarYellowType(int type) {
        setIntPref("wznc_car_yellow_type", type);
    }

    public static void setCarHintMessage(String hintMessage) {
        setStringPref("wznc_car_hint_mes", hintMessage);
    }

    public static void setCarPlateColorMessage(String carPlateColorMessage) {
        setStringPref("wznc_car_plate_color_mes", carPlateColorMessage);
    }

    public static void setCarYellowMessage(String yellowMessage) {
        setStringPref("wznc_car_yellow_mes", yellowMessage);
    }

    public static void setCarAddress(String carAddress) {
        setStringPref("wznc_car_address", carAddress);
    }

    public static void disableFaceMark() {
        setBoolPref("face_mark", false);
    }

    public static boolean isFaceMarkEnabled() {
        // Defaults to true, so it stays on until disableFaceMark writes false. No method here sets
        // it back to true.
        return getBoolPref("face_mark", true);
    }

    public static String getCarPlateNum() {
        return getStringPref("wznc_car_plate_num");
    }

    public static int getCarPlateColor() {
        // When nothing is stored, plate colour reads as 1 and yellow type as 0.
        return getIntPref("wznc_car_plate_color", 1);
    }

    public static int getCarYellowType() {
        return getIntPref("wznc_car_yellow_type", 0);
    }

    public static String getCarHintMessage() {
        return getStringPref("wznc_car_hint_mes");
    }

    public static String getCarPlateColorMessage() {
        return getStringPref("wznc_car_plate_color_mes");
    }

    public static String getCarYellowMessage() {
        return getStringPref("wznc_car_yellow_mes");
    }

    public static String getCarAddress() {
        return getStringPref("wznc_car_address");
    }

    /**
     * Starts from an empty mutable list, so callers get an empty list rather than null when
     * nothing is saved. StringListTypeToken supplies the List<String> type Gson needs.
     */
    public static List<String> getCarImageList() {
        List<String> imgUrlList = new ArrayList<>();
        String json = getStringPref("wznc_car_img_list");
        if (!TextUtils.isEmpty(json)) {
            imgUrlList = new Gson().fromJson(json, new StringListTypeToken().getType());
        }
        return imgUrlList;
    }

    private static SharedPreferences getPrefs(Context context) {
        // Every accessor uses this one file name. MODE_MULTI_PROCESS asks Android to reload the
        // file if another process may have changed it.
        return context.getSharedPreferences("com.pelnora.mobile110", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static String getWzcxCarPro() {
        String city = getStringPref("wzcx_car_pro");
        // The province text defaults to 浙 when nothing is saved.
        return TextUtils.isEmpty(city) ? "浙" : city;
    }

    public static void setDebugBaseUrl(String url) {
        setStringPref("DEBUG_BASE_URL", url);
    }

    /**
     * The shorter forms use the application singleton as the context, so callers need no activity.
     */
    public static void setStringPref(String key, String value) {
        setStringPref(PelnoRaApp.getInstance(), key, value);
    }

    public static void setStringPref(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so a setter returns only after its
        // write has been attempted.
        editor.commit();
    }

    public static String getStringPref(String key) {
        return getStringPref(PelnoRaApp.getInstance(), key);
    }

    public static String getStringPref(Context context, String key) {
        SharedPreferences prefs = getPrefs(context);
        // A missing key reads as empty text, never null, and the TextUtils.isEmpty checks above
        // depend on that.
        return prefs.getString(key, "");
    }

    public static void setIntPref(String key, int value) {
        setIntPref(PelnoRaApp.getInstance(), key, value);
    }

    public static void setIntPref(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getIntPref(String key, int defValue) {
        return getIntPref(PelnoRaApp.getInstance(), key, defValue);
    }

    public static int getIntPref(Context context, String key, int defValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getInt(key, defValue);
    }

    public static void setBoolPref(String key, boolean value) {
        setBoolPref(PelnoRaApp.getInstance(), key, value);
    }

    public static void setBoolPref(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns a boxed Boolean, which the callers above unbox when they apply !.
     */
    public static Boolean getBoolPref(String key, boolean defaultValue) {
        return getBoolPref(PelnoRaApp.getInstance(), key, defaultValue);
    }

    public static Boolean getBoolPref(Context context, String key, boolean defValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getBoolean(key, defValue);
    }

    public static int getActiveTime() {
        return getIntPref("active_time", 0);
    }

    public static void setActiveTime(int activeTime) {
        setIntPref("active_time", activeTime);
    }

    public static boolean shouldShowFirstFromHome() {
        return !getBoolPref("wzcx_first_from_home", false);
    }

    public static void markFirstFromHome() {
        setBoolPref("wzcx_first_from_home", true);
    }

    public static boolean shouldShowFirstLoginFromHome() {
        return !getBoolPref("wzcx_first_login_from_home", false);
    }

    public static void markFirstLoginFromHome() {
        setBoolPref("wzcx_first_login_from_home", true);
    }

    public static boolean shouldShowFirstFromMore() {
        return !getBoolPref("wzcx_first_from_more", false);
    }

    public static void markFirstFromMore() {
        setBoolPref("wzcx_first_from_more", true);
    }

    public static boolean shouldShowFirstLoginFromMore() {
        return !getBoolPref("wzcx_first_login_from_more", false);
    }

    public static void markFirstLoginFromMore() {
        setBoolPref("wzcx_first_login_from_more", true);
    }

    public static boolean shouldShowUserLabels() {
        return !getBoolPref("user_labels", false);
    }

    public static void markUserLabelsShown() {
        setBoolPref("user_labels", true);
    }
}
