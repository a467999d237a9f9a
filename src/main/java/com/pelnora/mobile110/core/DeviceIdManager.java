/*
 * Keeps a device id registered with the server through an AppInitRequest. When the caller has no
 * id, a temporary one is generated and persisted. When a different id arrives, any request in
 * flight is cancelled and a new one is started. The request result either adopts the udid the
 * server returns or, for two specific error codes, logs the user out; in both cases the pending id
 * is cleared.
 */
package com.pelnora.mobile110.core;

import android.content.Context;
import android.text.TextUtils;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.request.AppInitRequest;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.StringUtil;

import java.util.UUID;

public class DeviceIdManager implements DataStatusListener {
    private static DeviceIdManager instance;
    private Context context;
    private AppInitRequest tokenRequest;
    /**
     * Id confirmed by the last successful request.
     */
    private String deviceId;
    /**
     * Id sent in the request still in flight. It is empty or null when nothing is pending, which
     * lets registerDeviceId skip duplicate calls.
     */
    private String pendingDeviceId;

    public DeviceIdManager() {
        super();
        context = PelnoRaApp.getAppContext();
    }

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reuses the stored temporary id so it survives restarts. Only the first call generates one,
     * as "#AND#" followed by a random UUID string.
     */
    private String createTemporaryUdid() {
        String udid = PreferenceStore.getStringPref(context, "temporary_udid");
        if (TextUtils.isEmpty(udid)) {
            udid = "#AND#" + UUID.randomUUID().toString();
            PreferenceStore.setStringPref(context, "temporary_udid", udid);
        }
        return udid;
    }

    /**
     * True only for ids that start with the temporary prefix; null gives false.
     */
    public static boolean isTemporaryUdid(String udid) {
        if (udid == null) {
            return false;
        }
        return udid.startsWith("#AND#");
    }


    @Override
    public void DataStatusChanged(RequestThread request, int status, int errorCode) {
        if (status == 0) {
            // On success the udid returned by the server replaces the id that was sent, and
            // UserManager is given it too.
            deviceId = tokenRequest.getUdid();
            UserManager.setDeviceId(context, deviceId);
        } else {
            if (errorCode == 6010 || errorCode == 6002) {
                UserManager.logout(context);
            }
        }
        // Clearing this after a failure lets a later call without an id start a new temporary
        // registration, because deviceId is still empty.
        pendingDeviceId = "";
    }

    public void registerDeviceId(String currDeviceId) {
        if (StringUtil.isEmpty(currDeviceId)) {
            // With no id given, a request starts only when nothing is confirmed or pending, so
            // repeated empty calls don't stack requests.
            if (StringUtil.isEmpty(deviceId) && StringUtil.isEmpty(pendingDeviceId)) {
                pendingDeviceId = createTemporaryUdid();
                UserManager.setDeviceId(context, pendingDeviceId);
                tokenRequest = new AppInitRequest(context, pendingDeviceId);
                tokenRequest.addListener(this);
                tokenRequest.startDirect();
            }
        } else {
            // Repeating the confirmed or pending id does nothing; any other id replaces the
            // pending request.
            if (currDeviceId.equals(deviceId) || currDeviceId.equals(pendingDeviceId)) {
                return;
            }
            pendingDeviceId = currDeviceId;
            if (tokenRequest != null) {
                tokenRequest.cancel();
            }
            // The id is stored in UserManager before the server answers, so it is used right away.
            UserManager.setDeviceId(context, pendingDeviceId);
            tokenRequest = new AppInitRequest(context, currDeviceId);
            tokenRequest.addListener(this);
            tokenRequest.startDirect();
        }
    }

}
