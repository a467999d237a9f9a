/*
 * Shows the user's bound cars with an empty hint and a loading spinner, and loads them through
 * MyCarListRequest with this fragment as the listener. loadCars may be called before an activity
 * is attached; it then only sets pendingLoad, and onActivityCreated runs the load once the adapter
 * exists. DataStatusChanged refills the shared cars list that CarListAdapter reads, and
 * UnbindCallback edits the same list. Both report to UserVerifyAddCarActivity through
 * setActivityLoading whether any cars exist.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.UserVerifyAddCarActivity;
import com.pelnora.mobile110.model.UserCarInfo;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.MyCarListRequest;
import com.pelnora.mobile110.request.RequestThread;

import java.util.ArrayList;

/**
 * 已绑定车辆列表界面
 *
 */
public class UserCarListFragment extends BaseFragment implements DataStatusListener {


    private View emptyTip;
    private View loadingView;
    private ListView listView;
    /**
     * Set when loadCars runs while detached, so that onActivityCreated performs the load later.
     */
    private boolean pendingLoad;
    private MyCarListRequest carLoader;
    /**
     * True until the first onActivityCreated, which then hides both the list and the empty hint
     * until a result arrives.
     */
    private boolean firstLoad = true;
    ArrayList<UserCarInfo> cars;
    CarListAdapter adapter;
    View.OnClickListener unbindListener = new UnbindClickListener(UserCarListFragment.this);

    public UserCarListFragment() {
    }

    void setListLoading(boolean b) {
        if (loadingView != null) {
            loadingView.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Any count above zero shows the list, and zero shows the empty hint instead; nothing is
     * changed while the fragment is detached.
     */
    private void updateEmptyState(int count) {
        if (getActivity() == null) {
            return;
        }
        if (count > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyTip.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int command) {
        setListLoading(false);
        // Status 0 is success. The existing list is cleared and refilled in place, so the adapter
        // keeps reading the same instance.
        if (status == 0) {
            ArrayList<UserCarInfo> cars2 = carLoader.getCars();
            cars.clear();
            if (cars2 != null && cars2.size() > 0) {
                cars.addAll(cars2);
            }
            setActivityLoading(cars.size() > 0);
            adapter.notifyDataSetChanged();
            updateEmptyState(cars.size());
        } else {
            // On failure, cars already shown stay visible; only an empty list switches to the
            // hint.
            if (cars.size() == 0) {
                updateEmptyState(0);
            }
        }
    }


    public void loadCars() {
        if (getActivity() == null) {
            pendingLoad = true;
            return;
        }
        pendingLoad = false;
        setListLoading(true);
        // A request still loading is reused, so repeated calls show the spinner but start no
        // second request.
        if (carLoader == null || !carLoader.isLoading()) {
            carLoader = new MyCarListRequest(getActivity());
            carLoader.addListener(this);
            carLoader.startDirect();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // cars and adapter are created once and kept when the view is recreated, so a new ListView
        // shows the cars already loaded.
        if (cars == null) {
            cars = new ArrayList<>();
            adapter = new CarListAdapter(UserCarListFragment.this);
        }

        listView.setAdapter(adapter);
        // This runs after setAdapter, so the result has an adapter to notify.
        if (pendingLoad) {
            loadCars();
        }
        updateEmptyState(cars.size());
        if (firstLoad) {
            emptyTip.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            firstLoad = false;
        }
    }

    /**
     * The flag passed here is whether the list holds any cars, and it is forwarded as setHasCars;
     * other hosts are ignored.
     */
    void setActivityLoading(boolean b) {
        Activity activity = getActivity();
        if (activity != null && activity instanceof UserVerifyAddCarActivity) {
            ((UserVerifyAddCarActivity) activity).setHasCars(b);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_verify_add_car_list_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so it is detached from the ListView before the view is
        // torn down.
        listView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.list_view);
        emptyTip = view.findViewById(R.id.empty_tip);
        loadingView = view.findViewById(R.id.loading);

    }


}
