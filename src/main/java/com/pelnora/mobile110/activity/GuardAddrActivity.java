package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.common.activity.BindingActivity;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ActivityGuardAddrBinding;
import com.pelnora.mobile110.entity.event.GuardSetEvent;
import com.pelnora.mobile110.viewmodel.GuardAddrViewModel;
import com.pelnora.util.AfterTextChangedWatcher;
import com.pelnora.util.LocationHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Choose a trip's start or end ("trip_start"): the addresses used before (newest first), or the
 * places a typed text finds; the choice goes out as a GuardChooseEvent (GuardAddrViewModel).
 */
@LayoutId(R.layout.activity_guard_addr)
public class GuardAddrActivity extends BindingActivity<GuardAddrViewModel, ActivityGuardAddrBinding> {

    private PoiSearch poiSearch;
    private final PublishSubject<String> textChanges = PublishSubject.create();
    private Subscription textSubscription;

    @Override
    protected GuardAddrViewModel createViewModel() {
        return new GuardAddrViewModel(this, getIntent().getBooleanExtra("trip_start", false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new GuardAddrPoiResultListener(this));
        // a search once the text has rested 300 ms
        textSubscription = textChanges.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuardAddrTextSubscriber(this));
        getBinding().guardAddrSearch.addTextChangedListener(new AfterTextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textChanges.onNext(s.toString());
            }
        });
        getViewModel().refreshItems(null, true);
    }

    @Override
    protected void onDestroy() {
        textSubscription.unsubscribe();
        poiSearch.destroy();
        super.onDestroy();
    }

    /**
     * The places in my city whose name or address holds the text; an empty text shows the
     * addresses used before.
     */
    public void searchAddress(String text) {
        if (text.trim().isEmpty()) {
            getViewModel().refreshItems(null, true);
            return;
        }
        BDLocation location = LocationHelper.getInstance().getLastLocation();
        String city = location != null ? location.getCity() : null;
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(text.trim()).pageNum(0));
    }

    @Subscribe
    public void onGuardSet(GuardSetEvent event) {
        getViewModel().setAddr(event.getHome());
    }
}
