/*
 * Lists either the level or the bonus options from string-array resources, chosen by the is_level
 * argument, and marks the preselected index. Tapping a row finishes the hosting activity with
 * RESULT_OK and the row's id as the "key_data" int extra. options is created in onCreate and
 * filled in onActivityCreated. FilterListAdapter reads options and selectedIndex directly from
 * this fragment.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelnora.mobile110.R;

import java.util.ArrayList;

public class CrimeFilterFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	/**
	 * Shared with FilterListAdapter, which reads it on every call.
	 */
	ArrayList<String> options;
	int selectedIndex;
	private ListView listView;
	private boolean isLevelMode;

	public CrimeFilterFragment() {
		super();
	}

	public static CrimeFilterFragment newInstance(boolean isLevelMode,
			int selectedIndex) {
		CrimeFilterFragment fragment = new CrimeFilterFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_level", isLevelMode);
		bundle.putInt("selected", selectedIndex);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String[] ary;
		if (isLevelMode) {
			ary = getResources().getStringArray(R.array.crime_filter_level);
		} else {
			ary = getResources().getStringArray(R.array.crime_filter_bonus);
		}
		int len = ary.length;
		// Appends to options, which is created only in onCreate.
		for (int i = 0; i < len; i++) {
			String item = ary[i];
			options.add(item);
		}
		FilterListAdapter adapter = new FilterListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle intent = getArguments();
		// Missing arguments default to level mode with index 0 selected.
		isLevelMode = intent.getBoolean("is_level", true);
		selectedIndex = intent.getInt("selected", 0);
		options = new ArrayList<String>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.crime_filter_bonus_level_fragment,
				container, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter uses the position as the id, so tapping the third row returns 2.
		int index = (int) id;
		Activity activity = getActivity();
		if (activity != null) {
			Intent extra = new Intent();
			extra.putExtra("key_data", index);
			activity.setResult(Activity.RESULT_OK, extra);
			activity.finish();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (ListView) view.findViewById(R.id.list_view);
	}

}
