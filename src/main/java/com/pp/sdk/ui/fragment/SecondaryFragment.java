package com.pp.sdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.pp.sdk.ui.download.RelatedAppsView;

import java.util.ArrayList;

/**
 * 推荐应用页: 参数"key_related_ids"给出相关应用的id, 没有时显示猜你喜欢
 */
public class SecondaryFragment extends ContentFragment {
	private RelatedAppsView relatedAppsView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ScrollView scrollView = new ScrollView(getActivity());
		relatedAppsView = new RelatedAppsView(getActivity(), this);
		relatedAppsView.setItemDismissOnDownload(true);
		scrollView.addView(relatedAppsView);
		Bundle args = getArguments();
		ArrayList<Integer> ids = args == null ? null : args.getIntegerArrayList("key_related_ids");
		relatedAppsView.setRelatedIds(ids != null ? ids : new ArrayList<Integer>());
		return scrollView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		relatedAppsView.release();
	}

	@Override
	public CharSequence getCurrPageName() {
		return "related_apps";
	}
}
