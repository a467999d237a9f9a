/*
 * Shows the saved license entries inside QueryPointActivity and lets the user open, add or delete
 * them. The entries come from the "list" argument and live in the public licenses field, which
 * LicenseListAdapter, LicenseItemClickListener and LicenseDeleteCallback read or change directly.
 * A long press asks for confirmation. deleteLicense then drops the entry from the local cache and
 * sends a server request, and LicenseDeleteCallback updates the list when the reply arrives.
 * Several methods cast the host to QueryPointActivity, so it must be one.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.QueryPointActivity;
import com.pelnora.mobile110.database.LicenseHistoryCache;
import com.pelnora.mobile110.model.LicenseHistoryData;
import com.pelnora.mobile110.request.LicenseDeleteRequest;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class LicenseHistoryFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemLongClickListener {
    public ListView listView;
    public LicenseListAdapter adapter;
    public List<LicenseHistoryData> licenses;
    /**
     * Holds the latest delete request, so a new delete can cancel one that is still loading.
     */
    private LicenseDeleteRequest deleteTask;

    /**
     * Stores the list under the "list" key, which onCreate reads back.
     */
    public static LicenseHistoryFragment newInstance(ArrayList<LicenseHistoryData> arrayList) {
        LicenseHistoryFragment fragment = new LicenseHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", arrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void confirmDelete(LicenseHistoryData data) {
        // The delete runs only when the dialog's OK button is pressed. The lambda captures the
        // chosen entry.
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.license_his_delete), getString(R.string.ok), (dlg, btn) -> deleteLicense(data));
    }

    public void deleteLicense(LicenseHistoryData data) {
        if (data != null) {
            QueryPointActivity activity = (QueryPointActivity) getActivity();
            if (activity != null) {
                // The local cache entry is deleted before the server request is sent, so it is
                // gone even if that request later fails.
                LicenseHistoryCache.getInstance().deleteLicense(data.mQid);
                // Only one delete runs at a time: an earlier request that is still loading is
                // cancelled first.
                if (deleteTask != null && deleteTask.isLoading()) {
                    deleteTask.cancel();
                }
                LicenseDeleteRequest task = new LicenseDeleteRequest(activity, data.mQid);
                deleteTask = task;
                // The callback is attached before startDirect, so it is in place when the request
                // begins.
                task.addListener((new LicenseDeleteCallback(this, data)));
                deleteTask.startDirect();
                // LicenseDeleteCallback turns this loading indicator off again when the result
                // arrives.
                activity.showLoading(true);
            }
        }

    }

    /**
     * Only the footer's add button is wired to this, and it asks the host activity to add a
     * license.
     */
    public void onClick(View view) {
        Activity activity = getActivity();
        if (activity != null && (activity instanceof QueryPointActivity)) {
            ((QueryPointActivity) activity).addLicense();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, licenses stays null and the adapter reports zero rows.
            this.licenses = arguments.getParcelableArrayList("list");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_license_allinfo, viewGroup, false);
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Uses the row id j, not the position. With a header in the list, ids come from
        // LicenseListAdapter.getItemId, which is the list index, and the header row reports -1,
        // which j < 0 rejects. Example: the first entry sits at position 1 but has id 0.
        if (this.licenses == null || j < 0 || j > ((long) this.licenses.size())) {
            return false;
        }
        confirmDelete(this.licenses.get((int) j));
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.listView = (ListView) view.findViewById(R.id.license_list_view);
        // The header is an empty view sized by these params.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ScreenUtil.dpToPx(15.0f), ViewGroup.LayoutParams.MATCH_PARENT);
        View headerView = new View(getActivity());
        headerView.setLayoutParams(layoutParams);
        this.listView.addHeaderView(headerView);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.license_all_info_footer, this.listView, false);
        footerView.findViewById(R.id.btn_add).setOnClickListener(this);
        // The footer is added as not selectable, so tapping it does not reach the item listeners.
        // Only its add button responds.
        this.listView.addFooterView(footerView, null, false);
        // The header and footer are added before setAdapter. Before API 19, ListView rejects
        // addHeaderView once an adapter is set.
        this.adapter = new LicenseListAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new LicenseItemClickListener(this));
        this.listView.setOnItemLongClickListener(this);
    }
}
