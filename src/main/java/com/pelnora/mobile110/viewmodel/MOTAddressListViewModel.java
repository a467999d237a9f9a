/*
 * Loads the MOTAddrsBean entries for the region named in a fragment's arguments and lists them.
 * The constructor sends the request with the three ids, then saves all five region values as JSON
 * in preferences. onSuccess replaces details and redraws the list, and a tap opens
 * MOTDetailActivity for the tapped entry.
 */
package com.pelnora.mobile110.viewmodel;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.adapter.ItemClickListener;
import com.common.adapter.ListAdapter;
import com.common.adapter.ViewHolderBase;
import com.common.callback.ResultCallback;
import com.common.viewmodel.AdapterProvider;
import com.common.viewmodel.FragmentViewModel;
import com.pelnora.mobile110.activity.MOTDetailActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.MOTAddrsBean;
import com.pelnora.mobile110.viewholder.MOTAddressViewHolder;
import com.pelnora.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MOTAddressListViewModel extends FragmentViewModel implements ItemClickListener, ResultCallback<List<MOTAddrsBean>>, AdapterProvider {

    public MOTAddressListViewModel(Fragment fragment) {
        super(fragment);
        // details and adapter are declared below but are field initializers, which Java runs right
        // after super() and before this call, so both already exist when requestData runs.
        requestData(fragment);
    }

    private void requestData(Fragment fragment) {
        // A missing key is read as null and sent as null. It is also left out of the JSON, because
        // JSONObject.put with a null value removes the entry.
        Bundle data = fragment.getArguments();
        String privanceId = data.getString("privance_id");
        String cityId = data.getString("city_id");
        String countyId = data.getString("county_id");
        String city = data.getString("city");
        String country = data.getString("county");
        RequestManager.getInstance().getMotAddrs(this, privanceId, cityId, countyId);

        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("privance_id", privanceId);
            jsonObj.put("city_id", cityId);
            jsonObj.put("county_id", countyId);
            jsonObj.put("city", city);
            jsonObj.put("county", country);

            // The region is stored as one JSON string under mot_detail_city_json, replacing any
            // earlier value.
            PreferenceStore.setStringPref("mot_detail_city_json", jsonObj.toString());

        } catch (JSONException e) {
            // A JSON error only skips the save; the request above has already been sent.
            e.printStackTrace();
        }
    }

    private List<MOTAddrsBean> details = new ArrayList<>();

    private RecyclerView.Adapter adapter = new ListAdapter<>(details, this);

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<? extends ViewHolderBase> getViewHolderType(int itemViewType) {
        return MOTAddressViewHolder.class;
    }

    @Override
    public void onSuccess(List<MOTAddrsBean> data) {
        // A reply that arrives after the fragment has lost its activity is dropped.
        if (activity == null)
            return;
        // The contents are replaced in place, so the adapter keeps pointing at the same list.
        details.clear();
        details.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void recyclerViewItemOnClick(View view, int itemPos) {
        // The tapped entry is looked up in details by position and passed whole to the detail
        // screen.
        MOTAddrsBean detail = details.get(itemPos);

        MOTDetailActivity.Companion.start(view.getContext(), detail);
    }
}
