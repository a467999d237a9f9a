/*
 * Lets the user pick a walking or riding destination on a Baidu map and hands it, with the current
 * position, to the host activity. Arguments from newWalkInstance or newCarInstance are read in
 * onCreate. onViewCreated binds the views and calls initMap, which must run before onStart because
 * onStart starts the location scanner that initMap creates. Location fixes draw the user's own
 * marker through onLocation, while a long press drops a pin whose info window sets destination,
 * draws its marker, slides up the start button layout and starts reverse geocoding. Search results
 * return through onActivityResult, and the start button passes currentLocation and destination to
 * a DestinationChosenListener activity.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.AlarmTimerActivity;
import com.pelnora.mobile110.activity.SearchActivity;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.model.WalkCarDestination;
import com.pelnora.mobile110.widget.ObserverDialog;
import com.pelnora.util.LocationCallback;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.LocationResult;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.ToastManager;

/**
 * 选择目的地地图
 */
public class ChooseDestinationFragment extends BaseFragment implements View.OnClickListener, LocationCallback {
	// 当前定位地址
	private BDLocation currentLocation;
	// 当前目的地
	WalkCarDestination destination;
	// 缩放比例
	private int mapLevel = 17;
	// 模式 0：步行，1：乘车
	private int historyMode = 0;
	/**
	 * Read from the "geo_radius" argument: 100 for walking, 200 for car.
	 */
	int geoRadius = 100;

	/**
	 * 用于显示地图状态的View
	 */
	private MapView mapView;
	/**
	 * 百度地图对象
	 */
	BaiduMap baiduMap;
	/**
	 * 目的地覆盖物
	 */
	private Overlay destinationOverlay;
	/**
	 * 查询反地理坐标对象
	 */
	private GeoCoder geoCoder;
	/**
	 * 定位覆盖物
	 */
	private Overlay myLocationOverlay;
	/**
	 * 出发按钮布局
	 */
	private View buttonLayout;
	/**
	 * 搜索栏
	 */
	private TextView searchBar;
	// 定位按钮
	private ImageButton locationButton;
	// 出发按钮
	private Button startButton;
	/**
	 * 定位服务
	 */
	private com.pelnora.util.ScanLocationHelper locationHelper;
	private ObserverDialog observerDialog;

