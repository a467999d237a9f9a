/*
 * Collects an ID-card number and a dabh value, binds them through a two-step request flow and
 * reports success to MyLicenseActivity. submit validates the input, shows the loading view and
 * starts a DriverBindRequest. Its LicenseAddCallback saves the returned sid in licenseId and calls
 * startQuery. The DriverBindResultRequest then reports to this fragment's DataStatusChanged, which
 * finishes, retries through QueryRunnable, or shows an error. The helper listener classes read and
 * drive the package-private fields, and the views must be found in onViewCreated before
 * onActivityCreated wires them.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.MyLicenseActivity;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.DriverBindRequest;
import com.pelnora.mobile110.request.DriverBindResultRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.widget.IdCardKeyboardView;
import com.pelnora.util.AppLogger;
import com.pelnora.util.InputMethodUtil;
import com.pelnora.util.ToastManager;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class LicenseAddFragment extends BaseFragment implements
		View.OnClickListener, DataStatusListener {

	/**
	 * Package-private so the listener and watcher classes can read and update them.
	 */
	EditText idCardInput;
	EditText dabhInput;
	Button okButton;

	IdCardKeyboardView keyboardView;
	View helpTipView;
	private View loadingView;

	/**
	 * Kept so that submit skips starting another bind request while one is still loading.
	 */
	DriverBindRequest licenseAddTask;
	/**
	 * Created on the first query and reused afterwards with the current sid.
	 */
	private DriverBindResultRequest licenseQueryTask;
	private View helpButton;
	private View dabhHelpButton;
	private View deleteDabhButton;
	private View deleteIdButton;

	/**
	 * Sid returned by the bind request; the result query is made for this id.
	 */
	String licenseId;

	/**
	 * Initial field values from the arguments, written into the ID and dabh inputs in
	 * onActivityCreated.
	 */
	private String dfId;
	private String dfNum;

	/**
	 * Values go into the fragment arguments, which survive fragment recreation; onCreate reads
	 * them back under the same keys.
	 */
	public static LicenseAddFragment newInstance(String dfId, String dfNum) {
		LicenseAddFragment f = new LicenseAddFragment();
		Bundle b = new Bundle();
		b.putString("df_id", dfId);
		b.putString("df_num", dfNum);
		f.setArguments(b);
		return f;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			this.dfId = bundle.getString("df_id");
			this.dfNum = bundle.getString("df_num");
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_license_add, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		idCardInput = (EditText) view.findViewById(R.id.card_id);
		dabhInput = (EditText) view.findViewById(R.id.dabh);

		okButton = (Button) view.findViewById(R.id.license_btn_ok);
		okButton.setOnClickListener(this);
		okButton.setEnabled(false);

		keyboardView = (IdCardKeyboardView) view
				.findViewById(R.id.keyboard_view);
		loadingView = view.findViewById(R.id.loading);

		helpTipView = view.findViewById(R.id.help_view);
		helpTipView.setOnClickListener(this);

		helpButton = view.findViewById(R.id.help);
		helpButton.setOnClickListener(this);

		dabhHelpButton = view.findViewById(R.id.help_dabh);
		dabhHelpButton.setOnClickListener(this);

		deleteDabhButton = view.findViewById(R.id.delete_dabh);
		deleteIdButton = view.findViewById(R.id.delete_id);
		deleteDabhButton.setOnClickListener(this);
		deleteIdButton.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		idCardInput.setOnFocusChangeListener(new IdFocusListener(this));
		idCardInput.setOnClickListener(new IdClickListener(this));
		idCardInput.setLongClickable(false);

		keyboardView.setEditText(idCardInput);
		keyboardView.setOnDoneClick(new DoneClickListener(this));
		// The ID watcher is attached before the initial text is set, so a prefilled ID is grouped
		// at once. The dabh watcher is attached afterwards, so setting dfNum does not trigger it.
		idCardInput.addTextChangedListener(new IdTextWatcher(this));

		dabhInput.setOnEditorActionListener(new DabhEditorActionListener(this));
		idCardInput.setText(dfId);
		dabhInput.setText(dfNum);
		dabhInput.addTextChangedListener(new DabhTextWatcher(this));

		// The icons are synced explicitly because the dabh text was set while no dabh watcher was
		// attached.
		updateIdClearButtons();
		updateDabhClearButtons();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help_view:
			hideHelpTip();
			break;

		case R.id.help:
			showHelpTip(helpButton);
			break;

		case R.id.help_dabh:
			showHelpTip(dabhHelpButton);
			break;

		case R.id.delete_dabh:
			dabhInput.setText("");
			break;

		case R.id.delete_id:
			idCardInput.setText("");
			break;

		case R.id.license_btn_ok:
			submit();
			break;
		}
	}

	/**
	 * Checks run in order: network, then a non-empty trimmed dabh, then an ID of exactly 18
	 * characters once spaces are removed. For example, 123456 7890 1234 5678 becomes
	 * 123456789012345678, which passes. The first failing check stops the submit; the dabh and ID
	 * checks show their own toast.
	 */
	public void submit() {
		if (getActivity() != null) {

			if (!ToastManager.getInstance().checkNetworkAvailable()) {
				return;
			}

			String dabhText = dabhInput.getText().toString().trim();
			if (dabhText.length() == 0) {
				showToastById(R.string.toast_dabh_invalid);
			} else {
				String formatId = idCardInput.getText().toString()
						.replace(" ", "");
				if (formatId.length() != 18) {
					showToastById(R.string.license_id_invalid);
				} else {
					// Loading is shown and both the custom and the system keyboards are closed
					// before the request starts.
					setLoadingVisible(true);
					if (keyboardView.isShow()) {
						keyboardView.hideKeyboard();
					}
					InputMethodUtil.showOrHideKeyboard(getActivity(), dabhInput,
							false);
					// If a bind request is still loading no new one is made, though the loading
					// view is still shown.
					if (licenseAddTask == null || !licenseAddTask.isLoading()) {
						licenseAddTask = new DriverBindRequest(getActivity(),
								formatId, dabhText);
						licenseAddTask
								.addListener(new LicenseAddCallback(this));
						licenseAddTask.startPlain();
					}
				}
			}
		}
	}

	@Override
	public void DataStatusChanged(RequestThread broadcastData, int status,
			int msg) {
		// Receives the bind-result query. Status 0 ends the flow through the activity, and msg
		// 60401 schedules another query after two seconds. Any other failure hides the loading
		// view and shows the error toast.
		if (getActivity() != null) {
			if (status == 0) {
				((MyLicenseActivity) getActivity()).onLicenseAdded(false);
			} else if (msg == 60401) {
				// result not ready yet, query again later
				Handler handler = new Handler();
				// The no-argument Handler uses the calling thread's Looper, so this must run on a
				// thread that has one, and the retry runs there.
				handler.postDelayed(new QueryRunnable(this), 2000);
			} else {
				setLoadingVisible(false);
				ToastManager.getInstance().resolveErrorText(broadcastData, msg,
						getString(R.string.license_add_fail));
			}
		}
	}

	/**
	 * Returns true only when the custom keyboard was showing and has now been hidden.
	 */
	public boolean hideKeyboardIfShown() {
		boolean hidden = false;
		if (keyboardView != null && keyboardView.isShow()) {
			keyboardView.hideKeyboard();
			hidden = true;
		}
		return hidden;
	}

	/**
	 * Null-checked, so it is harmless before onViewCreated; setLoadingVisible instead assumes
	 * loadingView already exists.
	 */
	public void hideLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	void setLoadingVisible(boolean visible) {
		loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Strips all spaces and regroups the text as 6, 4, 4 and the rest. Insertions go from the
	 * highest index down so that each one leaves the later positions unshifted. For example,
	 * 123456789012345678 becomes 12345678901234 5678, then 1234567890 1234 5678, then 123456 7890
	 * 1234 5678. Empty or all-space input gives an empty string.
	 */
	String formatIdCard(String idCard) {
		// 6 10 14
		if (TextUtils.isEmpty(idCard))
			return "";
		String result = idCard.replace(" ", "");
		if (TextUtils.isEmpty(result))
			return "";

		StringBuilder sb = new StringBuilder(result);
		if (result.length() > 14) {
			sb.insert(14, " ");
		}
		if (result.length() > 10) {
			sb.insert(10, " ");
		}
		if (result.length() > 6) {
			sb.insert(6, " ");
		}
		return sb.toString();
	}

	/**
	 * Runs once after a successful bind and again from QueryRunnable on each retry. A single
	 * request object is reused and given the current licenseId.
	 */
	final void startQuery() {
		if (getActivity() != null) {
			if (licenseQueryTask == null) {
				licenseQueryTask = new DriverBindResultRequest(getActivity(),
						licenseId);
				licenseQueryTask.addListener(this);
			} else {
				licenseQueryTask.setSid(licenseId);
			}
			licenseQueryTask.startDirect();
		}
	}

	/**
	 * A non-empty dabh field shows its clear button in place of its help button; an empty one
	 * swaps them back.
	 */
	final void updateDabhClearButtons() {
		if (dabhInput != null) {
			if (dabhInput.getText().length() > 0) {
				deleteDabhButton.setVisibility(View.VISIBLE);
				dabhHelpButton.setVisibility(View.GONE);
			} else {
				deleteDabhButton.setVisibility(View.GONE);
				dabhHelpButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Same swap for the ID field, its clear button and its help button.
	 */
	final void updateIdClearButtons() {
		if (idCardInput != null) {
			if (idCardInput.getText().length() > 0) {
				deleteIdButton.setVisibility(View.VISIBLE);
				helpButton.setVisibility(View.GONE);
			} else {
				deleteIdButton.setVisibility(View.GONE);
				helpButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Grows the help image out of a point above the tapped button. The pivot is the button's
	 * horizontal center in window coordinates, toPixels(44) above its top. The ID help button
	 * shows license_help_tip and any other anchor shows the dabh image; the scale animates from 0
	 * to 1 over 300 ms.
	 */
	private void showHelpTip(View view) {
		AppLogger.logDebugDefault("help tip");
		if (getActivity() != null) {
			InputMethodUtil.showOrHideKeyboard(getActivity(), dabhInput, false);

			int helpTipMarginVertical = toPixels(44);

			int[] loc = new int[2];
			view.getLocationInWindow(loc);
			int px = loc[0] + (view.getWidth() / 2);
			int py = loc[1] - helpTipMarginVertical;

			helpTipView.setPivotX(px);
			helpTipView.setPivotY(py);

			ImageView imgView = (ImageView) helpTipView
					.findViewById(R.id.help_img);
			if (view == helpButton) {
				imgView.setImageResource(R.drawable.license_help_tip);
			} else {
				imgView.setImageResource(R.drawable.license_driver_id_help_img);
			}

			helpTipView.setVisibility(View.VISIBLE);
			helpTipView.setScaleX(0.f);
			helpTipView.setScaleY(0.f);

			ViewPropertyAnimator mPropertyAnimator = ViewPropertyAnimator
					.animate(helpTipView).scaleX(1.f).scaleY(1.f)
					.setDuration(300);
			// The view's animator object is shared with hideHelpTip, which leaves a listener that
			// sets the tip GONE. Clearing it keeps a finished show animation from hiding the tip.
			mPropertyAnimator.setListener(null);
			mPropertyAnimator.start();
		}
	}

	/**
	 * Shrinks the tip back to scale 0 over 300 ms. HelpAnimatorListener sets it GONE when that
	 * animation ends or is cancelled.
	 */
	private void hideHelpTip() {
		ViewPropertyAnimator mPropertyAnimator = ViewPropertyAnimator
				.animate(helpTipView).scaleX(0.f).scaleY(0.f).setDuration(300);
		mPropertyAnimator.setListener(new HelpAnimatorListener(this));
		mPropertyAnimator.start();
	}

}
