/*
 * Dialog listing the user's watchers, each with a button that dials their phone number. onCreate
 * fills the list from UserManager's cached watch list. When none is cached, it shows a loading
 * state and asks UserManager to load the list, and the result arrives through MessageBus as a
 * refresh or failure message handled by handleMessage. The dialog is registered on the bus from
 * onCreate until onStop, and a single watcher update message adds that watcher to the top of the
 * list. mWatchers holds the data and mContainer the matching item views.
 */
package com.pelnora.mobile110.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.AskForObserverActivity;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.util.PhoneUtil;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.StringUtil;

import java.util.ArrayList;

public class ObserverDialog extends Dialog implements View.OnClickListener,
		MessageListener {

	private ArrayList<UserRelation> mWatchers;

	private View mLoading, mScroll, mTitleLayout, mEmpty;
	private LinearLayout mContainer;
	private TextView mTitleText;

	public ObserverDialog(Context context) {
		super(context, R.style.dialog_without_title_frame);
	}

	/**
	 * Builds one row, or returns null when user_info is missing; every caller then skips the
	 * entry, so mWatchers can hold more entries than mContainer has rows. Without a phone number
	 * the call button is disabled and the number text is left as inflated.
	 */
	private View getItemView(UserRelation info) {
		if (info.user_info == null)
			return null;// 这种不显示，异常数据
		View v = LayoutInflater.from(getContext()).inflate(
				R.layout.call_observer_dialog_item, mContainer, false);
		ImageView avatar = (ImageView) v.findViewById(R.id.avatar);
		TextView name = (TextView) v.findViewById(R.id.name);
		TextView num = (TextView) v.findViewById(R.id.num);
		View call = (View) v.findViewById(R.id.call_btn);

		name.setText(!StringUtil.isEmpty(info.user_info.user_name) ? info.user_info.user_name
				: "");
		User.setUserAvatar(avatar, info.user_info.avatar,
				info.user_info.gender);
		if (!StringUtil.isEmpty(info.user_info.user_phone)) {
			num.setText(info.user_info.user_phone);
			call.setTag(info.user_info.user_phone);
			call.setOnClickListener(OnCallBtnClickListener);
			call.setEnabled(true);
		} else {
			call.setEnabled(false);
		}
		return v;
	}

	/**
	 * Reads the number that getItemView stored as the button's tag.
	 */
	private View.OnClickListener OnCallBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String phoneNum = (String) v.getTag();
			if (!StringUtil.isEmpty(phoneNum)) {
				PhoneUtil.dialPhone(PelnoRaApp.getInstance(), phoneNum);
			}
		}
	};

	private void refreshList() {
		if (mWatchers == null || mWatchers.size() == 0) {
			showEmptyView();
			return;
		}

		// Both branches fill the list the same way; above three watchers the scroll area is fixed
		// at 317 dp so the list scrolls inside it.
		if (mWatchers.size() <= 3) {
			showContainView();
			fillList();
		} else {
			showContainView();
			fillList();

			RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) mScroll
					.getLayoutParams();
			lp.height = ScreenUtil.dpToPx(317.0F);
			mScroll.setLayoutParams(lp);
		}
	}

	private void fillList() {
		mContainer.removeAllViews();
		for (UserRelation w : mWatchers) {
			View v = getItemView(w);
			if (v != null)
				mContainer.addView(v);
		}
		checkNum();
	}

	/**
	 * Inserts at index 0 in both the list and the container so data and rows stay in the same
	 * order. Nothing checks for duplicates, so a watcher already shown gets a second row.
	 */
	private void addItem(UserRelation info) {
		View v = getItemView(info);
		if (v != null) {
			if (mWatchers == null)
				mWatchers = new ArrayList<UserRelation>();
			mWatchers.add(0, info);
			mContainer.addView(v, 0);
		}
		checkNum();
	}

	/**
	 * The count shown is the number of rows, not mWatchers.size(), since rows without user_info
	 * are never added.
	 */
	private void checkNum() {
		if (mWatchers != null && mContainer.getChildCount() > 0) {
			mTitleText.setText(getContext().getString(
					R.string.dialog_call_observer_count, mContainer.getChildCount()));
			mTitleText.setVisibility(View.VISIBLE);
		} else {
			mTitleText.setVisibility(View.GONE);
		}
	}

	private void showEmptyView() {
		mEmpty.setVisibility(View.VISIBLE);
		mTitleLayout.setVisibility(View.GONE);
		mScroll.setVisibility(View.GONE);
		mLoading.setVisibility(View.GONE);
	}

	private void showContainView() {
		mTitleLayout.setVisibility(View.VISIBLE);
		mEmpty.setVisibility(View.INVISIBLE);
		mScroll.setVisibility(View.VISIBLE);
		mLoading.setVisibility(View.GONE);
	}

	/**
	 * Leaves mScroll as it is; onCreate hides it before calling this.
	 */
	private void showLoadingView() {
		mTitleText.setVisibility(View.GONE);
		mTitleLayout.setVisibility(View.VISIBLE);
		mEmpty.setVisibility(View.INVISIBLE);
		mLoading.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean handleMessage(Message2 msg) {
		if (msg.type == MessageType.USER_WATCH_LIST_REFRESH) {
			// A refresh replaces the whole list with a copy of the received data.
			ArrayList<UserRelation> datas = (ArrayList<UserRelation>) msg.data;
			mWatchers = new ArrayList<UserRelation>();
			mWatchers.addAll(datas);
			refreshList();
		} else if (msg.type == MessageType.USER_WATCH_LIST_REFRESH_FAIL) {
			showEmptyView();
		} else if (msg.type == MessageType.USER_WATCHER_UPDATE) {
			UserRelation info = (UserRelation) msg.data;
			// An update without user_info is ignored; otherwise the content views are shown first,
			// which also clears the empty and loading states.
			if (info != null && info.user_info != null) {
				showContainView();
				addItem(info);
			}
		}
		return false;
	}

	@Override
	public boolean isSupported(MessageType type) {
		return type == MessageType.USER_WATCHER_UPDATE
				|| type == MessageType.USER_WATCH_LIST_REFRESH_FAIL
				|| type == MessageType.USER_WATCH_LIST_REFRESH;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_call_observer_title_add:
		case R.id.dialog_call_observer_empty_button:
			getContext().startActivity(
					new Intent().setClass(getContext(),
							AskForObserverActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_call_observer);
		mTitleLayout = findViewById(R.id.dialog_call_observer_title_layout);
		mTitleText = (TextView) findViewById(R.id.dialog_call_observer_num_observer);
		mScroll = findViewById(R.id.dialog_call_observer_scroll_view);
		mContainer = (LinearLayout) findViewById(R.id.dialog_call_observer_container);
		mLoading = findViewById(R.id.dialog_call_observer_loading);
		mEmpty = findViewById(R.id.dialog_call_observer_empty);
		findViewById(R.id.dialog_call_observer_empty_button)
				.setOnClickListener(this);
		findViewById(R.id.dialog_call_observer_title_add).setOnClickListener(
				this);

		// A cached list that is non-null but empty still sets mWatchers, so refreshList shows the
		// empty view instead of loading again.
		ArrayList<UserRelation> datas = UserManager.getWatchList();
		if (datas != null) {
			mWatchers = new ArrayList<UserRelation>();
			if (datas.size() > 0) {
				mWatchers.addAll(datas);
			}
		}
		// Registered before the load request so the refresh or failure message for it reaches
		// handleMessage.
		MessageBus.register(this);

		if (mWatchers == null) {
			mEmpty.setVisibility(View.INVISIBLE);
			mScroll.setVisibility(View.GONE);
			mLoading.setVisibility(View.VISIBLE);
			mTitleText.setVisibility(View.GONE);
			showLoadingView();
			UserManager.loadWatchList(PelnoRaApp.getInstance());
		} else {
			refreshList();
		}
	}

	@Override
	protected void onStop() {
		MessageBus.unregister(this);
		super.onStop();
	}
}
