package com.pelnora.mobile110.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.MoveDialogActivity;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.MoveStatusInfo;
import com.pelnora.mobile110.model.UserBaiduLocInfo;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.request.LocationUploadRequest;
import com.pelnora.mobile110.request.MoveDelayRequest;
import com.pelnora.mobile110.request.MoveEndRequest;
import com.pelnora.mobile110.request.MoveMessageRequest;
import com.pelnora.util.AppInfo;
import com.pelnora.util.AppLogger;
import com.pelnora.util.LocationCallback;
import com.pelnora.util.LocationResult;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ScanLocationHelper;
import com.pelnora.util.StringUtil;

import java.util.ArrayList;

/**
 * 行程守护服务: keeps the guarded walk or drive of the user (MoveStatusInfo, saved so it outlives
 * the process), follows the location while it lasts, reports each fix, delays and ends it on the
 * server, and prompts on arrival and on timeout through MoveDialogActivity. The session state
 * (UserManager: 0 none, 1 walk, 2 car) and key (the move id) mirror it.
 */
public class Mobile110Service extends Service implements LocationCallback {

    private static final String TAG = "Mobile110Service";
    private static final String KEY_MOVE_STATUS = "key_move_status";

    /** onCode: the user arrived and ended the move. */
    public static final int END_ARRIVED = 100;
    /** onCode: the move was ended before arriving. */
    public static final int END_CANCELED = 110;

    /** One delay adds ten minutes. */
    static final int DELAY_SECONDS = 600;
    /** Walks arrive within 100 m of the destination, drives within 200 m. */
    private static final int WALK_REACH_METERS = 100;
    private static final int CAR_REACH_METERS = 200;
    private static final int LOCATION_SPAN = 10 * 1000;

    private final ServiceBinder binder = new ServiceBinder(this);
    private final ArrayList<MoveCallback> callbacks = new ArrayList<MoveCallback>();
    private final ArrayList<BDLocation> trackLocations = new ArrayList<BDLocation>();
    private final Handler handler = new Handler();
    private MoveStatusInfo moveStatus;
    private ScanLocationHelper locationHelper;
    /** The end time the timeout prompt was last shown for; a delay moves the end time on. */
    private long promptedEndTime;
    private boolean reachPrompted;

