/*
 * Shows one trip's location track on a Baidu map, with a summary panel, a point-detail bar, a
 * sliding event list and call/record buttons. onCreate reads the trip id and zoom level, and
 * onViewCreated wires the views and sends the first GenericRequest for the trip's points; the
 * reply comes back through init (failure) or initWith (success). A successful load merges the new
 * points into the existing TrackHistory, collapses nearby points into stays, and appends the
 * trip's destination. It then redraws markers and the polyline, updates the panels and, while the
 * trip is ongoing, posts message 2 to the handler 60 seconds later. lastPointTime, trackHistory,
 * markers and firstLoad are shared across these steps, so their order matters.
 */
package com.pelnora.mobile110.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.common.task.TaskRunner;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.database.TrackTime;
import com.pelnora.mobile110.model.MoveInfo;
import com.pelnora.mobile110.model.TrackHistory;
import com.pelnora.mobile110.model.TrackPosPoint;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.request.AskRecordRequest;
import com.pelnora.mobile110.request.ContextInitializer;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.GenericRequest;
import com.pelnora.util.AppUtils;
import com.pelnora.util.CoordinatePoint;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.PhoneUtil;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.StringUtil;
import com.pelnora.util.TimeUtil;
import com.pelnora.util.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrackFragment extends BaseFragment implements View.OnClickListener, BaiduMap.OnMapClickListener,
                                                                     BaiduMap.OnMarkerClickListener, ContextInitializer
{
    private static final String TAG = HistoryTrackFragment.class.getSimpleName();

    /**
     * Polyline width of 3 dp, converted to pixels once when the class is loaded.
     */
    private static final int lineWidth = ScreenUtil.dpToPx(3f);
    /**
     * The start, destination and alarm descriptors are created with the fragment and recycled in
     * onDestroy, so they must not be used after that.
     */
    private BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_start);
    private BitmapDescriptor destinationIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_destination);
    private BitmapDescriptor alarmIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_track_alarm_point);
    /**
     * Built lazily and at most once by buildTargetIcon from the target user's name and gender;
     * stays null until the first drawTrack.
     */
    private BitmapDescriptor targetUserIcon;

    BaiduMap baiduMap;
    private MapView mapView;
    private View currentInfoLayout;
    private ImageView pointSelectIcon;

    /** 轨迹历史数据 */
    private TrackHistory trackHistory;

    private TextView startLocName;
    private TextView endLocName;
    private ImageView moveTypeIcon;

    /**
     * Time of the newest non-null raw point applied so far; 0 means nothing is loaded yet. It is
     * sent as from_time, so later requests ask only for newer points, and it gates the merge in
     * applyHistory.
     */
    private long lastPointTime = 0;
    /**
     * Copy of move_info.status from the latest applied history; onHistoryLoaded derives ongoing
     * from it.
     */
    private int moveStatus;

    private View loadingView;
    private TrackEventListFragment eventListFragment;
    private FrameLayout eventContainer;
    private View toolbarView;
    /**
     * Starts true so a failed request can be retried, and becomes false once a load reports status
     * 100 or 110.
     */
    private boolean ongoing = true;
    private boolean panelShown = false;

    boolean mapLoaded = false;
    /**
     * Camera update produced before the map finished loading; drawTrack stores it here instead of
     * animating when mapLoaded is still false.
     */
    MapStatusUpdate pendingMapUpdate = null;
    /**
     * Markers in the order drawTrack added them. Each marker's bundle stores its position in this
     * list as "index". The list is cleared only together with the map in clearMap.
     */
    private List<Marker> markers = new ArrayList<Marker>();

    Handler handler = new RefreshHandler(this);
    /**
     * True from onViewCreated until the first successful load finishes. While it is true, loads
     * zoom to mapLevel and fit the bounds, and the map is shown instead of cleared.
     */
    private boolean firstLoad = false;
    String moveId;
    /**
     * Cleared by askForRecord before a record request is sent, so a second tap shows a toast
     * instead of sending again.
     */
    boolean canRequestHelp = true;
    TrackTime msgReadState;
    /**
     * Zoom level from the "map_level" argument, default 17, used for the initial camera and for
     * first-load jumps.
     */
    private int mapLevel;
    private AnimatorSet panelAnimator;

    /**
     * Static, so it is shared by every instance of this fragment. Each new location request
     * cancels whichever one is still in flight.
     */
    private static GenericRequest currentRequest = null;

    private BaiduMap.OnMapLoadedCallback mapLoadedCallback = new MapLoadedCallback(this);

    private TrackEventCallback eventListener = new TrackListener(this);

    /**
     * Hands a LoadTrackTask bound to this fragment to TaskRunner; it is called from onCreate,
     * before the view exists.
     */
    private void loadTrack()
    {
        TaskRunner.execute(new LoadTrackTask(this));
    }

    /**
     * Requires mapView and baiduMap to be set already (onViewCreated does that first). It locks
     * the map to a flat, north-up view with no on-screen controls and binds the click and
     * map-loaded callbacks.
     */
    private void initViews(View contentView)
    {
        mapView.showZoomControls(false);
        // 隐藏比例尺
        mapView.showScaleControl(false);
        UiSettings settings = baiduMap.getUiSettings();
        settings.setRotateGesturesEnabled(false);
        settings.setOverlookingGesturesEnabled(false);
        settings.setCompassEnabled(false);

        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(mapLoadedCallback);

        // When a device fix is known, the camera starts there at mapLevel, so the map is not on a
        // default spot before track data arrives.
        BDLocation lastLocation = LocationHelper.getInstance().getLastLocation();
        if (lastLocation != null)
        {
            MapStatus.Builder builder = new MapStatus.Builder().target(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()))
                .zoom(mapLevel);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

        currentInfoLayout = contentView.findViewById(R.id.track_current_info_layout);
        eventContainer = (FrameLayout) contentView.findViewById(R.id.track_event_container);
        startLocName = (TextView) contentView.findViewById(R.id.txt_start_loc_name);
        endLocName = (TextView) contentView.findViewById(R.id.txt_end_loc_name);
        moveTypeIcon = (ImageView) contentView.findViewById(R.id.info_move_type);
        startLocName.setOnClickListener(this);
        endLocName.setOnClickListener(this);

        toolbarView = contentView.findViewById(R.id.track_toolbar);
        // Hidden until updateInfoPanel has data for the call and record buttons, since their tags
        // are only set there.
        toolbarView.setVisibility(View.GONE);
        contentView.findViewById(R.id.track_call_110).setOnClickListener(this);
        contentView.findViewById(R.id.track_call).setOnClickListener(this);
        contentView.findViewById(R.id.track_ask_rec).setOnClickListener(this);
        contentView.findViewById(R.id.track_baby_pos).setOnClickListener(this);
    }

    /**
     * ele is a 0..10 level, not a percent. cur forces the white icon (used for the alarm status);
     * otherwise a level of 2 or less is red and anything higher is green.
     */
    private void updateEleLevel(ImageView curIcon, int ele, boolean cur)
    {
        if (cur)
        {
            curIcon.setImageResource(R.drawable.history_track_cur_ele_level_white);
        }
        else
        {
            if (ele <= 2)
            {
                curIcon.setImageResource(R.drawable.history_track_cur_ele_level_red);
            }
            else
            {
                curIcon.setImageResource(R.drawable.history_track_cur_ele_level_green);
            }
        }

        // 右侧内边距随电量变化
        int dpLeft = ScreenUtil.dpToPx(3f);
        int dpTop = ScreenUtil.dpToPx(3f);
        // Right padding grows as the level drops: level 10 gives 6 dp, level 8 gives (2*2.8)+6 =
        // 11.6 dp, and level 0 gives 34 dp.
        int dpRight = ScreenUtil.dpToPx((10 - ele) * 2.8f + 6f);
        int dpBottom = ScreenUtil.dpToPx(3f);
        curIcon.setPadding(dpLeft, dpTop, dpRight, dpBottom);
    }

    private void saveMsgState(TrackTime msgState)
    {
        TaskRunner.execute(new SaveTrackTask(this, msgState));
    }

    /**
     * Replaces trackHistory with history. When earlier points exist (lastPointTime > 0) it first
     * prepends them, then rebuilds pos_track_simple and appends the destination point; callers
     * must have ensured history.pos_track is non-null.
     */
    private void applyHistory(TrackHistory history)
    {
        TrackPosPoint[] lastPoints = null;
        // The old points are kept only after a load has recorded a point time; on the first load,
        // pos_track is taken as received.
        if (trackHistory != null && lastPointTime > 0)
        {
            lastPoints = trackHistory.pos_track;
        }
        trackHistory = history;

        long lastTime = 0;
        // Example: old times 100,200 and new times 150,200,300 give an array of length 5 holding
        // 100,200,300 followed by two null slots, because only times strictly after the last old
        // time (200) are copied.
        if (lastPoints != null && lastPoints.length > 0)
        {
            TrackPosPoint[] newPoints = trackHistory.pos_track;
            trackHistory.pos_track = new TrackPosPoint[lastPoints.length + newPoints.length];
            int index = 0;
            int i;
            for (i = 0; i < lastPoints.length; i++, index++)
            {
                trackHistory.pos_track[index] = lastPoints[i];
                lastTime = lastPoints[i].pos.time;
            }
            for (i = 0; i < newPoints.length; i++)
            {
                if (newPoints[i].pos.time > lastTime)
                {
                    trackHistory.pos_track[index] = newPoints[i];
                    index++;
                }
            }
        }

        // 处理点之间的逻辑
        trackHistory.pos_track_simple.clear();
        TrackPosPoint lastPoint = null;
        // A point is kept if it is the first, carries an event, sits in the last raw slot, or lies
        // outside the nearby box of the last kept point. Otherwise it is folded into that kept
        // point.
        for (int i = 0; i < trackHistory.pos_track.length; i++)
        {
            TrackPosPoint posPoint = trackHistory.pos_track[i];
            // Null slots left by the merge above are skipped here; they do not update
            // lastPointTime.
            if (posPoint == null)
            {
                continue;
            }

            // 当前点在同一个位置, 则合并
            if (lastPoint == null || posPoint.event_type != 0 || i == trackHistory.pos_track.length - 1 || !isNearbyPoint(lastPoint, posPoint))
            {
                trackHistory.pos_track_simple.add(posPoint);
                lastPoint = posPoint;
            }
            else
            {
                // Folding turns the kept point into a stay: its leave_time becomes this point's
                // time and its battery level becomes the newer reading, which showPointInfo then
                // shows as a time range.
                lastPoint.pos.leave_time = posPoint.pos.time;
                lastPoint.pos.ele = posPoint.pos.ele;
            }
            // Updated for every non-null point, so after the loop it holds the time of the last
            // raw point, not of the last kept one.
            lastPointTime = posPoint.pos.time;
        }
        moveStatus = trackHistory.move_info.status;

        // 终点
        TrackPosPoint posPoint = new TrackPosPoint();
        // pos is the move_info.to_pos object itself, so the battery value written below also
        // changes to_pos.
        posPoint.pos = trackHistory.move_info.to_pos;
        // 电量从最后一个点相同
        if (trackHistory.pos_track_simple.size() > 0)
        {
            // The destination has no reading of its own and borrows the battery level of the last
            // kept track point.
            posPoint.pos.ele = trackHistory.pos_track_simple.get(trackHistory.pos_track_simple.size() - 1).pos.ele;
        }
        trackHistory.pos_track_simple.add(posPoint);
    }

    /**
     * Fills the bottom info bar for one point. It does nothing when there is no bar, no point, or
     * a loaded history whose simplified list is empty. The message button is shown and bound on
     * every call.
     */
    private void showPointInfo(TrackPosPoint posPoint)
    {
        if (currentInfoLayout == null || posPoint == null || isTrackEmpty())
        {
            return;
        }

        currentInfoLayout.setVisibility(View.VISIBLE);
        ImageView eleLevelView = (ImageView) currentInfoLayout.findViewById(R.id.track_ele_level_process);
        TextView eleNumText = (TextView) currentInfoLayout.findViewById(R.id.track_ele_level_num);
        TextView addressView = (TextView) currentInfoLayout.findViewById(R.id.track_current_address);
        TextView timeDegView = (TextView) currentInfoLayout.findViewById(R.id.track_current_time_degree);
        ImageButton btnMsg = (ImageButton) currentInfoLayout.findViewById(R.id.track_current_btn_msg);

        int eventType = posPoint.event_type;
        // 报警状态下选中信息栏
        currentInfoLayout.setSelected((trackHistory.move_info.status == 101));

        // A reference comparison: only the appended destination point, as the last entry without
        // an event, gets the destination label. Any other point shows its time, or a time range
        // for a stay, plus its accuracy in metres.
        if (posPoint == trackHistory.pos_track_simple.get(trackHistory.pos_track_simple.size() - 1) && eventType == 0)
        {
            timeDegView.setText(R.string.history_track_destination);
        }
        else
        {
            eleLevelView.setVisibility(View.VISIBLE);
            eleNumText.setVisibility(View.VISIBLE);
            timeDegView.setText(String.format("%s 精度%s米",
                                              posPoint.pos.leave_time > 0
                                                  ? String.format("%s-%s",
                                                                  AppUtils.formatTimestamp(posPoint.pos.time,
                                                                                           "HH:mm"),
                                                                  AppUtils.formatTimestamp(posPoint.pos.leave_time,
                                                                                           "HH:mm"))
                                                  : AppUtils.formatTimestamp(posPoint.pos.time,
                                                                             "HH:mm"),
                                              posPoint.pos.degree));
        }
        // Rounds the percent to the nearest tenth for the icon: 84% gives (84+5)/10 = 8 and 85%
        // gives 9. The text still shows the raw percent.
        updateEleLevel(eleLevelView, (posPoint.pos.ele + 5) / 10, trackHistory.move_info.status == 101);
        eleNumText.setText(String.format("%s%%", posPoint.pos.ele));
        if (!StringUtil.isEmpty(posPoint.pos.loc_name))
        {
            addressView.setText(posPoint.pos.loc_name);
        }
        else
        {
            addressView.setText(R.string.unknow_place);
        }

        btnMsg.setVisibility(View.VISIBLE);
        btnMsg.setOnClickListener(this);
    }

    /**
     * Handles a successful reply. It fails with a toast when data is null, or on the first load
     * when data is not a TrackHistory. An empty pos_track only reveals the map and returns before
     * any refresh is scheduled.
     */
    private void onHistoryLoaded(Object data)
    {
        loadingView.setVisibility(View.GONE);
        if (firstLoad && !(data instanceof TrackHistory) || data == null)
        {
            ToastManager.getInstance().showToast(getString(R.string.request_locs_fail), false);
            return;
        }
        TrackHistory history = (TrackHistory) data;
        // 没有点则只显示地图
        if (history.pos_track.length == 0)
        {
            mapView.setVisibility(View.VISIBLE);
            return;
        }
        applyHistory(history);
        // Statuses 100 and 110 end the trip. Any other status, including 101 and -100, keeps it
        // ongoing and refreshing.
        ongoing = moveStatus != 100 && moveStatus != 110;
        updateInfoPanel();
        checkNewMsg();

        // Later loads carry the whole merged history, so the map is cleared and everything is
        // redrawn. The first load only has to reveal the map that was kept invisible.
        if (!firstLoad)
        {
            clearMap();
        }
        else
        {
            mapView.setVisibility(View.VISIBLE);
        }
        drawTrack();

        // The event list fragment is created and attached once; later loads only hand it the
        // updated history.
        if (eventListFragment == null)
        {
            eventListFragment = TrackEventListFragment.newInstance();
            getFragmentManager().beginTransaction().replace(R.id.track_event_container, eventListFragment).commitAllowingStateLoss();
            eventListFragment.setListener(eventListener);
        }
        eventListFragment.setTrackHistory(trackHistory);
        firstLoad = false;

        // Message 2 is posted only after a successful load of an ongoing trip, so each load
        // schedules at most one follow-up.
        if (ongoing)
        {
            handler.sendEmptyMessageDelayed(2, 60 * 1000);
        }
    }

    /**
     * Slides the event list in or out together with the info bar and toolbar. A repeat call with
     * the same state is ignored, and hiding stops any playback in the list first.
     */
    void setPanelShown(boolean show)
    {
        if (eventContainer == null || panelShown == show)
        {
            return;
        }

        if (!show && eventListFragment != null)
        {
            eventListFragment.stopPlayback();
        }
        panelShown = show;
        // Cancelling the running set lets the new animators start from the views' current
        // translationY, so a quick toggle reverses smoothly instead of jumping.
        if (panelAnimator != null)
        {
            panelAnimator.cancel();
        }

        panelAnimator = new AnimatorSet();
        if (show)
        {
            // Showing lifts the info bar 80 dp right away, then after 200 ms brings the event
            // container to 0 and lifts the toolbar 190 dp; each animation lasts 300 ms.
            ObjectAnimator infoAnim = ObjectAnimator.ofFloat(currentInfoLayout,
                                                             "translationY",
                                                             currentInfoLayout.getTranslationY(),
                                                             -ScreenUtil.dpToPx(80f)).setDuration(300);
            ObjectAnimator eventAnim = ObjectAnimator.ofFloat(eventContainer, "translationY", eventContainer.getTranslationY(), 0)
                .setDuration(300);
            ObjectAnimator toolbarAnim = ObjectAnimator.ofFloat(toolbarView, "translationY", toolbarView.getTranslationY(),
                                                                -ScreenUtil.dpToPx(190f)).setDuration(300);

            eventAnim.setStartDelay(200);
            toolbarAnim.setStartDelay(200);
            eventAnim.setInterpolator(new AnticipateOvershootInterpolator(0.5f));
            toolbarAnim.setInterpolator(new AnticipateOvershootInterpolator(0.5f));
            panelAnimator.playTogether(infoAnim, eventAnim, toolbarAnim);
        }
        else
        {
            // Hiding drops the event container 267 dp (237+30) and returns the toolbar at once,
            // then returns the info bar after 200 ms.
            ObjectAnimator infoAnim = ObjectAnimator.ofFloat(currentInfoLayout,
                                                             "translationY",
                                                             currentInfoLayout.getTranslationY(),
                                                             0).setDuration(300);
            ObjectAnimator toolbarAnim = ObjectAnimator.ofFloat(toolbarView, "translationY", toolbarView.getTranslationY(), 0).setDuration(300);

            toolbarAnim.setInterpolator(new AnticipateOvershootInterpolator(0.5f));
            infoAnim.setInterpolator(new AnticipateOvershootInterpolator(0.5f));
            infoAnim.setStartDelay(200);
            ObjectAnimator eventAnim = ObjectAnimator.ofFloat(eventContainer, "translationY", eventContainer.getTranslationY(),
                                                              ScreenUtil.dpToPx(237 + 30)).setDuration(300);

            panelAnimator.playTogether(eventAnim, toolbarAnim, infoAnim);
        }
        panelAnimator.start();
    }

    /**
     * Two points count as nearby when both the latitude and longitude differences, in the stored
     * integer units, are below 50. For example, differences of 30 and 49 match, but 30 and 50 do
     * not.
     */
    private boolean isNearbyPoint(TrackPosPoint lastPoint, TrackPosPoint posPoint)
    {
        long latDelta = Math.abs(lastPoint.pos.lat - posPoint.pos.lat);
        long lngDelta = Math.abs(lastPoint.pos.lng - posPoint.pos.lng);
        return latDelta < 50 && lngDelta < 50;
    }

    /**
     * Shows the loading view and asks for this trip's points newer than lastPointTime (0 on the
     * first call, so the whole track). The reply arrives through init or initWith because this
     * fragment is passed as the initializer.
     */
    final void requestLocations()
    {
        loadingView.setVisibility(View.VISIBLE);
        if (currentRequest != null)
        {
            currentRequest.cancel();
        }
        currentRequest = new GenericRequest(getActivity(),
                                            String.format("move/%s/locs?from_time=%s", moveId, lastPointTime),
                                            this, TrackHistory.class);
        currentRequest.startDirect();
    }

    /**
     * Alarm points (event_type 101) get the alarm highlight, all others the plain one. The same
     * pointSelectIcon view is reused for every info window, so only one can be shown at a time.
     */
    void showMarkerInfo(TrackPosPoint posPoint)
    {
        if (posPoint.event_type == 101)
        {
            pointSelectIcon.setImageResource(R.drawable.map_track_alarm_point_select_icon);
        }
        else
        {
            pointSelectIcon.setImageResource(R.drawable.map_track_old_point_select_icon);
        }
        LatLng latLng = posPoint.pos.getBDLatLng();
        moveToPoint(posPoint);

        // The info window is anchored at the point with a y offset of 19.
        InfoWindow infoWindow = new InfoWindow(pointSelectIcon, latLng, 19);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * targetId is the target user's id, taken from the record button's tag set in updateInfoPanel.
     */
    private void askForRecord(String targetId)
    {
        if (!canRequestHelp)
        {
            ToastManager.getInstance().showToast(R.string.track_can_not_ask_vol);
        }
        else
        {
            // Cleared before the request starts, so repeated taps while it is pending only produce
            // the toast.
            canRequestHelp = false;

            AskRecordRequest request = new AskRecordRequest(getActivity(), targetId, moveId);
            request.addListener(helpCallback);
            request.startPlain();
        }
    }

    private DataStatusListener helpCallback = new TrackAskListener(this);

    /**
     * Shows the new-message tip when any simplified point has a file attached (file_type != 0) and
     * is newer than the last time messages were marked read.
     */
    private void checkNewMsg()
    {
        // With no saved state the cutoff is -1, so every point with a file counts as new.
        long lastInfoTime = msgReadState != null ? msgReadState.infoTime : -1;
        for (TrackPosPoint pos : trackHistory.pos_track_simple)
        {
            if (pos.file_type != 0 && pos.pos != null && pos.pos.time > lastInfoTime)
            {
                if (currentInfoLayout != null)
                {
                    currentInfoLayout.findViewById(R.id.track_current_new_msg_tip).setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    /**
     * Pans to the point and refreshes the info bar; during the first load it also zooms to
     * mapLevel.
     */
    private void moveToPoint(TrackPosPoint posPoint)
    {
        if (posPoint != null || posPoint.pos != null)
        {
            LatLng latLng = posPoint.pos.getBDLatLng();
            showPointInfo(posPoint);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            if (firstLoad)
            {
                update = MapStatusUpdateFactory.newLatLngZoom(latLng, mapLevel);
            }
            baiduMap.animateMapStatus(update);
        }
    }

    /**
     * Records how far the track has been drawn (lineTime) and saves it in the background, leaving
     * infoTime untouched.
     */
    private void updateMsgState()
    {
        if (msgReadState == null)
        {
            msgReadState = new TrackTime();
        }
        msgReadState.lineTime = lastPointTime;
        saveMsgState(msgReadState);
    }

    /**
     * Opening the event list counts as reading: the tip is hidden, and both infoTime and lineTime
     * move to the newest point time before saving.
     */
    private void markMsgRead()
    {
        if (currentInfoLayout != null)
        {
            currentInfoLayout.findViewById(R.id.track_current_new_msg_tip).setVisibility(View.GONE);
        }

        if (msgReadState == null)
        {
            msgReadState = new TrackTime();
        }

        msgReadState.infoTime = lastPointTime;
        msgReadState.lineTime = lastPointTime;
        saveMsgState(msgReadState);
    }

    /**
     * Cached after the first build, so a later change of name or gender in the history does not
     * update the marker.
     */
    private void buildTargetIcon()
    {
        if (targetUserIcon != null)
        {
            return;
        }

        User targetUser = null;
        if (trackHistory != null && trackHistory.move_info != null && trackHistory.move_info.target_user != null)
        {
            targetUser = trackHistory.move_info.target_user;
        }

        if (targetUser != null && !StringUtil.isEmpty(targetUser.user_name))
        {
            View targetView = LayoutInflater.from(getActivity()).inflate(R.layout.map_choose_destionation_location, null);
            TextView targetNameText = (TextView) targetView.findViewById(R.id.text);
            targetNameText.setText(targetUser.user_name);
            // Gender 1 swaps in the boy background; any other value keeps the layout's own
            // background.
            if (1 == targetUser.gender)
            {
                targetView.setBackgroundResource(R.drawable.map_marker_bg_boy);
            }
            // 使用View创建Bitmap
            targetUserIcon = BitmapDescriptorFactory.fromView(targetView);
        }
        else
        {
            // Without a usable name, the plain girl marker drawable is used.
            targetUserIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_girl);
        }
    }

    /**
     * Draws markers and the polyline from pos_track_simple, whose last entry is the destination
     * point appended by applyHistory, then picks the camera and saves the draw state. When the map
     * holds an earlier track, clearMap must run first.
     */
    private void drawTrack()
    {
        buildTargetIcon();
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        int pointCount = trackHistory.pos_track_simple.size();

        CoordinatePoint northeast = null;
        CoordinatePoint southwest = null;
        // The bounding box covers every point, including the destination, and is later used to fit
        // the whole trip on first load.
        for (int i = 0; i < pointCount; i++)
        {
            TrackPosPoint trackPoint = trackHistory.pos_track_simple.get(i);
            LatLng location = trackPoint.pos.getBDLatLng();

            if (location != null)
            {
                if (southwest == null)
                {
                    southwest = new CoordinatePoint(location.latitude, location.longitude);
                }
                else
                {
                    southwest.latitude = Math.min(southwest.latitude, location.latitude);
                    southwest.longitude = Math.min(southwest.longitude, location.longitude);
                }

                if (northeast == null)
                {
                    northeast = new CoordinatePoint(location.latitude, location.longitude);
                }
                else
                {
                    northeast.latitude = Math.max(northeast.latitude, location.latitude);
                    northeast.longitude = Math.max(northeast.longitude, location.longitude);
                }
            }

            BitmapDescriptor icon = null;
            Bundle pointBundle = new Bundle();
            MarkerOptions options = null;
            int keyType = 1;
            // Marker priority: index 0 is the start, the last index the destination, then alarm
            // points, then the second-to-last entry (the newest real position) with the target
            // user icon. Other points get no marker.
            if (i == 0)
            {
                icon = startIcon;
                options = new MarkerOptions().position(location).zIndex(9);
            }
            else if (i == pointCount - 1) // 终点
            {
                icon = destinationIcon;
                options = new MarkerOptions().position(location).zIndex(9);
            }
            else if (trackPoint.event_type == 101)
            {
                icon = alarmIcon;
                options = new MarkerOptions().position(location).anchor(0.5f, 0.5f).zIndex(11);
                keyType = 3;
            }
            else if (i == pointCount - 2)
            {
                icon = targetUserIcon;
                options = new MarkerOptions().position(location).zIndex(10);
            }
            if (icon != null && options != null)
            {
                // key_type is 3 for alarm markers and 1 otherwise. index is the marker's position
                // in markers, read before the add.
                pointBundle.putInt("key_type", keyType);
                pointBundle.putInt("index", markers.size());
                pointBundle.putSerializable("key_data", trackPoint);
                options.icon(icon).extraInfo(pointBundle);
                Marker marker = (Marker) baiduMap.addOverlay(options);
                markers.add(marker);
            }

            // The destination is left out of the line, so the polyline ends at the newest real
            // position rather than at the planned destination.
            if (i != pointCount - 1)
            {
                points.add(location);
            }
        }

        // 画轨迹线
        if (points.size() > 1)
        {
            // 默认绘制历史轨迹
            PolylineOptions lineOption = new PolylineOptions().points(points).color(getResources().getColor(R.color.current_move_track_old_line))
                .width(lineWidth).zIndex(7);
            baiduMap.addOverlay(lineOption);
        }

        // 显示最后一个点信息
        LatLng lastLatLng = null;
        // The marker before the destination is usually the newest position, and its point is shown
        // in the info bar. With fewer than two markers, the camera is left unchanged.
        if (markers.size() >= 2)
        {
            Marker lastMarker = markers.get(markers.size() - 2);
            lastLatLng = lastMarker.getPosition();
            TrackPosPoint lastPoihnt = (TrackPosPoint) lastMarker.getExtraInfo().getSerializable("key_data");
            showPointInfo(lastPoihnt);
        }

        if (lastLatLng != null)
        {
            MapStatusUpdate update = null;
            // It centres on that marker when this is a later load, when there is no box, or when
            // the box is a single point (zoom only on first load). Otherwise it fits the whole
            // box.
            if (!firstLoad || northeast == null || southwest == null
                || (northeast.latitude == southwest.latitude && northeast.longitude == southwest.longitude))
            {
                MapStatus.Builder builder = new MapStatus.Builder().target(lastLatLng);
                if (firstLoad)
                {
                    builder.zoom(mapLevel);
                }

                update = MapStatusUpdateFactory.newMapStatus(builder.build());
                if (update != null)
                {
                    baiduMap.animateMapStatus(update);
                }
            }
            else
            {
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                update = MapStatusUpdateFactory.newLatLngBounds(boundsBuilder
                                                                    .include(new LatLng(northeast.latitude, northeast.longitude))
                                                                    .include(new LatLng(southwest.latitude, southwest.longitude))
                                                                    .build());
                // Bounds fitting needs a laid-out map, so before the map-loaded callback has fired
                // the update is stored in pendingMapUpdate.
                if (mapLoaded)
                {
                    baiduMap.animateMapStatus(update);
                }
                else
                {
                    pendingMapUpdate = update;
                }
            }
        }

        // Runs after every draw, so the saved lineTime always matches the newest point applied.
        updateMsgState();
    }

    private void clearMap()
    {
        baiduMap.clear();
        markers.clear();
    }

    /**
     * Fills the summary panel from move_info and sets the tags on the call, 110 and record
     * buttons. It does nothing if the view is gone, and expects move_info, target_user, from_pos
     * and to_pos to be non-null.
     */
    private void updateInfoPanel()
    {
        View panelView = getView();
        if (panelView == null)
        {
            return;
        }
        panelView.findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
        panelView.findViewById(R.id.track_baby_pos).setVisibility(View.VISIBLE);
        TextView timeTv = (TextView) panelView.findViewById(R.id.txt_info_time);
        ImageView iconStatus = (ImageView) panelView.findViewById(R.id.txt_info_tip);
        iconStatus.setVisibility(View.GONE);
        MoveInfo moveInfo = trackHistory.move_info;
        User targetUser = moveInfo.target_user;
        long arriveTime = AppUtils.firstNonZero(moveInfo.arrive_time, System.currentTimeMillis() / 1000);
        // An ongoing trip shows the expected arrival time, with a delay note once delay_times > 0
        // and the delay icon from 3 delays on.
        if (ongoing)
        {
            if (moveInfo.delay_times >= 3)
            {
                iconStatus.setImageResource(R.drawable.track_event_list_item_tip_delay);
                iconStatus.setVisibility(View.VISIBLE);
            }
            String arriveText = String.format("预计%s到达", AppUtils.formatTimestamp(arriveTime, "HH:mm"));
            timeTv.setText(moveInfo.delay_times > 0 ? arriveText + " 已延迟" : arriveText);
        }
        else
        {
            iconStatus.setImageResource(R.drawable.track_event_list_item_tip_finish);
            iconStatus.setVisibility(View.VISIBLE);

            int curDay = TimeUtil.getDayOfMonth(System.currentTimeMillis() / 1000);
            int curYear = TimeUtil.getYear(System.currentTimeMillis() / 1000);
            String curMonth = AppUtils.formatTimestamp(System.currentTimeMillis() / 1000, "MM");
            int startDay = TimeUtil.getDayOfMonth(moveInfo.start_time);
            int startYear = TimeUtil.getYear(moveInfo.start_time);
            int endDay = TimeUtil.getDayOfMonth(moveInfo.arrive_time);
            int endYear = TimeUtil.getYear(moveInfo.arrive_time);
            String startTime = null;
            String endTime = null;
            // A date is added when the date differs from today's, and a two-digit year too
            // when the year differs.
            if (curDay != startDay || curYear != startYear
                || !curMonth.equals(AppUtils.formatTimestamp(moveInfo.start_time, "MM")))
            {
                startTime = AppUtils.formatTimestamp(moveInfo.start_time, curYear != startYear ? "yy/MM/dd HH:mm" : "MM/dd HH:mm");
            }
            else
            {
                startTime = AppUtils.formatTimestamp(moveInfo.start_time, "HH:mm");
            }

            if (curDay != endDay || curYear != endYear
                || !curMonth.equals(AppUtils.formatTimestamp(moveInfo.arrive_time, "MM")))
            {
                endTime = AppUtils.formatTimestamp(moveInfo.arrive_time, curYear != endYear ? "yy/MM/dd HH:mm" : "MM/dd HH:mm");
            }
            else
            {
                endTime = AppUtils.formatTimestamp(moveInfo.arrive_time, "HH:mm");
            }
            // The duration is clamped at 0 when arrival precedes start, then split into hours and
            // minutes: 3725 s gives 1 hour 2 minutes, and 3600 s gives "1时0分钟" because the
            // one-minute minimum applies only when the hours are 0 too.
            long rawans = moveInfo.arrive_time - moveInfo.start_time;
            long ans = rawans < 0 ? 0 : (moveInfo.arrive_time - moveInfo.start_time);

            int hour = (int) (ans / 3600);
            int minus = ((int) (ans % 3600)) / 60;
            // A trip shorter than a minute is shown as 1 minute, so a 45 s trip reads 1 minute.
            minus = minus == 0 && hour == 0 ? 1 : minus;

            if (hour > 0)
            {
                timeTv.setText(String.format("轨迹时间:%s - %s, 用时%d时%d分钟", startTime, endTime, hour, minus));
            }
            else
            {
                timeTv.setText(String.format("轨迹时间:%s - %s, 用时%d分钟", startTime, endTime, minus));
            }
        }

        // The alarm (101) and overtime (-100) icons are set last and override the delay or finish
        // icon chosen above.
        if (moveInfo.status == 101)
        {
            iconStatus.setImageResource(R.drawable.track_event_list_item_tip_alarm);
            iconStatus.setVisibility(View.VISIBLE);
        }
        else if (moveInfo.status == -100)
        {
            iconStatus.setImageResource(R.drawable.track_event_list_item_tip_out_time);
            iconStatus.setVisibility(View.VISIBLE);
        }

        startLocName.setText(AppUtils.defaultIfEmpty(moveInfo.from_pos.loc_name, getString(R.string.custom_pos_in_map)));
        endLocName.setText(AppUtils.defaultIfEmpty(moveInfo.to_pos.loc_name, getString(R.string.custom_pos_in_map)));
        moveTypeIcon.setImageResource(moveInfo.move_type == 2
                                          ? R.drawable.track_history_move_type_car
                                          : R.drawable.track_history_move_type_walk);

        toolbarView.setVisibility(View.VISIBLE);
        toolbarView.findViewById(R.id.track_ask_rec).setVisibility(ongoing ? View.VISIBLE : View.GONE);
        // The 110 button dials the target's city code followed by 110, or plain 110 when there is
        // no city code.
        String cityCode = AppUtils.defaultIfEmpty(moveInfo.target_citycode, "");
        panelView.findViewById(R.id.track_call_110).setTag(String.format("%s%s", cityCode, "110"));

        View v = panelView.findViewById(R.id.track_call);
        v.setTag(targetUser.user_phone);
        // A missing phone number only marks the button selected; onClick then shows a toast
        // instead of dialling.
        if (StringUtil.isEmpty(targetUser.user_phone))
        {
            v.setSelected(true);
        }

        panelView.findViewById(R.id.track_ask_rec).setTag(targetUser.user_id);
    }

    /**
     * True only for a loaded history whose simplified list exists and is empty; before any load it
     * returns false.
     */
    private boolean isTrackEmpty()
    {
        return trackHistory != null && trackHistory.pos_track_simple != null && trackHistory.pos_track_simple.size() == 0;
    }

    /** 接收目标消息广播 */
    private BroadcastReceiver targetMsgReceiver = new TargetMsgReceiver(this);

    /**
     * Listens on the local broadcast action "action_target_msg"; it is registered in onViewCreated
     * and unregistered in onDestroy.
     */
    private void registerMsgReceiver()
    {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        manager.registerReceiver(targetMsgReceiver, new IntentFilter("action_target_msg"));
    }

    private void unregisterMsgReceiver()
    {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        manager.unregisterReceiver(targetMsgReceiver);
    }

    /**
     * Failure path of the location request: it hides the loading view and shows a toast. Only a
     * failed refresh of an ongoing trip schedules another try; a failed first load does not.
     */
    @Override
    public void init(Context context)
    {
        if (getActivity() == null)
        {
            return;
        }
        loadingView.setVisibility(View.GONE);
        ToastManager.getInstance().showToast(getString(R.string.request_locs_fail), false);
        if (ongoing && !firstLoad)
        {
            handler.sendEmptyMessageDelayed(2, 60 * 1000);
        }
    }

    /**
     * Success path of the location request; it is skipped when the fragment is no longer attached
     * to an activity.
     */
    @Override
    public void initWith(Context context, Object data)
    {
        if (getActivity() == null)
        {
            return;
        }
        onHistoryLoaded(data);
    }

    /**
     * Back closes an open event panel and consumes the key; otherwise it returns false so the
     * caller handles it.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (panelShown)
            {
                setPanelShown(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id)
        {
            case R.id.txt_start_loc_name:
                // The start and end names act like taps on the first and last markers, the last
                // being the destination. This needs at least two markers, so nothing happens
                // before a draw.
                if (markers.size() > 1)
                {
                    onMarkerClick(markers.get(0));
                }
                break;
            case R.id.txt_end_loc_name:
                if (markers.size() > 1)
                {
                    onMarkerClick(markers.get(markers.size() - 1));
                }
                break;
            case R.id.track_ask_rec:
                Object objId = v.getTag();
                askForRecord((String) objId);
                break;
            case R.id.track_baby_pos:
                // Centres on the second-to-last simplified point, which is the newest real
                // position before the appended destination.
                if (isTrackEmpty() || trackHistory.pos_track_simple.size() < 2)
                {
                    break;
                }
                TrackPosPoint target = trackHistory.pos_track_simple.get(trackHistory.pos_track_simple.size() - 2);
                showMarkerInfo(target);
                break;
            case R.id.track_call:
                String phone = (String) v.getTag();
                if (TextUtils.isEmpty(phone))
                {
                    AppUtils.showToast(R.string.target_no_phone_number);
                }
                else
                {
                    PhoneUtil.dialPhone(getActivity(), phone);
                }
                break;
            case R.id.track_call_110:
                String num = (String) v.getTag();
                PhoneUtil.dialPhone(getActivity(), num);
                break;
            case R.id.track_current_btn_msg:
                if (!isTrackEmpty())
                {
                    setPanelShown(true);
                    markMsgRead();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Arguments are required: "key_move_id" names the trip and "map_level" the zoom, default 17.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mapLevel = bundle.getInt("map_level", 17);
        moveId = bundle.getString("key_move_id");
        loadTrack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent because it is only used as the content of map info windows.
        pointSelectIcon = (ImageView) inflater.inflate(R.layout.map_track_point_select_view, null);
        return inflater.inflate(R.layout.fragment_history_track, container, false);
    }

    @Override
    public void onDestroy()
    {
        // targetUserIcon is null if no track was ever drawn, hence the null check before
        // recycling.
        BitmapDescriptor[] icons = new BitmapDescriptor[] { destinationIcon, startIcon, alarmIcon, targetUserIcon };
        int iLen = icons.length;
        for (int i = 0; i < iLen; i++)
        {
            if (icons[i] != null)
            {
                icons[i].recycle();
            }
        }
        unregisterMsgReceiver();
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        if (mapView != null)
        {
            // Errors while destroying the map view are printed and swallowed, so view teardown
            // always reaches super.onDestroyView.
            try
            {
                mapView.onDestroy();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onMapClick(LatLng latLng)
    {
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi)
    {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // Returns false for markers without a bundle or point data, leaving the tap to the map;
        // handled taps return true.
        Bundle bundle = marker.getExtraInfo();
        if (bundle == null)
        {
            return false;
        }
        TrackPosPoint posPoint = (TrackPosPoint) bundle.getSerializable("key_data");
        if (posPoint == null)
        {
            return false;
        }
        showMarkerInfo(posPoint);
        return true;
    }

    @Override
    public void onPause()
    {
        if (mapView != null)
        {
            // MapView has to follow the fragment's pause and resume, so these calls are forwarded
            // before the superclass runs.
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        if (mapView != null)
        {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mapView = (MapView) view.findViewById(R.id.track_map);
        // The map stays invisible until the first successful load reveals it, or until an empty
        // track is received.
        mapView.setVisibility(View.INVISIBLE);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        loadingView = view.findViewById(R.id.loading);
        // baiduMap must be set before initViews, which configures it and binds its listeners.
        initViews(view);
        // Set before requestLocations so the first reply is handled as the first load (zoom,
        // bounds fitting, no clearing).
        firstLoad = true;
        requestLocations();
        registerMsgReceiver();
    }

}
