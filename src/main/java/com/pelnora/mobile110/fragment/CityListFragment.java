/*
 * Shows cities grouped into sections in a pinned-header list, with an "all" header row and a side
 * index that jumps to a section as the finger moves over it. Sections are loaded by a
 * CityListLoader task run through TaskRunner. Adapters and the index touch handling are attached
 * only when updateCityList receives the sections. The keyword argument decides whether the header
 * shows as selected, and the census flag picks the header text. A center letter scales in on each
 * index jump and scales out 500 ms after the last one.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import com.common.task.TaskRunner;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.CityListSection;
import com.pelnora.mobile110.widget.PinnedHeaderListViewEx;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class CityListFragment extends Fragment implements View.OnTouchListener {
	/**
	 * Keyword from the arguments; null or empty marks the header row as selected.
	 */
	String keyword;
	ArrayList<CityListSection> sections;
	private CityListAdapter cityAdapter;
	private PinnedHeaderListViewEx cityListView;
	private ListView indexListView;
	View loadingView;
	private boolean census;
	TextView centerLetter;
	/**
	 * True while the center letter is scaled in, so repeated jumps don't restart the scale-in
	 * animation.
	 */
	boolean centerLetterShowing = false;

	/**
	 * Posts the delayed scale-out of the center letter; onDestroy clears it so nothing runs after
	 * the fragment is gone.
	 */
	private Handler hideHandler = new Handler();

	public static CityListFragment newInstance(String keyword, boolean isCensus) {
		CityListFragment fragment = new CityListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("key_data", keyword);
		bundle.putBoolean("is_census", isCensus);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void setupHeader() {
		if (cityListView != null) {
			// Clearing the adapter first matters on older Android versions, where addHeaderView
			// must come before setAdapter.
			cityListView.setAdapter(null);
		}
		View headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.crime_filter_list_item, cityListView, false);
		TextView titleText = (TextView) headerView.findViewById(R.id.text);
		titleText
				.setText(census ? R.string.crime_filter_all_census
						: R.string.crime_filter_all_place);

		View selectedSign = headerView.findViewById(R.id.selected_sign);
		selectedSign.setVisibility(TextUtils.isEmpty(keyword) ? View.VISIBLE
				: View.GONE);

		// The header counts in getHeaderViewsCount, which onTouch adds when scrolling to a
		// section.
		cityListView.addHeaderView(headerView);
		headerView.setOnClickListener(new HeaderClickListener(this));
	}

	/**
	 * Null input leaves everything untouched, so cityAdapter stays null and onTouch does nothing.
	 * Sections are appended rather than replaced, so each call adds to the existing list.
	 */
	void updateCityList(ArrayList<CityListSection> sects) {
		if (sects != null) {
			sections.addAll(sects);
			cityAdapter = new CityListAdapter(this);
			cityListView.setAdapter(cityAdapter);
			indexListView.setAdapter(new CityIndexAdapter(this));
			indexListView.setOnTouchListener(this);
		}
	}

	private void loadSections() {
		TaskRunner.execute(new CityListLoader(this));
	}

	// Row count before the section, plus one header row per preceding section
	public final int positionOfSection(String sect) {
		// Example: with sections A(3), B(2), C(4), asking for "C" adds 3, then 2, then k=2, giving
		// 7. A name that matches no section returns the total row count.
		int i = 0;
		for (int k = 0; k < sections.size(); k++) {
			CityListSection s = sections.get(k);
			if (s.indexName != null && s.indexName.contentEquals(sect)) {
				i += k;
				break;
			}
			i += s.count;
		}
		return i;
	}

	protected void showCenterLetter(String letter) {
		centerLetter.setText(letter);

		if (!centerLetterShowing) {
			centerLetterShowing = true;
			ViewPropertyAnimator.animate(centerLetter).scaleX(1f)
					.setInterpolator(new OvershootInterpolator())
					.setDuration(450).start();
			ViewPropertyAnimator.animate(centerLetter).scaleY(1f)
					.setInterpolator(new OvershootInterpolator())
					.setDuration(450).start();
		}
		// Removing pending callbacks restarts the 500 ms hide delay on each call, so the letter
		// stays up while the finger keeps moving over the index.
		hideHandler.removeCallbacksAndMessages(null);
		hideHandler.postDelayed(new ScaleOutRunnable(this), 500L);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadingView.setVisibility(View.VISIBLE);
		// The list must exist before the load starts, because updateCityList adds to it.
		sections = new ArrayList<CityListSection>();
		loadSections();
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}

	// ---------------------------------------------------------------
	// CityList
	// ---------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes arguments were set, as newInstance does; a fragment created without them fails
		// here.
		keyword = getArguments().getString("key_data");
		census = getArguments().getBoolean("is_census", false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.crime_filter_city_fragment, container,
				false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (hideHandler != null) {
			hideHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Index touches are ignored until updateCityList has created the adapter.
		if (cityAdapter != null) {
			// Only down and move map the point to an index row. Up and all other actions leave pos
			// at -1, so nothing jumps.
			int pos = -1;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pos = indexListView.pointToPosition((int) event.getX(),
						(int) event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				pos = indexListView.pointToPosition((int) event.getX(),
						(int) event.getY());
				break;
			case MotionEvent.ACTION_UP:
			default:
				break;
			}
			// The index row position is used as the section index, so the index adapter must list
			// the sections in the same order.
			if (pos >= 0 && pos < sections.size()) {

				CityListSection sect = sections.get(pos);
				if (sect != null) {
					int position = positionOfSection(sect.indexName);
					if (position >= 0 && position < cityAdapter.getCount()) {
						// Adding the header count skips the "all" row, which sits before the first
						// section.
						cityListView.setSelection(position
								+ cityListView.getHeaderViewsCount());
						showCenterLetter(sect.indexName);
					}
				}
			}
		}
		// Returns false so the index list still handles the touch itself.
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		cityListView = (PinnedHeaderListViewEx) view
				.findViewById(R.id.city_list);
		indexListView = (ListView) view.findViewById(R.id.index_list);
		loadingView = view.findViewById(R.id.loading);
		centerLetter = (TextView) view.findViewById(R.id.tv_center_letter);
		// The center letter starts at zero scale, hidden until showCenterLetter scales it in.
		ViewHelper.setScaleX(centerLetter, 0f);
		ViewHelper.setScaleY(centerLetter, 0f);
		// Runs after the lookups because setupHeader uses cityListView.
		setupHeader();
	}

}