	/**
	 * Default destination pin image. showDestinationMarker replaces the marker's icon with a
	 * view-rendered label, and onDestroy recycles this descriptor.
	 */
	BitmapDescriptor destinationIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_destination);
	final MarkerOptions destinationMarker = new MarkerOptions().icon(destinationIcon);
	final TextOptions textOptions = new TextOptions();
	BitmapDescriptor poiIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_poi);
	/**
	 * Pin for a long-pressed point. The 0.5,0.5 anchor centres the image on the pressed
	 * coordinate.
	 */
	final MarkerOptions poiMarker = new MarkerOptions().icon(poiIcon).anchor(0.5f, 0.5f);
	private BitmapDescriptor myLocationIcon;
	/**
	 * Built in initMap once the gender-specific icon is chosen. onLocation moves this one options
	 * object and adds it again.
	 */
	private MarkerOptions myLocationMarker;
	/**
	 * Overlay for the current long-press pin, kept so that the next long press or a chosen
	 * destination can remove it. At most one such pin is on the map.
	 */
	Overlay longClickOverlay;
	View longClickTip;

	/**
	 * Car mode uses zoom 15, radius 200 and history mode 1, which also selects the car
	 * start-button text and search type 2.
	 */
	public static ChooseDestinationFragment newCarInstance() {
		ChooseDestinationFragment fragment = new ChooseDestinationFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("map_level", 15);
		bundle.putInt("geo_radius", 200);
		bundle.putInt("history_mode", 1);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Walk mode. These values equal the defaults onCreate falls back to when no arguments are set.
	 */
	public static ChooseDestinationFragment newWalkInstance() {
		ChooseDestinationFragment fragment = new ChooseDestinationFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("map_level", 17);
		bundle.putInt("geo_radius", 100);
		bundle.putInt("history_mode", 0);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 反向解析目的地地址
	 * @param d 目的地坐标
	 */
	void geocodeDestination(WalkCarDestination d) {
		// Only one reverse-geocode lookup is kept: any earlier GeoCoder is destroyed before a new
		// one is made for d.
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoCodeListener(this, d));
		LatLng latLng = new LatLng(d.latitude, d.longitude);
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
	}


	/**
	 * Show or hide the destination button layout.
	 * @param show - true, show the layout, false hide it.
	 */
	void showButtonLayout(boolean show) {
		if (buttonLayout != null) {
			// translationY 0 puts the layout at its laid-out position, and the 70dp offset pushes
			// it down out of view, matching the hidden start state set in onViewCreated. Both
			// animations take 500 ms.
			if (show) {
				buttonLayout.animate().translationY(0).setDuration(500).start();
			} else {
				buttonLayout.animate().translationY(ScreenUtil.dpToPx(70f)).setDuration(500).start();
			}
		}
	}


	/**
	 * 添加目的地覆盖物
	 * @param destination 目的地，坐标
	 */
	void showDestinationMarker(WalkCarDestination destination) {
		// Clears the previous destination, the long-press pin, the current geocoder and the info
		// window, so that only the new destination marker remains.
		if (destinationOverlay != null) {
			destinationOverlay.remove();
		}
		if (longClickOverlay != null) {
			longClickOverlay.remove();
		}
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		baiduMap.hideInfoWindow();

		// The marker image is rendered from a layout labelled with the search bar's current text,
		// not destination.name, so the label shows whatever the search bar holds at call time.
		View target = LayoutInflater.from(getActivity()).inflate(R.layout.baidu_dest_maker, null, false);
		((TextView) target.findViewById(R.id.baidu_dest_text)).setText(searchBar.getText());
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(target);
		destinationMarker.icon(bitmap);
		LatLng latLng = new LatLng(destination.latitude, destination.longitude);
		destinationMarker.position(latLng);
		destinationOverlay = baiduMap.addOverlay(destinationMarker);

		// Re-centres on the destination without changing the zoom.
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
		baiduMap.animateMapStatus(msu);
	}

	void showSearchText(String text) {
		// Non-empty text is shown dark and stored as the tag, which onClick hands to
		// SearchActivity as the initial query. Empty text only switches to the light color and
		// clears the tag, leaving the displayed text as it was.
		if (!com.pelnora.util.StringUtil.isEmpty(text)) {
			searchBar.setText(text);
			searchBar.setTag(text);
			searchBar.setTextColor(getResources().getColor(R.color.content_text_color_dark));
		} else {
			searchBar.setTextColor(getResources().getColor(R.color.content_text_color_light));
			searchBar.setTag("");
		}
	}

	private void initMap() {
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// The built-in location layer is off, because the user's position is drawn as a custom
		// marker in onLocation.
		baiduMap.setMyLocationEnabled(false);
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);
		UiSettings settings = baiduMap.getUiSettings();
		settings.setRotateGesturesEnabled(false);
		settings.setOverlookingGesturesEnabled(false);

		User currentUser = com.pelnora.mobile110.core.UserManager.getCurrentUser(getActivity());
		// Gender 1 selects the boy drawable. Any other value, or no current user, selects the girl
		// drawable.
		if (currentUser != null && currentUser.gender == 1) {
			myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_boy_mine);
		} else {
			myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_bg_girl_mine);
		}
		myLocationMarker = new MarkerOptions().icon(myLocationIcon);
		// The scanner is created here, so onStart, which starts it, depends on onViewCreated
		// having run first.
		locationHelper = com.pelnora.util.ScanLocationHelper.create(1000);
		locationHelper.addListener(this);

		// Centres on the last known fix at once, before the scanner reports a new one.
		BDLocation lastLocation = LocationHelper.getInstance().getLastLocation();
		if (lastLocation != null) {
			MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), mapLevel);
			baiduMap.animateMapStatus(msu);
		}

		baiduMap.setOnMapLongClickListener(new MapLongClickListener(this));
		baiduMap.setOnMapClickListener(new MapPoiClickListener(this));
	}

	/**
	 * Retrieve current city name.
	 */
	final String getCurrentCity() {
		BDLocation locationData = LocationHelper.getInstance().getLastLocation();
		// Returns an empty string when there is no last fix or the fix has no city.
		return (locationData != null && locationData.getCity() != null) ? locationData.getCity() : "";
	}

	private void showObserverDialog() {
		// Skipped while detached, because the dialog needs an activity context.
		if (getActivity() != null) {
			observerDialog = new ObserverDialog(getActivity());
			observerDialog.show();
		}
	}

	@Override
	public void onLocation(LocationResult result, BDLocation location) {
		// 地图上显示定位点
		if (result == LocationResult.Succeed && location != null) {
			LatLng point = new LatLng(location.getLatitude(), location.getLongitude());

			// 移除原来的位置
			if (myLocationOverlay != null) {
				myLocationOverlay.remove();
			}

			myLocationMarker.position(point);
			myLocationOverlay = baiduMap.addOverlay(myLocationMarker);

			//设置中心点并移动并缩放
			MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(point, mapLevel);
			baiduMap.animateMapStatus(msu);

			currentLocation = location;
		}

		// The listener is dropped after every callback, successful or not, so each start yields
		// one map update. The location button registers it again before restarting.
		locationHelper.removeListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The flag is saved before the tip is shown, so the long-press tip appears on the first
		// visit only, whether or not it is tapped away.
		if (!PreferenceStore.getBoolPref(getActivity(), "key_has_remind_long_click", false)) {
			PreferenceStore.setBoolPref(getActivity(), "key_has_remind_long_click", true);
			longClickTip.setVisibility(View.VISIBLE);
			longClickTip.setOnClickListener(new LongClickTipDismissListener(this));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (getActivity() != null && resultCode == Activity.RESULT_OK) {
			// Only OK results are handled. The intent is processed in a posted task, which runs
			// after this callback returns, on the looper of the calling thread.
			new Handler().post(new IntentDataTask(this, data));
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Activity activity = getActivity();
		if (activity != null) {
			switch (id) {
			case R.id.choose_search_bar:
				// The search bar's tag, if it is a String, prefills the search. History mode 0
				// maps to search type 1 and mode 1 to type 2.
				SearchActivity.start(activity, (v.getTag() != null && v.getTag() instanceof String) ? (String)v.getTag() : "", 100,  historyMode == 1 ? 2 : 1);
				break;
			case R.id.choose_destination_fast_alarm:
				AlarmTimerActivity.start(activity);
				break;
			case R.id.choose_destination_add_observer:
				showObserverDialog();
				break;
			case R.id.choose_destination_start_btn:
				if (destination == null) {
					ToastManager.getInstance().showToast(R.string.map_choose_destination_empty);
				}
				if (currentLocation == null) {
					ToastManager.getInstance().showToast(R.string.map_choose_start_waiting);
				}
				// The host activity receives the pair only if it implements
				// DestinationChosenListener.
				if (getActivity() instanceof DestinationChosenListener) {
					((DestinationChosenListener)activity).onDestinationChosen(currentLocation, destination);
				}
				break;
			case R.id.choose_destination_location:
				// Registers again because onLocation removes the listener after each result.
				locationHelper.addListener(this);
				locationHelper.start();
				break;
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Arguments are read before super.onCreate. Missing keys fall back to the walk values 17,
		// 0 and 100.
		Bundle bundle = getArguments();
		if (bundle != null) {
			mapLevel = bundle.getInt("map_level", 17);
			historyMode = bundle.getInt("history_mode", 0);
			geoRadius = bundle.getInt("geo_radius", 100);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_map_choose_destination, container, false);
	}

	@Override
	public void onDestroy() {
		// Bitmap descriptors are recycled here, after onDestroyView has already torn down the map
		// view.
		if (destinationIcon != null) {
			destinationIcon.recycle();
		}
		if (poiIcon != null) {
			poiIcon.recycle();
		}
		if (myLocationIcon != null) {
			myLocationIcon.recycle();
		}
		if (locationHelper != null) {
			locationHelper.removeListener(this);
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		if (mapView != null) {
			// MapView.onDestroy is wrapped so that a failure there still lets the dialog be
			// cancelled and super.onDestroyView run.
			try {
				mapView.onDestroy();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (observerDialog != null) {
			observerDialog.cancel();
		}
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		// The Baidu MapView has to receive the fragment's pause and resume calls.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onStart() {
		// Relies on initMap having created locationHelper during onViewCreated.
		locationHelper.start();
		super.onStart();
	}

	@Override
	public void onStop() {
		if (locationHelper != null) {
			locationHelper.stop();
		}
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		searchBar = (TextView) view.findViewById(R.id.choose_search_bar);
		locationButton = (ImageButton) view.findViewById(R.id.choose_destination_location);
		mapView = (MapView) view.findViewById(R.id.choose_destination_map_view);
		buttonLayout = view.findViewById(R.id.choose_destination_btn_layout);
		// Starts 70dp down and hidden, until showButtonLayout(true) slides it up.
		buttonLayout.setTranslationY(ScreenUtil.dpToPx(70f));
		startButton = (Button) view.findViewById(R.id.choose_destination_start_btn);
		longClickTip = view.findViewById(R.id.choose_destination_long_click_tip);

		// History mode 1 shows the car start text, and any other value shows the walk text.
		if (historyMode == 1) {
			startButton.setText(R.string.map_choose_destination_start_night_car);
		} else {
			startButton.setText(R.string.map_choose_destination_start_night_walk);
		}

		view.findViewById(R.id.choose_destination_add_observer).setOnClickListener(this);
		view.findViewById(R.id.choose_destination_fast_alarm).setOnClickListener(this);
		searchBar.setOnClickListener(this);
		locationButton.setOnClickListener(this);
		startButton.setOnClickListener(this);

		// 初始化地图
		initMap();
	}
}
