/*
 * Shows a live movement track on a map backed by a bound Mobile110Service. onCreate reads the zoom
 * level and creates an empty trackPoints list, onActivityCreated sets up the map, and onResume
 * binds the service, or finishes the activity when the session state is 0. When the service
 * connects, TrackServiceConnection replaces trackPoints with the service's recorded locations and
 * calls drawTrack, which redraws the whole map. After that, each new location goes through
 * addLocationPoint, which moves the current marker and adds one line segment from the previous
 * point. Markers carry a Bundle with the point under "data" and a "key_type" that onMarkerClick
 * uses to choose the info window icon.
 */
package com.pelnora.mobile110.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.MoveStatusInfo;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.model.UserBaiduLocInfo;
import com.pelnora.mobile110.service.Mobile110Service;
import com.pelnora.mobile110.service.MoveCallback;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.LocationCallback;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.LocationResult;
import com.pelnora.util.ScreenUtil;

import java.util.ArrayList;

public class MoveTrackFragment extends BaseFragment implements BaiduMap.OnMarkerClickListener, LocationCallback {

    /**
     * Converted once from 4 dp to pixels and used for both the old-track line and the new
     * segments.
     */
    private static final int lineWidth = ScreenUtil.dpToPx(4f);
    /**
     * The points drawn so far. The last one is where the next segment starts, and the whole list
     * is replaced each time the service connects.
     */
    ArrayList<UserBaiduLocInfo> trackPoints;
    /**
     * The zoom used when centring on the last known location. onCreate overrides it with the
     * "map_level" argument.
     */
    private int mapLevel = 17;
    private BitmapDescriptor myMarkerIcon;
    BitmapDescriptor destinationIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_destination);
    BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_start);
    BaiduMap baiduMap;
    /**
     * Only the latest position marker is kept, so it can be removed before the next one is added.
     */
    private Overlay currentMarker;
    private MarkerOptions currentMarkerOptions;
    private PolylineOptions trackLineOptions;
    LocationHelper locationHelper;
    private MapView mapView;
    Mobile110Service service;
    /**
     * Records that bindService was called, so onPause unbinds only once for each bind.
     */
    private boolean serviceBound = false;
    private ServiceConnection serviceConnection = new TrackServiceConnection(this);
    /**
     * Both helpers keep a reference to this fragment and read or write its package-private fields.
     */
    MoveCallback serviceListener = new TrackServiceCallback(this);
    private ImageView infoWindowIcon;

    // Skips points that lie almost on the previously kept point.
    ArrayList<UserBaiduLocInfo> convertLocations(ArrayList<BDLocation> locations) {
        // A null input gives null and an empty input gives an empty list.
        ArrayList<UserBaiduLocInfo> result = null;
        if (locations == null) {
            result = null;
        } else if (locations.size() == 0) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            // The first location is added before the loop. Because the loop starts again at index
            // 0, it first compares that location with itself, finds it near, and does not add it
            // twice.
            BDLocation prev = locations.get(0);
            result.add(new UserBaiduLocInfo(prev, 0L, 0));
            for (BDLocation curr : locations) {
                if (isNear(prev, curr)) {
                    // Keeping prev unchanged means each point is compared with the last kept
                    // point, not the last skipped one. For example, with steps of 0.00003° the
                    // second point is dropped, but the third is 0.00006° from the first and is
                    // kept.
                    curr = prev;
                } else {
                    result.add(new UserBaiduLocInfo(curr, 0L, 0));
                }
                prev = curr;
            }
        }
        return result;
    }

    private void addCurrentMarker(Bundle extraInfo, LatLng pos) {
        currentMarkerOptions = new MarkerOptions().icon(myMarkerIcon).extraInfo(extraInfo).position(pos).zIndex(10);
        currentMarker = baiduMap.addOverlay(currentMarkerOptions);
    }

    /**
     * Called by TrackServiceCallback for each location the service pushes.
     */
    void onNewLocation(BDLocation location) {
        addLocationPoint(location);
    }

    private void notifyLocation(UserBaiduLocInfo locInfo) {
        // Does nothing for null info, or when the host activity does not implement
        // MoveTrackCallback.
        if (locInfo != null && getActivity() != null && getActivity() instanceof MoveTrackCallback) {
            MoveTrackCallback callback = (MoveTrackCallback) getActivity();
            callback.showLocationInfo(locInfo);
        }
    }

    private boolean isNear(BDLocation location1, BDLocation location2) {
        double latDiff = Math.abs(location1.getLatitude() - location2.getLatitude());
        double lngDiff = Math.abs(location1.getLongitude() - location2.getLongitude());
        // Both axes must differ by less than 0.00005°. A point that moved that far on only one
        // axis counts as not near.
        return latDiff < 0.00005 && lngDiff < 0.00005;
    }

    private void addLocationPoint(BDLocation location) {
        // Removing the previous marker first leaves only one current-position marker from this
        // method on the map.
        if (currentMarker != null) {
            currentMarker.remove();
        }
        UserBaiduLocInfo locInfo = new UserBaiduLocInfo(location, 0L, 0);
        Bundle extraInfo = new Bundle();
        extraInfo.putSerializable("data", locInfo);
        // Key type 2 makes onMarkerClick show the new-point icon.
        extraInfo.putInt("key_type", 2);
        LatLng pos = new LatLng(location.getLatitude(), location.getLongitude());
        addCurrentMarker(extraInfo, pos);
        // The segment joins the new position to the last stored point, so the first point added to
        // an empty list gets a marker but no line.
        if (trackPoints.size() > 0) {
            UserBaiduLocInfo lastLoc = trackPoints.get(trackPoints.size() - 1);
            LatLng last = new LatLng(lastLoc.getLatitude(), lastLoc.getLongitude());
            ArrayList<LatLng> posists = new ArrayList<>();
            posists.add(pos);
            posists.add(last);
            trackLineOptions = new PolylineOptions().points(posists).color(getResources().getColor(R.color.current_move_track_new_line))
                    .width(lineWidth).zIndex(3);
            baiduMap.addOverlay(trackLineOptions);
        }
        // The point is appended only after the segment is drawn, so the lookup above still sees
        // the previous point.
        trackPoints.add(locInfo);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(pos);
        baiduMap.animateMapStatus(mapStatusUpdate);
        notifyLocation(locInfo);
    }

    public static MoveTrackFragment newInstance(int mapLevel) {
        // The zoom level is passed in arguments so that onCreate can read it back, including when
        // the fragment is recreated.
        MoveTrackFragment fragment = new MoveTrackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("map_level", mapLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDelayTipDialog() {
        // The service is checked when the user confirms, because it may have disconnected while
        // the dialog was open.
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.move_track_delay_tip), getString(R.string.ok), (dialog, which) -> {if (service != null) service.delayMove();});
    }

    private void initMap() {
        // mapView is set in onViewCreated, which runs before onActivityCreated, where this method
        // is called.
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(false);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        User user = UserManager.getCurrentUser(getActivity());
        // A gender of 1 selects the boy icon. Any other value, or no current user, selects the
        // girl icon.
        if(user != null && user.gender == 1) {
            myMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_boy_mine);
        } else {
            myMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_girl_mine);
        }
        locationHelper = LocationHelper.getInstance();
        BDLocation location = locationHelper.getLastLocation();
        // With no last known location, the map keeps its default view until the first point
        // arrives.
        if (location != null) {
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), mapLevel);
            baiduMap.animateMapStatus(update);
        }

        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(new MapClickListener(this));
    }

    private void startLocating() {
        // The listener is registered before locating starts, so the result reaches onLocation.
        locationHelper.addListener(this);
        locationHelper.startLocating();
    }

    /**
     * Needs a connected service and an initialized map. TrackServiceConnection calls it right
     * after it has replaced trackPoints.
     */
    final void drawTrack() {
        MoveStatusInfo statusInfo = service.getMoveStatus();
        if (statusInfo != null && getActivity() != null) {
            // Here the host activity is cast without an instanceof check, so it must implement
            // MoveTrackCallback.
            MoveTrackCallback callback = (MoveTrackCallback) getActivity();
            callback.showEndTime(statusInfo.endTime);
        }
        // clear removes every overlay, including earlier segments and the current marker, so the
        // whole track is redrawn from trackPoints.
        baiduMap.clear();
        if (statusInfo != null && statusInfo.startPos != null) {
            LatLng startPos = new LatLng(statusInfo.startPos.getLatitude(), statusInfo.startPos.getLongitude());
            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable("data", statusInfo.startPos);
            extraInfo.putInt("key_type", 2);
            MarkerOptions startOption = new MarkerOptions().icon(startIcon).position(startPos).extraInfo(extraInfo).zIndex(7);
            baiduMap.addOverlay(startOption);

            // Putting the start position first makes the polyline begin there. The connection has
            // just replaced trackPoints, so this is added once per draw.
            trackPoints.add(0, statusInfo.startPos);
        }
        if (statusInfo != null && statusInfo.moveContext != null && statusInfo.moveContext.to_pos != null) {
            UserBaiduLocInfo destLocInfo = UserBaiduLocInfo.fromUserLocInfo(statusInfo.moveContext.to_pos);
            LatLng destPos = new LatLng(destLocInfo.getLatitude(), destLocInfo.getLongitude());
            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable("data", destLocInfo);
            extraInfo.putInt("key_type", 2);
            // The destination marker is an inflated view showing the place name, turned into a
            // bitmap for the icon.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.baidu_dest_maker, null, false);
            TextView textView = (TextView) view.findViewById(R.id.baidu_dest_text);
            textView.setText(statusInfo.moveContext.to_pos.loc_name);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions markerOptions = new MarkerOptions().icon(descriptor).position(destPos).extraInfo(extraInfo).zIndex(9);
            baiduMap.addOverlay(markerOptions);
        }
        ArrayList<LatLng> posists = new ArrayList<>();
        for (UserBaiduLocInfo loc : trackPoints) {
            posists.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
        }
        // A line needs at least two points.
        if (posists.size() > 1) {
            // Very long tracks are cut down to their latest 5000 points.
            if (posists.size() >= 10000) {
                // For example, a 12000-point track keeps indices 7000 to 11999, while a 9999-point
                // track is drawn in full.
                posists = new ArrayList<>(posists.subList(posists.size() - 5000, posists.size()));
            }
            PolylineOptions plOptions = new PolylineOptions().points(posists).color(getResources().getColor(R.color.current_move_track_old_line)).width(lineWidth).zIndex(3);
            baiduMap.addOverlay(plOptions);
        }
        if (trackPoints.size() > 0) {
            // The latest point is taken off and then added back by addLocationPoint. With points
            // A, B, C, the old line runs A–B–C, then C gets the current marker and a new-colour
            // segment B–C, and the list ends as A, B, C again.
            UserBaiduLocInfo latest = trackPoints.remove(trackPoints.size() - 1);
            notifyLocation(latest);
            addLocationPoint(latest.convertToBdL());
        }
    }

    public void startTracking() {
        // Asks for a single location fix, which reaches onLocation.
        startLocating();
    }

    @Override
    public void onLocation(LocationResult locationResult, BDLocation bdLocation) {
        if (locationResult == LocationResult.Succeed && bdLocation != null) {
            addLocationPoint(bdLocation);
        }
        // The listener is removed after the first result, whether it succeeded or failed, so each
        // startTracking adds at most one point.
        locationHelper.removeListener(this);
    }

    public void sendMessage(String content, String selectedContent, int msgType) {
        // Messages are dropped while the service is not bound.
        if (service != null) {
            service.sendMessage(content, selectedContent, msgType);
        }
    }

    public void onDelayTrack() {
        showDelayTipDialog();
    }

    public void showCancelDialog() {
        // On confirm, the move is cancelled and the host activity is closed, but only while the
        // service is connected.
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.move_track_cancel_dialog_tip), getString(R.string.ok), (dialog, which) -> {if (service != null) {service.cancelMove(); getActivity().finish();}});
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The zoom argument is read before super.onCreate and falls back to 17 when it is missing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mapLevel = bundle.getInt("map_level", 17);
        }
        trackPoints = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One icon view is inflated once and reused by every info window. Only its image changes
        // between clicks.
        infoWindowIcon = (ImageView) inflater.inflate(R.layout.map_track_point_select_view, null);
        return inflater.inflate(R.layout.frament_current_move_track, container, false);
    }

    @Override
    public void onDestroy() {
        // Frees the marker bitmaps when the fragment is destroyed. The location listener is
        // removed here as well as in onDestroyView.
        if (myMarkerIcon != null) {
            myMarkerIcon.recycle();
        }
        if (destinationIcon != null) {
            destinationIcon.recycle();
        }
        if (startIcon != null) {
            startIcon.recycle();
        }
        if (locationHelper != null) {
            locationHelper.removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            // The map view is destroyed together with the fragment's view.
            mapView.onDestroy();
        }
        if (locationHelper != null) {
            locationHelper.removeListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle con = marker.getExtraInfo();
        // Markers without extra info are ignored.
        if (con != null) {
            UserBaiduLocInfo locInfo = (UserBaiduLocInfo) con.getSerializable("data");
            // A missing key type defaults to 1, the old-point icon. Types 2 and 3 pick the
            // new-point and alarm icons, and any other value keeps the image from the last click.
            int keyType = con.getInt("key_type", 1);
            if (locInfo != null) {
                LatLng point = new LatLng(locInfo.getLatitude(), locInfo.getLongitude());
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(point);
                baiduMap.animateMapStatus(mapStatusUpdate);
                notifyLocation(locInfo);

                switch (keyType) {
                    case 1:
                        infoWindowIcon.setImageResource(R.drawable.map_track_old_point_select_icon);
                        break;
                    case 2:
                        infoWindowIcon.setImageResource(R.drawable.map_track_new_point_select_icon);
                        break;
                    case 3:
                        infoWindowIcon.setImageResource(R.drawable.map_track_alarm_point_select_icon);
                        break;
                    default:
                }

                InfoWindow window = new InfoWindow(infoWindowIcon, point, 19);
                baiduMap.showInfoWindow(window);
            }
        }
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }

    @Override
    public void onPause() {
        // The callback is removed before unbinding, so no service events reach the fragment while
        // it is paused.
        if (service != null) {
            service.removeMoveCallback(serviceListener);
        }
        if (serviceBound) {
            serviceBound = false;
            getActivity().unbindService(serviceConnection);
        }
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
        if (getActivity() != null && UserManager.getSessionState() == 0) {
            getActivity().finish();
        } else {
            // The flag is set before bindService, so onPause unbinds even if the connection has
            // not completed yet.
            serviceBound = true;
            getActivity().bindService(new Intent().setClass(getActivity(), Mobile110Service.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initMap and the map lifecycle calls in onResume and onPause depend on this reference.
        mapView = (MapView) view.findViewById(R.id.map_view);
    }
}
