/*
 * Lists the user's cars from a MyCarsRequest, showing a loading view during the request and then
 * either the list or an empty tip. loadCars called before the fragment is attached only sets
 * loadPending, and onActivityCreated repeats the call. The request reports through
 * DataStatusChanged. That copies the result into cars, which CarListAdapter2 reads directly, and
 * refreshes the views. On the first onActivityCreated both the list and the tip stay hidden until
 * a result updates them.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserCarInfo;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.MyCarsRequest;
import com.pelnora.mobile110.request.RequestThread;

import java.util.ArrayList;

public class UserCarListFragment2 extends BaseFragment implements
		DataStatusListener {

	private ListView carListView;
	private View emptyTipView;
	private View loadingView;
	/**
	 * Created once in onActivityCreated and kept across view recreation, so the adapter sees the
	 * same list.
	 */
	ArrayList<UserCarInfo> cars;
	private MyCarsRequest carLoader;
	/**
	 * Set when loadCars runs without an activity; onActivityCreated then retries the load.
	 */
	private boolean loadPending;
	private CarListAdapter2 adapter;
	private boolean firstLaunch = true;

	private void setLoadingVisible(final boolean visible) {
		if (loadingView != null) {
			loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Does nothing while detached. A count of 0 hides the list and shows the tip.
	 */
	private void updateEmptyState(final int count) {
		Activity activity = getActivity();
		if (activity != null) {
			if (count > 0) {
				carListView.setVisibility(View.VISIBLE);
				emptyTipView.setVisibility(View.GONE);
			} else {
				carListView.setVisibility(View.GONE);
				emptyTipView.setVisibility(View.VISIBLE);
			}
		}
	}

	// ------------------------------------------------------
	// DataStatusListener
	// ------------------------------------------------------
	@Override
	public void DataStatusChanged(RequestThread thread, int status,
			int errorCode) {
		try {
			setLoadingVisible(false);
			// Status 0 replaces cars with the result, and a null or empty result leaves the list
			// empty. Any other status keeps the old cars and shows the tip only when there are
			// none.
			if (status == 0) {
				ArrayList<UserCarInfo> list = carLoader.getCars();
				cars.clear();
				if (list != null && list.size() > 0) {
					cars.addAll(list);
				}
				adapter.notifyDataSetChanged();
				updateEmptyState(cars.size());
			} else if (cars.size() == 0) {
				updateEmptyState(0);
			}
		} catch (Exception e) {
			Log.e("UserCarListFragment2", "Failed to apply car list result", e);
		}
	}

	public void loadCars() {
		Activity activity = getActivity();
		if (activity == null) {
			loadPending = true;
			return;
		}
		loadPending = false;
		setLoadingVisible(true);
		// A request already running is not restarted. The loading view is still shown, and that
		// request's callback hides it again.
		if (carLoader == null || !carLoader.isLoading()) {
			carLoader = new MyCarsRequest(getActivity());
			carLoader.addListener(this);
			carLoader.startDirect();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both are created together once, so a recreated view reuses the existing list and
		// adapter.
		if (cars == null) {
			cars = new ArrayList<UserCarInfo>();
			adapter = new CarListAdapter2(this);
		}
		carListView.setAdapter(adapter);
		if (loadPending) {
			loadCars();
		}
		updateEmptyState(cars.size());
		if (firstLaunch) {
			emptyTipView.setVisibility(View.GONE);
			carListView.setVisibility(View.GONE);
			firstLaunch = false;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.user_verify_add_car_list_fragment,
				container, false);
	}

	@Override
	public void onDestroyView() {
		// The adapter is detached before the view goes away and reattached in onActivityCreated.
		carListView.setAdapter(null);
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		carListView = (ListView) view.findViewById(R.id.list_view);
		emptyTipView = view.findViewById(R.id.empty_tip);
		loadingView = view.findViewById(R.id.loading);
	}
}
