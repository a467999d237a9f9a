/*
 * Drives the license point query screen. It collects an 18-character ID number, entered through a
 * custom ID-card keyboard and shown in space-separated groups, and an archive number, restoring
 * both from per-user preferences. Submitting starts a DriverInfoRequest. When that request reports
 * status 0, QueryStatusCallback calls startQuery with the request's sid, which asks RequestManager
 * for the license detail with this fragment as callback. onSuccess passes the result to
 * handleQueryResult. That method retries every second through QueryResultSubscriber while the
 * result is not ready, and on success stores the detail and opens the points screen. The small
 * listener classes in this package reach into the package-private fields here.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.callback.RequestCallback;
import com.common.callback.ResultCallback;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.HomeActivity;
import com.pelnora.mobile110.activity.LicensePointDetailActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.request.DriverInfoRequest;
import com.pelnora.mobile110.request.LicenseAllInfoRequest;
import com.pelnora.mobile110.widget.IdCardKeyboardView;
import com.pelnora.util.AppUtils;
import com.pelnora.util.InputMethodUtil;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ToastManager;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.concurrent.TimeUnit;

/**
 * The package-private fields are read and changed directly by the helper listeners, watchers and
 * runnables of this package.
 */
public class LicenseQueryFragment extends BaseFragment implements View.OnClickListener,RequestCallback {
    EditText idNumberEdit;
    EditText archiveNoEdit;
    IdCardKeyboardView keyboardView;
    private View helpIdButton,helpArchiveNoButton,okButton,deleteIdButton,deleteArchiveNoButton;
    View helpView;
    private String queryKey;
    private View loadingView;
    /**
     * Set through setCleared. It tells RestoreInputRunnable to empty both fields instead of
     * restoring saved input.
     */
    boolean cleared;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_query_point, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading);
        ((TextView)loadingView.findViewById(R.id.waiting_txt)).setText(R.string.license_loading_query);
        okButton = view.findViewById(R.id.license_btn_ok);
        okButton.setOnClickListener(this);
        // The OK button starts disabled and is enabled by IdNumberTextWatcher only when both
        // fields have text.
        disableOkButton();
        helpIdButton = view.findViewById(R.id.help);
        helpIdButton.setOnClickListener(this);
        helpArchiveNoButton = view.findViewById(R.id.help_dabh);
        helpArchiveNoButton.setOnClickListener(this);
        helpView = view.findViewById(R.id.help_view);
        helpView.setOnClickListener(this);
        deleteArchiveNoButton = view.findViewById(R.id.delete_dabh);
        deleteIdButton = view.findViewById(R.id.delete_id);
        deleteArchiveNoButton.setOnClickListener(this);
        deleteIdButton.setOnClickListener(this);

        archiveNoEdit = (EditText) view.findViewById(R.id.license_da);
        archiveNoEdit.addTextChangedListener(new ArchiveNoTextWatcher(this));
        idNumberEdit = (EditText) view.findViewById(R.id.license_number);
        idNumberEdit.setOnFocusChangeListener(new IdNumberFocusListener(this));
        idNumberEdit.setOnClickListener(new IdNumberClickListener(this));
        // Long-press is disabled on the ID field, so text can only come from the custom keyboard
        // that keyboardView is bound to next.
        idNumberEdit.setLongClickable(false);

        keyboardView = (IdCardKeyboardView) view.findViewById(R.id.keyboard_view);
        keyboardView.setEditText(idNumberEdit);
        keyboardView.setOnDoneClick(new KeyboardDoneListener(this));

        // The formatting watcher is added only after the keyboard is bound to the field.
        idNumberEdit.addTextChangedListener(new IdNumberTextWatcher(this));
        archiveNoEdit.setOnEditorActionListener(new QueryEditorActionListener(this));
        archiveNoEdit.addTextChangedListener(new ArchiveNoChangeWatcher(this));
        Bundle arguments = getArguments();
        // The download dialog is shown only when AppUtils.isAppInstalled returns false,
        // show_toast_type is "1" and a non-empty download_url argument is given.
        String showToastType = arguments != null ? arguments.getString("show_toast_type") : null;
        String url = arguments != null ? arguments.getString("download_url") : null;
        if(!AppUtils.isAppInstalled(getActivity())){
            if(!TextUtils.isEmpty(showToastType) && showToastType.equals("1")){
                if(!TextUtils.isEmpty(url)){
                    DownloadAljDialogFragment dialog = new DownloadAljDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("download_url",url);
                    dialog.setArguments(bundle);
                    dialog.show(getFragmentManager(), DownloadAljDialogFragment.TAG);
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hides the system keyboard, then grows the help bubble from scale 0 to 1 over 300 ms. The
     * image depends on which help button was tapped.
     */
    private void showHelpBubble(View target){
        if(getActivity() != null) {
            InputMethodUtil.showOrHideKeyboard(getActivity(), archiveNoEdit, false);
            int[] location = new int[2];
            target.getLocationInWindow(location);
            // The pivot sits at the target's horizontal center and toPixels(44) above the target's
            // top, both in window coordinates, so the bubble grows from near the tapped icon.
            int px = location[0] + target.getWidth() / 2;
            int py = location[1] - toPixels(44);
            helpView.setPivotX(px);
            helpView.setPivotY(py);
            if (target == helpIdButton) {
                ((ImageView) helpView.findViewById(R.id.help_img)).setImageResource(R.drawable.license_help_tip);
            } else {
                ((ImageView) helpView.findViewById(R.id.help_img)).setImageResource(R.drawable.license_driver_id_help_img);

            }
            helpView.setVisibility(View.VISIBLE);
            helpView.setScaleX(0);
            helpView.setScaleY(0);
            ViewPropertyAnimator animator = ViewPropertyAnimator.animate(helpView).scaleX(1f).scaleY(1f).setDuration(300);
            // The listener is cleared so that a hide listener set by an earlier hideHelpBubble
            // cannot end this show animation by setting the bubble to GONE.
            animator.setListener(null);
            animator.start();
        }
    }

    /**
     * Shrinks the bubble to zero over 300 ms. HelpHideAnimatorListener then sets it to GONE when
     * the animation ends or is cancelled.
     */
    private void hideHelpBubble(){
        ViewPropertyAnimator animator = ViewPropertyAnimator.animate(helpView).scaleX(0f).scaleY(0f).setDuration(300);
        animator.setListener(new HelpHideAnimatorListener(this));
        animator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.help:
                showHelpBubble(helpIdButton);
                break;
            case R.id.help_view:
                hideHelpBubble();
                break;
            case R.id.help_dabh:
                showHelpBubble(helpArchiveNoButton);
                break;
            case R.id.delete_dabh:
                archiveNoEdit.setText("");
                // Clearing a field also clears its preference entry, which is keyed by the current
                // user id, so RestoreInputRunnable does not bring the old value back next time.
                PreferenceStore.setStringPref(getActivity(), "license_key_dabh" + UserManager.getUserId(PelnoRaApp.getInstance()),"");
                break;
            case R.id.delete_id:
                idNumberEdit.setText("");
                PreferenceStore.setStringPref(getActivity(), "license_key_number" + UserManager.getUserId(PelnoRaApp.getInstance()),"");
                break;
            case R.id.license_btn_ok:
                submitQuery();
                break;
        }
    }

    void setLoading(boolean isLoading){
        if(loadingView != null ){
            loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Strips spaces, then inserts them so that digits are grouped 6-4-4-4. Inserting at the
     * highest index first keeps the lower indices valid in raw-string positions. For example
     * "123456789012345678" becomes "123456 7890 1234 5678", and "1234567" becomes "123456 7".
     * Empty or all-space input gives "".
     */
    String formatIdNumber(String idNumberRaw){
        if(TextUtils.isEmpty(idNumberRaw)) {
            return "";
        }
        idNumberRaw = idNumberRaw.replace(" ", "");
        if(TextUtils.isEmpty(idNumberRaw)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(idNumberRaw);
        if(idNumberRaw.length() > 14) {
            builder.insert(14, " ");
        }
        if(idNumberRaw.length() > 10) {
            builder.insert(10, " ");
        }
        if(idNumberRaw.length() > 6) {
            builder.insert(6, " ");
        }
        return builder.toString();
    }

    final void disableOkButton(){
        okButton.setEnabled(false);
        // Half alpha makes the disabled state visible, because setEnabled alone may not change how
        // the button looks.
        okButton.setAlpha(0.5f);
    }

    final void enableOkButton(){
        okButton.setEnabled(true);
        okButton.setAlpha(1f);
    }

    /**
     * Shows the delete button while the archive field has text and the help button while it is
     * empty; the two never show together.
     */
    final void updateArchiveNoDeleteButton(){
        if(archiveNoEdit != null) {
            if (archiveNoEdit.getText().length() > 0) {
                deleteArchiveNoButton.setVisibility(View.VISIBLE);
                helpArchiveNoButton.setVisibility(View.GONE);
            } else {
                deleteArchiveNoButton.setVisibility(View.GONE);
                helpArchiveNoButton.setVisibility(View.VISIBLE);
            }
        }
    }

    final void updateIdDeleteButton(){
        if(idNumberEdit != null) {
            if (idNumberEdit.getText().length() > 0) {
                deleteIdButton.setVisibility(View.VISIBLE);
                helpIdButton.setVisibility(View.GONE);
            } else {
                deleteIdButton.setVisibility(View.GONE);
                helpIdButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Validation stops at the first failure with a toast: the trimmed archive number must be
     * non-empty, and the ID number without spaces must have exactly 18 characters. Both keyboards
     * are hidden before the loading view is shown and the request starts.
     */
    final void submitQuery(){
        if(getActivity() != null) {
            String dabh = archiveNoEdit.getText().toString().trim();
            if(dabh.length() == 0){
                showToastById(R.string.toast_dabh_invalid);
                return;
            }
            String number = idNumberEdit.getText().toString().replace(" ", "");
            if(number.length() != 18){
                showToastById(R.string.license_id_invalid);
                return;
            }
            if(keyboardView.isShow()){
                keyboardView.hideKeyboard();
            }
            InputMethodUtil.showOrHideKeyboard(getActivity(), archiveNoEdit, false);
            setLoading(true);
            DriverInfoRequest infoRequest = new DriverInfoRequest(getActivity(), number, dabh);
            // The callback keeps infoRequest so that it can read the sid from it once the request
            // reports status 0.
            infoRequest.addListener(new QueryStatusCallback(this, infoRequest));
            infoRequest.startPlain();
        }
    }

    public void setCleared() {
        this.cleared = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String dabh = null, number = null;
        if(getArguments() != null){
            dabh = getArguments().getString("dabh");
            number = getArguments().getString("jszh");
        }
        // Explicit dabh/jszh arguments fill the fields directly. Without either one, saved input
        // is restored later through a Handler post, after the current message has been handled.
        if(TextUtils.isEmpty(dabh) && TextUtils.isEmpty(number)) {
            new Handler().post(new RestoreInputRunnable(this));
        }else {
            idNumberEdit.setText(number);
            archiveNoEdit.setText(dabh);
        }
        // The buttons are refreshed here for the argument path, because setText on the archive
        // field is not known to trigger updateArchiveNoDeleteButton.
        updateIdDeleteButton();
        updateArchiveNoDeleteButton();
    }

    void startQuery(String sid){
        // The sid is kept in queryKey so that a not-ready result can be retried with the same key.
        queryKey = sid;
        RequestManager.getInstance().getLicenseDetail(this, sid);
    }

    public void handleQueryResult(LWBean<LicenseDetailBean> bean){
        if(getActivity() == null)
            return;
        // No data or no info means either "not ready", which schedules one more attempt after 1
        // second and keeps the loading view, or a failure, which hides loading and shows the
        // server message.
        if(bean.getData() == null || bean.getData().info == null){
            if(bean.isNotReady()){
                // result not ready yet: retry the query after a second
                rx.Observable.just(queryKey).delay(1, TimeUnit.SECONDS)
                    .subscribe(new QueryResultSubscriber(LicenseQueryFragment.this));
            }else {
                setLoading(false);
                ToastManager.getInstance().showToast(bean.getMessage());
            }
        }else {
            LicenseDetailBean detail = bean.getData();
            // On success the detail is saved, the full license info and license list are
            // refreshed, and the home screen is opened before the point detail screen for this
            // result.
            PreferenceStore.saveLicenseDetail(detail);
            new LicenseAllInfoRequest(getActivity(), UserManager.getUserId(PelnoRaApp.getInstance())).startRequest(1);
            RequestManager.getInstance().getLicenseList((ResultCallback) null, UserManager.getUserId(PelnoRaApp.getInstance()));
            setLoading(false);
            PreferenceStore.setLicenseItemId(detail.info.xm);
            HomeActivity.start(getActivity());
            LicensePointDetailActivity.Companion.openLicensePoints(getActivity(), detail);
        }
    }


    @Override
    public void onSuccess(Object data) {
        // The cast assumes the request from startQuery always delivers an LWBean of
        // LicenseDetailBean.
        handleQueryResult((LWBean<LicenseDetailBean>) data);
    }

    @Override
    public void onFail(Throwable error) {
        if(getActivity() == null)
            return;
        // Loading is hidden on every failure, but a toast appears only when the error has a
        // non-empty message.
        setLoading(false);
        if(error != null && !TextUtils.isEmpty(error.getMessage())){
            ToastManager.getInstance().showToast(error.getMessage());
        }
    }
}
