/*
 * Shows one license's details in a ListView: a header filled from detail.info, a list of point
 * items and a footer with two pulsing arrows. The list's adapter reads pointItems. That list
 * starts empty; showPoints fills it from detail.list and clearPoints empties it. The header and
 * footer buttons get click listeners that hold this fragment. setDetail swaps in new data later
 * and must run after onActivityCreated, because pointItems is created there.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.LicenseDetail;
import com.pelnora.mobile110.model.LicenseInfo;
import com.pelnora.mobile110.model.LicensePointItem;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class LicenseDetailFragment extends BaseFragment 
{

	private ListView listView;
	private View headerView;
	private View footerView;
	View btnUp;
	View footer;
	private View footerButton;

	private LicenseDetail detail;
	/**
	 * Backing list shared with LicensePointAdapter; the adapter is notified after every change to
	 * it.
	 */
	ArrayList<LicensePointItem> pointItems;
	private LicensePointAdapter pointAdapter;

	public static LicenseDetailFragment newInstance(LicenseDetail detail) {
		LicenseDetailFragment f = new LicenseDetailFragment();
		Bundle b = new Bundle();
		b.putSerializable("info", detail);
		f.setArguments(b);
		return f;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			detail = (LicenseDetail) bundle.getSerializable("info");
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.license_detail_my_fragment, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (ListView) view.findViewById(R.id.list_view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created only once, so items already listed survive a repeated onActivityCreated.
		if (pointItems == null) {
			pointItems = new ArrayList<LicensePointItem>();
		}

		initViews();
	}

	private void initViews() {
		// Header and footer are inflated only when absent and are kept afterwards.
		if (headerView == null) {
			headerView = LayoutInflater.from(this.getActivity()).inflate(
					R.layout.license_detail_my_header, listView, false);
		}

		if (footerView == null) {
			footerView = LayoutInflater.from(this.getActivity()).inflate(
					R.layout.license_detail_my_footer, listView, false);
		}
		fillHeader(headerView);

		footer = footerView.findViewById(R.id.footer);
		footer.setVisibility(View.GONE);

		btnUp = headerView.findViewById(R.id.btn_up);
		btnUp.setOnClickListener(new ExpandClickListener(this));

		footerButton = footerView.findViewById(R.id.footer_btn);
		footerButton.setOnClickListener(new CollapseClickListener(this));

		// Both are added as non-selectable and before setAdapter, which older ListView versions
		// require.
		listView.addHeaderView(headerView, null, false);
		listView.addFooterView(footerView, null, false);

		pointAdapter = new LicensePointAdapter(this);
		listView.setAdapter(pointAdapter);

		// The footer, and with it the arrows, shows only when the detail has at least one point
		// item.
		if (detail != null && detail.list != null && detail.list.size() > 0) {
			footer.setVisibility(View.VISIBLE);
		}

		// 闪动的箭头
		View arrow_1 = footerView.findViewById(R.id.arrow_1);
		View arrow_2 = footerView.findViewById(R.id.arrow_2);

		// Each arrow fades from 1 to 0.5 and back over one second, without end; Animation.INFINITE
		// is -1, the same value ObjectAnimator takes for endless repeats. The second arrow starts
		// 250 ms later, so the two pulse out of step.
		ObjectAnimator objectAnimator1 = ObjectAnimator
				.ofFloat(arrow_1, "alpha", 1, 0.5f, 1).setDuration(1000);
		objectAnimator1.setRepeatCount(Animation.INFINITE);

		ObjectAnimator objectAnimator2 = ObjectAnimator
				.ofFloat(arrow_2, "alpha", 1, 0.5f, 1).setDuration(1000);
		objectAnimator2.setStartDelay(250);
		objectAnimator2.setRepeatCount(Animation.INFINITE);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(objectAnimator1, objectAnimator2);
		set.start();
	}

	private void fillHeader(View view) {
		if (view != null) {
			TextView tvName = (TextView) view.findViewById(R.id.name);
			TextView tvDabh = (TextView) view.findViewById(R.id.file_num);
			TextView tvJszh = (TextView) view.findViewById(R.id.id);
			TextView tvZjcx = (TextView) view.findViewById(R.id.car_type);

			TextView tvSyjf = (TextView) view.findViewById(R.id.car_point);
			TextView tvQljf = (TextView) view.findViewById(R.id.clear_time);

			// 换证信息
			TextView tvYxqs = (TextView) view.findViewById(R.id.change_time);
			TextView tvZt = (TextView) view
					.findViewById(R.id.change_time_remind);
			View tvYxqsLayout = view.findViewById(R.id.change_time_layout);
			// 提示过期
			View overtime = view.findViewById(R.id.out_time_tip);

			// Without a detail or its info the header views keep whatever they showed before.
			if (detail != null && detail.info != null) {
				LicenseInfo info = detail.info;
				tvName.setText(info.name);
				tvDabh.setText(info.dabh);
				tvJszh.setText(info.jszh);
				tvZjcx.setText(info.zjcx);

				tvSyjf.setText(String.valueOf(info.syjf));
				tvQljf.setText(info.zero_time);

				// 换证信息
				if (TextUtils.isEmpty(info.change_time)
						&& TextUtils.isEmpty(info.status)) {
					tvYxqsLayout.setVisibility(View.GONE);
				} else {
					tvYxqsLayout.setVisibility(View.VISIBLE);
					tvYxqs.setText(info.change_time);
					// 状态
					if (!TextUtils.isEmpty(info.status)) {
						tvZt.setText(String.format("(%s)", info.status));
					} else {
						tvZt.setText("");
					}
				}

				// The out-of-time tip follows is_out_time on every fill, so a refreshed header can
				// hide it again.
				if (info.is_out_time) {
					overtime.setVisibility(View.VISIBLE);
				} else {
					overtime.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Replaces pointItems with detail.list and redraws; does nothing when the detail or its list
	 * is null.
	 */
	final void showPoints() {
		if (detail != null && detail.list != null) {
			pointItems.clear();
			pointItems.addAll(detail.list);

			pointAdapter.notifyDataSetChanged();
		}
	}

	final void clearPoints() {
		pointItems.clear();
		pointAdapter.notifyDataSetChanged();
	}

	/**
	 * A null detail is ignored. If points are currently listed, they are replaced by the new list;
	 * when the new detail has none, the list is emptied and btnUp hidden. If no points are listed,
	 * only the footer's visibility is updated to whether new points exist.
	 */
	public void setDetail(LicenseDetail detail) {
		if (detail != null) {
			this.detail = detail;
			if (headerView != null) {
				fillHeader(headerView);
			}

			boolean hasListOld = pointItems.size() > 0;
			boolean hasListNew = this.detail != null
					&& this.detail.list != null && this.detail.list.size() > 0;
			if (hasListOld) {
				pointItems.clear();
				if (hasListNew) {
					pointItems.addAll(this.detail.list);
				} else {
					if (btnUp != null)
						btnUp.setVisibility(View.GONE);
				}

				pointAdapter.notifyDataSetChanged();
			} else {
				if (footer != null) {
					footer.setVisibility(hasListNew ? View.VISIBLE : View.GONE);
				}
			}
		}
	}

}
