/*
 * Looks up a phone number for fraud reports, animates a loading icon while the server prepares the
 * answer, then shows the verdict and lets the user mark or unmark the number. A posted
 * ResultQueryRunnable calls queryResult, whose QueryCallback saves the server sid in requestKey
 * and schedules RefreshRunnable. That calls startPolling, whose FraudPhoneResultRequest reports to
 * DataStatusChanged, which reposts the poll while the answer is 60401. The icon runs a
 * self-restarting chain of scaleX animators through the Shrink, Flip and Pulse listeners, tracked
 * in iconAnimator, and the mark and unmark callbacks adjust the count stored in markUserText's
 * tag.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.FraudPhoneResult;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.FraudPhoneMarkRequest;
import com.pelnora.mobile110.request.FraudPhoneQueryRequest;
import com.pelnora.mobile110.request.FraudPhoneResultRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.UnmarkPhoneRequest;
import com.pelnora.mobile110.widget.EmptyPageView;
import com.pelnora.mobile110.widget.ErrorPageView;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.ToastManager;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class FraudPhoneResultFragment extends BaseFragment implements View.OnClickListener, DataStatusListener {
    /**
     * QueryCallback, DataStatusChanged and onDestroyView post and remove this same instance, so
     * removeCallbacks can cancel a pending poll.
     */
    Runnable refreshRunnable = new RefreshRunnable(this);
    final Handler pollHandler = new Handler();
    private String phoneNumber;
    View loadingLayout;
    private ImageView loadingIcon;
    private ErrorPageView errorPage;
    private EmptyPageView emptyPage;
    private LinearLayout resultLayout;
    ImageView resultIcon;
    private TextView phoneText;
    TextView descText;
    private TextView markPoliceText;
    TextView markUserText;
    Button markButton;
    private Button checkButton;
    /**
     * Server sid from the initial query; each FraudPhoneResultRequest is built with it.
     */
    String requestKey;
    /**
     * Current poll request; setting it to null makes startPolling build a new one, which
     * queryResult relies on after a retry.
     */
    private FraudPhoneResultRequest fraudQuery;
    /**
     * Base step in milliseconds: the first shrink takes 500 ms and each later pulse or blink 1000
     * ms.
     */
    private int animDuration = 500;
    ObjectAnimator iconAnimator;
    /**
     * Drawable id last shown on loadingIcon; it starts at 0, so the first toggle shows the bad
     * icon.
     */
    private int iconState = 0;

    /**
     * Only one of these two listeners is attached to markButton at a time, as chosen by
     * setMarkButtonState.
     */
    private View.OnClickListener markListener = new MarkClickListener(this);
    private View.OnClickListener unmarkListener = new UnmarkClickListener(this);

    /**
     * Does nothing for a null result; a status other than 0, 1 or 2 keeps resultIcon's previous
     * image.
     */
    private void showResult(FraudPhoneResult result) {
        if (null != result) {
            if (result.status == 0) {
                resultIcon.setImageResource(R.drawable.fraud_phone_icon_good);
            } else if(result.status == 1){
                resultIcon.setImageResource(R.drawable.fraud_phone_icon_error);
            } else if(result.status == 2){
                resultIcon.setImageResource(R.drawable.fraud_phone_icon_bad);
            }
            phoneText.setText(phoneNumber);
            descText.setText(result.desc);

            // Status 1 shows the police-mark line and hides both the user count and the mark
            // button, so such numbers cannot be marked from this screen.
            markPoliceText.setVisibility(result.status == 1 ? View.VISIBLE : View.GONE);
            if (result.status == 1 || result.mark_count <= 0) {
                markUserText.setVisibility(View.GONE);
            } else {
                markUserText.setVisibility(View.VISIBLE);
                markUserText.setText(getString(R.string.fraud_phone_user_mark_time, result.mark_count));
                // The tag holds the displayed count as an Integer so MarkCallback and
                // UnmarkCallback can add or subtract one locally; for status 1 or a zero count
                // this method leaves the tag unchanged.
                markUserText.setTag(result.mark_count);
            }

            if (result.status == 1) {
                markButton.setVisibility(View.GONE);
            } else {
                markButton.setVisibility(View.VISIBLE);
            }

            setMarkButtonState(result.isMarkSelf());
        }
    }

    /**
     * Swaps listener, label and colours together so a tap always sends the request that matches
     * the label: marked numbers get the unmark listener, others the mark listener.
     */
    void setMarkButtonState(boolean isMarked) {
        if (isMarked) {
            markButton.setOnClickListener(unmarkListener);
            markButton.setText(R.string.fraud_phone_cancel_mark);
            markButton.setBackgroundResource(R.drawable.common_btn_bg_gray_short);
            markButton.setTextColor(getResources().getColor(R.color.content_text_color_dark));
        } else {
            markButton.setOnClickListener(markListener);
            markButton.setText(R.string.fraud_phone_mark_this);
            markButton.setBackgroundResource(R.drawable.common_green_btn);
            markButton.setTextColor(getResources().getColor(R.color.color_light));
        }
    }

    public static FraudPhoneResultFragment newInstance(String number) {
        FraudPhoneResultFragment fragment = new FraudPhoneResultFragment();
        Bundle args = new Bundle();
        args.putString("num", number);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts or restarts a lookup: resets the loading view, hides the error and empty pages, and
     * drops the old poll request so the next poll uses the new requestKey.
     */
    final void queryResult() {
        showLoading();
        hideResultPages();
        fraudQuery = null;
        FraudPhoneQueryRequest query = new FraudPhoneQueryRequest(getActivity(), phoneNumber);
        query.addListener(new QueryCallback(this, query));
        query.startPlain();
    }

    /**
     * Skips the call while a poll is still loading, so a late RefreshRunnable cannot start a
     * second concurrent request; otherwise it reuses the request object and starts it again.
     */
    final void startPolling() {
        if (fraudQuery == null || !fraudQuery.isLoading()) {
            if (fraudQuery == null) {
                fraudQuery = new FraudPhoneResultRequest(getActivity(), requestKey);
            }
            fraudQuery.addListener(FraudPhoneResultFragment.this);
            fraudQuery.startDirect();
        }
    }

    /**
     * The 500 ms shrink (scale 1 to 0) is followed by pulse and blink steps (0 to 1 to 0 over 1000
     * ms) that alternate until cancelled, each end toggling the drawable while the icon is at zero
     * width.
     */
    private ObjectAnimator shrinkIcon() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(loadingIcon, "scaleX", 1f, 0f).setDuration(animDuration);
        anim.setInterpolator(new LinearInterpolator());
        anim.addListener(new ShrinkAnimListener(this));
        anim.start();
        return anim;
    }

    final ObjectAnimator pulseIcon() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(loadingIcon, "scaleX", 0f, 1f, 0f).setDuration(2 * animDuration);
        anim.setInterpolator(new LinearInterpolator());
        anim.addListener(new FlipAnimListener(this));
        anim.start();
        return anim;
    }

    final ObjectAnimator blinkIcon() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(loadingIcon, "scaleX", 0f, 1f, 0f).setDuration(2 * animDuration);
        anim.setInterpolator(new LinearInterpolator());
        anim.addListener(new PulseAnimListener(this));
        anim.start();
        return anim;
    }

    /**
     * Restores full alpha because hideLoading faded the layout to 0; without this a retry would
     * show an invisible loader.
     */
    private void showLoading() {
        ViewHelper.setAlpha(loadingLayout, 1f);
        loadingLayout.setVisibility(View.VISIBLE);
        iconAnimator = shrinkIcon();
    }

    /**
     * The null check covers animation callbacks that arrive when no icon view is bound.
     */
    final void toggleIconState() {
        if (null == loadingIcon) {
            return;
        }
        if (iconState == R.drawable.fraud_phone_icon_bad) {
            loadingIcon.setImageResource(R.drawable.fraud_phone_icon_good);
            iconState = R.drawable.fraud_phone_icon_good;
        } else {
            loadingIcon.setImageResource(R.drawable.fraud_phone_icon_bad);
            iconState = R.drawable.fraud_phone_icon_bad;
        }
    }

    /**
     * Fades the loader out and slides it down 100 dp over 300 ms; the 400 ms delay lets that
     * finish before HideLoadingRunnable stops the icon loop and hides the layout.
     */
    final void hideLoading() {
        ViewPropertyAnimator.animate(loadingLayout).alpha(0f).translationY(ScreenUtil.dpToPx(100)).setDuration(300).start();
        loadingIcon.postDelayed(new HideLoadingRunnable(this), 400);
    }

    /**
     * Starts 300 ms late so the layout rises into place as the loader finishes fading; animateIn
     * set the starting alpha of 0 and the 100 dp offset.
     */
    private void showResultLayout() {
        resultLayout.setVisibility(View.VISIBLE);
        ViewPropertyAnimator.animate(resultLayout).alpha(1).translationY(0).setDuration(300).setStartDelay(300).start();
    }

    /**
     * A fresh RetryClickListener is attached on each call; the slide-in matches showResultLayout.
     */
    private void showErrorPage() {
        errorPage.setVisibility(View.VISIBLE);
        errorPage.setBtnOnClickListener(new RetryClickListener(this));
        ViewPropertyAnimator.animate(errorPage).alpha(1).translationY(0).setDuration(300).setStartDelay(300).start();
    }

    private void hideResultPages() {
        errorPage.setVisibility(View.GONE);
        emptyPage.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fraud_phone_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        phoneNumber = getArguments().getString("num");
        loadingLayout = view.findViewById(R.id.loading_layout);
        loadingIcon = (ImageView) view.findViewById(R.id.loading_icon);
        errorPage = (ErrorPageView) view.findViewById(R.id.error_page);
        emptyPage = (EmptyPageView) view.findViewById(R.id.empty_page);
        resultLayout = (LinearLayout) view.findViewById(R.id.result_layout);
        resultIcon = (ImageView) view.findViewById(R.id.result_icon);
        phoneText = (TextView) view.findViewById(R.id.result_phone);
        descText = (TextView) view.findViewById(R.id.result_desc);
        markPoliceText = (TextView) view.findViewById(R.id.result_mark_police);
        markUserText = (TextView) view.findViewById(R.id.result_mark_user);
        markButton = (Button) view.findViewById(R.id.result_mark_btn);
        checkButton = (Button) view.findViewById(R.id.result_check_btn);

        animateIn();

        checkButton.setOnClickListener(this);
    }

    /**
     * Leaves the result, error and empty pages hidden, transparent and 100 dp low, the start state
     * that the show methods animate from.
     */
    public void animateIn() {
        resultLayout.setVisibility(View.GONE);
        resultLayout.setAlpha(0);
        resultLayout.setTranslationY(ScreenUtil.dpToPx(100));

        errorPage.setVisibility(View.GONE);
        errorPage.setAlpha(0);
        errorPage.setTranslationY(ScreenUtil.dpToPx(100));

        emptyPage.setVisibility(View.GONE);
        emptyPage.setAlpha(0);
        emptyPage.setTranslationY(ScreenUtil.dpToPx(100));
    }

    /**
     * Disables the button until MarkCallback re-enables it, so repeated taps do not send duplicate
     * marks.
     */
    final void markPhone() {
        setButtonEnabled(markButton, false);
        FraudPhoneMarkRequest markRequest = new FraudPhoneMarkRequest(getActivity(),
                phoneNumber,
                "");
        markRequest.addListener(new MarkCallback(this, markRequest));
        markRequest.startPlain();
    }

    final void unmarkPhone() {
        setButtonEnabled(markButton, false);
        UnmarkPhoneRequest unmarkRequest = new UnmarkPhoneRequest(getActivity(), phoneNumber, "");
        unmarkRequest.addListener(new UnmarkCallback(this, unmarkRequest));
        unmarkRequest.startPlain();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers the query until after the current main-loop work, and ResultQueryRunnable
        // skips it if the activity is gone by then.
        new Handler().post(new ResultQueryRunnable(this));
    }

    @Override
    public void DataStatusChanged(RequestThread request, int status, int resultCode) {
        // Ignores results that arrive after the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (status == 0) {
                // Reads the result from fraudQuery, the request started by startPolling, rather
                // than from the request parameter.
                showResult(fraudQuery.getResult());
                hideLoading();
                showResultLayout();
            } else if (resultCode == 60401) {
                // result not ready yet, poll again
                // Polls once every 1000 ms for as long as the server keeps answering 60401.
                pollHandler.postDelayed(refreshRunnable, 1000);
            } else {
                // Any other failure shows an error toast and the retry page.
                ToastManager.getInstance().resolveErrorText(request, resultCode, getString(R.string.fraud_phone_query_fail));
                hideLoading();
                showErrorPage();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.result_mark_btn:
                markPhone();
                break;
            case R.id.result_check_btn: {
                FraudPhoneFragment fragment = FraudPhoneFragment.newInstance(false);
                // commitAllowingStateLoss lets the swap happen even after the activity has saved
                // its state, where commit would throw.
                getFragmentManager().beginTransaction().replace(R.id.container, fragment)
                        .commitAllowingStateLoss();
            }
            break;
        }
    }

    /**
     * Disabled views are drawn at half opacity; null is ignored.
     */
    public void setButtonEnabled(View v, boolean enabled) {
        if (null != v) {
            v.setEnabled(enabled);
            v.setAlpha(enabled ? 1.0f : 0.5f);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending poll and the icon loop so neither of them touches views after they are
        // destroyed.
        pollHandler.removeCallbacks(refreshRunnable);
        if (null != iconAnimator) {
            iconAnimator.cancel();
            iconAnimator.removeAllListeners();
        }
    }
}