    private final Runnable timeCheck = new Runnable() {
        @Override
        public void run() {
            checkTimeout();
            if (moveStatus != null) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        MoveStatusInfo saved = MoveStatusInfo.getInfo(PreferenceStore.getStringPref(this, KEY_MOVE_STATUS));
        if (saved != null && saved.moveContext != null && !StringUtil.isEmpty(saved.moveId)) {
            moveStatus = saved;
            UserManager.setSessionKey(saved.moveId);
            UserManager.setSessionState(saved.moveContext.move_type);
            startTracking();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopTracking();
        super.onDestroy();
    }

    /**
     * A move the server started (move_id from move/start): it becomes the session.
     */
    public void startMove(String moveId, MoveContext context, UserLocInfo startPos) {
        if (context.latest_expect == 0) {
            context.latest_expect = context.expect;
        }
        moveStatus = new MoveStatusInfo(context, context.start_time + context.expect, moveId,
                UserBaiduLocInfo.fromUserLocInfo(startPos));
        trackLocations.clear();
        reachPrompted = false;
        promptedEndTime = 0;
        saveStatus();
        // started, not only bound, so the guard goes on while no screen is bound
        startService(new Intent(this, Mobile110Service.class));
        UserManager.setSessionKey(moveId);
        UserManager.setSessionState(context.move_type);
        startTracking();
        for (MoveCallback callback : new ArrayList<MoveCallback>(callbacks)) {
            callback.onTime(context.start_time);
            callback.onDuration(context.latest_expect);
        }
        AppLogger.logDebug(TAG, "move started " + moveId);
    }

    public void addMoveCallback(MoveCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
            if (moveStatus != null) {
                callback.onTime(moveStatus.moveContext.start_time);
            }
        }
    }

    public void removeMoveCallback(MoveCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * The end time in seconds; 0 without a move.
     */
    public long getEndTime() {
        return moveStatus != null ? moveStatus.endTime : 0;
    }

    public MoveStatusInfo getMoveStatus() {
        return moveStatus;
    }

    public ArrayList<BDLocation> getTrackLocations() {
        return new ArrayList<BDLocation>(trackLocations);
    }

    /**
     * Puts the end off by DELAY_SECONDS and tells the server.
     */
    public void delayMove() {
        if (moveStatus == null) {
            return;
        }
        MoveContext context = moveStatus.moveContext;
        context.delay_times++;
        context.latest_expect += DELAY_SECONDS;
        moveStatus.endTime += DELAY_SECONDS;
        saveStatus();
        new MoveDelayRequest(this, moveStatus.moveId, context, UserLocInfo.createDefaultInfo(), DELAY_SECONDS)
                .startPlain();
        for (MoveCallback callback : new ArrayList<MoveCallback>(callbacks)) {
            callback.onDuration(context.latest_expect);
        }
    }

    /**
     * Ends the move before arriving.
     */
    public void cancelMove() {
        endMove(false, END_CANCELED);
    }

    /**
     * The user confirms the arrival: the move ends as arrived.
     */
    public void confirmMove() {
        endMove(true, END_ARRIVED);
    }

    /**
     * The user keeps going past the destination: no more arrival prompts for this move.
     */
    public void stopMove() {
        if (moveStatus != null) {
            moveStatus.shouldNotRemindReach = true;
            saveStatus();
        }
    }

    /**
     * Leaves a message on the way at the current position: a text (type 4, content) or a voice
     * record (type 2, content the file's path and selected its id). The screens show the text, or
     * the voice mark.
     */
    public void sendMessage(String content, String selected, int type) {
        if (moveStatus == null) {
            return;
        }
        MoveMessageRequest request;
        if (type == 4) {
            request = new MoveMessageRequest(this, moveStatus.moveId, UserLocInfo.createDefaultInfo(), type, content,
                    null, null);
        } else {
            request = new MoveMessageRequest(this, moveStatus.moveId, UserLocInfo.createDefaultInfo(), type, null,
                    selected, content);
        }
        request.startPlain();
        for (MoveCallback callback : new ArrayList<MoveCallback>(callbacks)) {
            callback.onMessage(type == 2 ? getString(R.string.move_status_voice) : content);
        }
    }

    @Override
    public void onLocation(LocationResult result, BDLocation location) {
        if (moveStatus == null || result != LocationResult.Succeed || location == null) {
            return;
        }
        trackLocations.add(location);
        new LocationUploadRequest(this, new UserLocInfo(location, System.currentTimeMillis(), AppInfo.getInfo()))
                .startPlain();
        for (MoveCallback callback : new ArrayList<MoveCallback>(callbacks)) {
            callback.onLocation(location);
        }
        checkReach(location);
    }

    private void endMove(boolean arrived, int code) {
        if (moveStatus == null) {
            return;
        }
        MoveContext context = moveStatus.moveContext;
        context.time_used = System.currentTimeMillis() / 1000 - context.start_time;
        new MoveEndRequest(this, moveStatus.moveId, context, UserLocInfo.createDefaultInfo(), arrived).startPlain();
        moveStatus = null;
        saveStatus();
        UserManager.setSessionKey(null);
        UserManager.setSessionState(0);
        stopTracking();
        stopSelf();
        for (MoveCallback callback : new ArrayList<MoveCallback>(callbacks)) {
            callback.onCode(code);
        }
    }

    private void checkReach(BDLocation location) {
        if (reachPrompted || moveStatus.shouldNotRemindReach || moveStatus.moveContext.to_pos == null) {
            return;
        }
        LatLng destination = moveStatus.moveContext.to_pos.getBDLatLng();
        double distance = DistanceUtil.getDistance(destination, new LatLng(location.getLatitude(), location.getLongitude()));
        int reach = moveStatus.moveContext.move_type == 2 ? CAR_REACH_METERS : WALK_REACH_METERS;
        if (distance <= reach) {
            reachPrompted = true;
            MoveDialogActivity.start(this, MoveDialogActivity.TYPE_REACH);
        }
    }

    private void checkTimeout() {
        if (moveStatus != null && promptedEndTime != moveStatus.endTime
                && System.currentTimeMillis() / 1000 >= moveStatus.endTime) {
            promptedEndTime = moveStatus.endTime;
            MoveDialogActivity.start(this, MoveDialogActivity.TYPE_TIMEOUT);
        }
    }

    private void startTracking() {
        if (locationHelper == null) {
            locationHelper = ScanLocationHelper.create(LOCATION_SPAN);
        }
        locationHelper.addListener(this);
        locationHelper.start();
        handler.removeCallbacks(timeCheck);
        handler.postDelayed(timeCheck, 1000);
    }

    private void stopTracking() {
        handler.removeCallbacks(timeCheck);
        if (locationHelper != null) {
            locationHelper.removeListener(this);
            locationHelper.stop();
        }
    }

    private void saveStatus() {
        PreferenceStore.setStringPref(this, KEY_MOVE_STATUS, moveStatus != null ? moveStatus.toJson() : "");
    }
}
