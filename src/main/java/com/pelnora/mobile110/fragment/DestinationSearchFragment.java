/*
 * Destination search screen: typing runs a map POI search, and either the results or a stored
 * history list is shown in one of two swappable ListViews. Views are bound in onViewCreated, then
 * adapters, header and footer are built in onActivityCreated, which also starts loading history;
 * helper classes in this package read and write the package-private fields directly. Picking a row
 * puts it at the front of the history, saves it and finishes the activity with that destination as
 * the result.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.common.task.TaskRunner;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.WalkCarDestination;
import com.pelnora.mobile110.model.WalkCarHistory;
import com.pelnora.util.InputMethodUtil;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.StringUtil;
import com.pelnora.util.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class DestinationSearchFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText searchText;
    View clearButton;
    ListView historyList;
    private ListView resultList;
    private View loadingView;

    View historyFooter;
    private View historyHeader;

    /**
     * Read from arguments in onCreate with default 1; 2 selects the car history store, any other
     * value the night store.
     */
    int searchType;

    ArrayList<WalkCarDestination> historyItems;
    DestinationAdapter historyAdapter;

    ArrayList<WalkCarDestination> searchResults;
    DestinationAdapter resultAdapter;

    /**
     * Null until loaded or after clearHistory; addToHistory recreates it when needed.
     */
    WalkCarHistory history;

    /**
     * Replaced on each non-blank text change by the text watcher, which destroys the previous
     * instance first.
     */
    PoiSearch poiSearch;
    private String defaultText;

    /**
     * onCreate reads the type and default text back from the arguments bundle set here.
     */
    public static DestinationSearchFragment newInstance(int type, String defaultText) {
        DestinationSearchFragment fragment = new DestinationSearchFragment();
        Bundle args = new Bundle();
        args.putInt("key_type", type);
        args.putString("key_def_txt", defaultText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set true when a POI search is issued and false when its callback arrives; doSearch uses it
     * to tell a pending search from none.
     */
    boolean hasResults = false;
    /**
     * True once the user explicitly asked to search while a request was pending; the POI callback
     * then toasts if nothing was found.
     */
    boolean showingResults = false;

    private TextWatcher textWatcher = new SearchTextWatcher(this);
    OnGetPoiSearchResultListener poiResultListener = new PoiResultListener(this);

    void showResultList(boolean show) {
        if (show) {
            historyList.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        } else {
            resultList.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A duplicate is an entry with equal name and exactly equal coordinates; it returns early, so
     * nothing is saved. New entries go to the front, and once the list reaches 10 it is cut to the
     * first 9: 9 stored plus 1 new gives 10, trimmed to 9 with the oldest dropped. The save task
     * then persists the whole history.
     */
    private void addToHistory(WalkCarDestination destination) {
        if (history == null) {
            history = new WalkCarHistory();
        }
        if (history.history == null) {
            history.history = new ArrayList<WalkCarDestination>();
        }
        for (WalkCarDestination d : history.history) {
            if (StringUtil.isEqual(d.name, destination.name) && d.longitude == destination.longitude
                    && d.latitude == destination.latitude) {
                // 已存在
                return;
            }
        }

        history.history.add(0, destination);
        // 达到10条时只保留最前面的9条
        if (history.history.size() >= 10) {
            // subList is a view of the old list, so it is copied into a new ArrayList before being
            // kept.
            List<WalkCarDestination> temp = history.history.subList(0, 9);
            history.history = new ArrayList<WalkCarDestination>(temp);
        }

        // 保存在本地
        TaskRunner.execute(new SaveHistoryTask(this));
    }

    /**
     * Refills the result list with only the POIs LocationHelper accepts as valid, then switches to
     * the results view even if every entry was dropped.
     */
    void showSearchResults(List<PoiInfo> infos) {
        searchResults.clear();
        for (PoiInfo info : infos) {
            if (LocationHelper.isValidPoi(info)) {
                WalkCarDestination d = new WalkCarDestination();
                d.city_name = info.city;
                d.name = info.name;
                d.latitude = info.location.latitude;
                d.longitude = info.location.longitude;
                d.address = info.address;
                d.phone = info.phoneNum;
                d.custom = false;
                // 百度的数据
                searchResults.add(d);
            }
        }

        resultAdapter.notifyDataSetChanged();
        showResultList(true);
    }

    /**
     * Empties in-memory state and the list UI at once, removes the footer and header, then leaves
     * the stored deletion to ClearHistoryTask.
     */
    final void clearHistory() {
        history = null;
        historyItems.clear();
        historyAdapter.notifyDataSetChanged();
        // 注意这个有可能已经移除
        historyList.removeFooterView(historyFooter);
        historyList.removeHeaderView(historyHeader);
        TaskRunner.execute(new ClearHistoryTask(this));
    }

    void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 加载本地历史
     */
    private void loadHistory() {
        TaskRunner.execute(new LoadHistoryTask(this));
    }

    /**
     * Falls back to an empty string when there is no last location or it has no city.
     */
    final String getCity() {
        BDLocation location = LocationHelper.getInstance().getLastLocation();
        if (location != null) {
            if (location.getCity() != null) {
                return location.getCity();
            }
        }
        return "";
    }

    /**
     * Null when no location is known; the text watcher then searches by city instead of nearby.
     */
    final LatLng getCurrentLatLng() {
        BDLocation location = LocationHelper.getInstance().getLastLocation();
        if (location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
        return null;
    }

    /**
     * Starts no search itself, since text changes already issued one. With a request pending it
     * marks showingResults and shows loading until the callback; with none pending and no results
     * it shows the empty toast. The keyboard is hidden in every case.
     */
    final void doSearch() {
        if (hasResults) {
            showingResults = true;
            setLoadingVisible(true);
        } else if (searchResults == null || searchResults.size() == 0) {
            ToastManager.getInstance().showToast(R.string.search_empty);
        }

        // 退出键盘
        InputMethodUtil.showOrHideKeyboard(getActivity(), searchText, false);
    }

    /**
     * Returns true only if the loading view was visible and has now been hidden.
     */
    public boolean hideLoadingIfShown() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            setLoadingVisible(false);
            return true;
        }

        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Header and footer are added before setAdapter, an order ListView has long required for
        // header and footer views.
        historyHeader = LayoutInflater.from(getActivity()).inflate(R.layout.search_history_header, historyList, false);
        historyFooter = LayoutInflater.from(getActivity()).inflate(R.layout.search_history_footer, historyList, false);

        historyItems = new ArrayList<WalkCarDestination>();
        historyAdapter = new DestinationAdapter(getActivity(), historyItems, true);
        historyList.addHeaderView(historyHeader);
        historyList.addFooterView(historyFooter);
        historyList.setAdapter(historyAdapter);

        searchResults = new ArrayList<WalkCarDestination>();
        resultAdapter = new DestinationAdapter(getActivity(), searchResults, false);
        resultList.setAdapter(resultAdapter);

        historyFooter.setOnClickListener(new ClearHistoryClickListener(this));

        // Loading starts only after both adapters exist, because the result handler fills
        // historyItems and checks searchResults.
        loadHistory();

        // Setting the text fires the watcher attached in onViewCreated, so a prefilled value
        // starts a search right away.
        if (!StringUtil.isEmpty(defaultText)) {
            searchText.setText(defaultText);
            searchText.setSelection(defaultText.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_clear:
                searchText.setText("");
                break;
            case R.id.search_btn:
                doSearch();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = getArguments().getInt("key_type", 1);
        defaultText = getArguments().getString("key_def_txt");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_destination_search, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() == null) {
            return;
        }

        // A row without a holder tag is ignored.
        DestinationViewHolder holder = (DestinationViewHolder) view.getTag();
        if (holder != null) {
            WalkCarDestination d = holder.destination;
            // 添加到记录中
            addToHistory(d);

            Intent data = new Intent();
            data.putExtra("data", d);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchText = (EditText) view.findViewById(R.id.search_text);
        clearButton = view.findViewById(R.id.search_clear);
        historyList = (ListView) view.findViewById(R.id.search_history_list);
        resultList = (ListView) view.findViewById(R.id.search_result_list);
        loadingView = view.findViewById(R.id.loading);

        searchText.addTextChangedListener(textWatcher);
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        // The clear button stays hidden until the watcher sees non-blank text.
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(this);
        view.findViewById(R.id.search_btn).setOnClickListener(this);

        // History shows first; the result list appears only through showResultList(true).
        resultList.setVisibility(View.GONE);
        historyList.setOnItemClickListener(this);
        resultList.setOnItemClickListener(this);
    }

}
