/*
 * Shows the live state of one request identified by sid, switching among a connecting panel, a
 * connected panel with countdown, a reminder panel, a reminder-sent panel and a done/cancelled
 * panel, with a chat panel on top. loadDetail starts a ShiftStatusRequest that reports to
 * DataStatusChanged, which passes the progress to handleProgress, updates the message bar from the
 * talk data, and reposts refreshRunnable 30 seconds later unless status 5, 15 or 25 arrived.
 * lastStatus is shared by all show methods: it is -1 before the first result and lets each panel
 * rebuild and animate only on a status change. openIm and closeIm move a floating avatar between
 * the message bar and the chat panel.
 */
package com.pelnora.mobile110.fragment;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.MoveCarInfoActivity;
import com.pelnora.mobile110.model.MoveCarItemProgress;
import com.pelnora.mobile110.model.MoveCarStatusTalk;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.request.CarShiftCompleteRequest;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.ShiftStatusRequest;
import com.pelnora.mobile110.stat.ActionId;
import com.pelnora.mobile110.stat.ModuleId;
import com.pelnora.mobile110.widget.ProgressWheel;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.ToastManager;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.Timer;

@ModuleId(value = 1024)
@ActionId(value = 16388)
public class MoveCarDetailFragment extends BaseFragment implements View.OnClickListener, DataStatusListener {

    // Scale of the floating avatar when it sits on the message bar
    private static final float SMALL_SCALE = 0.6097561F;

    /**
     * Static, so shared by every instance; set by onResume and onPause and combined with imShowing
     * in isImActive, which callers can query without holding the fragment.
     */
    private static boolean resumed = false;

    /**
     * Static; true from openIm until closeIm, and while true DataStatusChanged does not show the
     * new-message tip.
     */
    private static boolean imShowing;

    /**
     * Identifies the request; passed to ShiftStatusRequest, CarShiftCompleteRequest and the chat
     * fragment.
     */
    String sid;
    private boolean fromMsg;
    /**
     * Starts from the arguments but is overwritten by car_no of every progress handled.
     */
    String carNo;

    private int defaultState;

    /**
     * Status of the last progress handled, -1 before any; each show method compares against it so
     * repeated polls with the same status only refresh text.
     */
    private int lastStatus;
    boolean showIm;

    private ImageView avatar;
    private ImageView avatarReferImg;
    /**
     * Floating avatar animated between the message bar position and its own place above the chat
     * panel.
     */
    View avatarRefer;
    private MoveCarImFragment imFragment;
    ViewGroup imContainer;
    RelativeLayout msgLayout;
    private TextView msgText;
    private View msgTip;
    /**
     * Taken from the talk data and handed to the chat fragment when it is first created.
     */
    private String avatarUrl;

    /**
     * Created once and reused by every loadDetail call.
     */
    private ShiftStatusRequest detailPresenter;

    View connectingLayout;
    private View connectingBg;
    private TextView connectingText;
    private AnimatorSet connectingAnimator;
    private View connectingWave;

    View connectedLayout;
    private View connectedBg;
    private Button connectedOkButton;
    private AnimatorSet connectedAnimator;
    private TextView connectedText;
    private ProgressWheel progressWheel;
    TextView connectedTime;

    View reminderLayout;
    private ImageView reminderImg;
    private TextView reminderText;
    private Button remindButton;
    private Button reminderOkButton;
    private AnimatorSet reminderAnimator;
    private Button suggestButton;

    private View hasReminderLayout;
    private ImageView hasReminderImg;
    private TextView hasReminderText;
    private Button hasReminderOkButton;
    private AnimatorSet hasReminderAnimator;

    private View doneCancelLayout;
    private ImageView doneCancelImg;
    private TextView doneCancelText;

    /**
     * Created in onCreate on the calling thread; its pending refresh is removed in onDestroyView.
     */
    Handler handler;
    /**
     * Delay in milliseconds between a result and the next refresh post.
     */
    private int refreshInterval = 30 * 1000;
    private BroadcastReceiver finishReceiver = new FinishReceiver(this);
    Runnable refreshRunnable = new RequestDataTask(this);
    /**
     * One timer per connected state, ticking every second; cancelled in onDestroy.
     */
    Timer countdownTimer;

    /**
     * Wall-clock end of the countdown; 0 means no countdown was started, which onResume checks
     * before resyncing.
     */
    private long endTimeMillis = 0;

    /**
     * Shared by the connected, reminder and reminder-sent OK buttons.
     */
    private View.OnClickListener okListener = new ToggleClickListener(this);

    private View.OnClickListener remindListener = new ReminderClickListener(this);

    private View.OnClickListener suggestListener = new DetailClickListener(this);
    /**
     * Set once the reminder panel has been animated in; later calls only swap visibility.
     */
    private boolean reminderSent = false;

    public MoveCarDetailFragment() {
    }

    /**
     * Arguments are stored under the keys onCreate reads back; the car number goes under "df_num".
     */
    public static MoveCarDetailFragment newInstance(String sid, boolean fromMsg, String carNo, int defaultState, boolean show) {
        MoveCarDetailFragment f = new MoveCarDetailFragment();
        Bundle args = new Bundle();
        args.putString("sid", sid);
        args.putBoolean("from_msg", fromMsg);
        args.putInt("def_state", defaultState);
        args.putString("df_num", carNo);
        args.putBoolean("show_im", show);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        sid = args.getString("sid");
        fromMsg = args.getBoolean("from_msg", false);
        defaultState = args.getInt("def_state", -1);
        carNo = args.getString("df_num");
        showIm = args.getBoolean("show_im");

        // -1 marks that no progress has been handled, so the first result appears without
        // transition animation and a first empty result closes the screen.
        lastStatus = -1;

        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.move_car_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        connectingLayout = view.findViewById(R.id.move_car_connecting_layout);
        connectingBg = view.findViewById(R.id.move_car_connecting_bg);
        connectingWave = view.findViewById(R.id.move_car_connecting_wave);
        connectingText = (TextView) view.findViewById(R.id.move_car_connecting_text);

        connectedLayout = view.findViewById(R.id.move_car_connected_layout);
        connectedBg = view.findViewById(R.id.move_car_connected_bg);
        progressWheel = (ProgressWheel) view.findViewById(R.id.move_car_connected_process);
        connectedTime = (TextView) view.findViewById(R.id.move_car_connected_time);
        connectedText = (TextView) view.findViewById(R.id.move_car_connected_text);
        connectedOkButton = (Button) view.findViewById(R.id.move_car_connected_ok);

        reminderLayout = view.findViewById(R.id.move_car_can_reminder_layout);
        reminderImg = (ImageView) view.findViewById(R.id.move_car_can_reminder_img);
        reminderText = (TextView) view.findViewById(R.id.move_car_reminder_text);
        remindButton = (Button) view.findViewById(R.id.move_car_reminder_to_remind);
        reminderOkButton = (Button) view.findViewById(R.id.move_car_reminder_ok);
        suggestButton = (Button) view.findViewById(R.id.move_car_suggest);
        // Only this listener is fixed here; the other panel buttons get listeners when their panel
        // is shown.
        suggestButton.setOnClickListener(suggestListener);


        hasReminderLayout = view.findViewById(R.id.move_car_has_reminder_layout);
        hasReminderImg = (ImageView) view.findViewById(R.id.move_car_has_reminder_img);
        hasReminderText = (TextView) view.findViewById(R.id.move_car_has_reminder_text);
        hasReminderOkButton = (Button) view.findViewById(R.id.move_car_has_reminder_ok);

        doneCancelLayout = view.findViewById(R.id.move_car_done_cancel_layout);
        doneCancelImg = (ImageView) view.findViewById(R.id.move_car_done_cancel_img);
        doneCancelText = (TextView) view.findViewById(R.id.move_car_done_cancel_text);

        imContainer = (ViewGroup) view.findViewById(R.id.move_car_im_container);
        msgLayout = (RelativeLayout) view.findViewById(R.id.msg_layout);
        msgTip = view.findViewById(R.id.msg_tip);
        msgText = (TextView) view.findViewById(R.id.msg_text);
        avatar = (ImageView) view.findViewById(R.id.avatar);
        avatarReferImg = (ImageView) view.findViewById(R.id.avatar_refer_img);
        avatarRefer = view.findViewById(R.id.avatar_refer);
        msgLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until the activity exists because the request and the later callbacks use
        // getActivity(). The receiver listens for local "action_move_car_request" broadcasts and
        // is unregistered in onDestroyView.
        loadDetail();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(finishReceiver,
                new IntentFilter("action_move_car_request"));
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (getActivity() != null) {
            // Resyncs the display only while a countdown is running, since ticks shown during the
            // pause may be stale. Example: 90 s left gives timeLength 90, shown as 1 minute 30
            // seconds, and the plain tag becomes 89.
            if (endTimeMillis != 0 && lastStatus == 3) {
                int timeLength = (int) ((endTimeMillis - System.currentTimeMillis()) / 1000);
                // The total was stored under this secondary tag key by showConnectedState.
                int totalTimeLength = (Integer) connectedTime.getTag(R.id.move_car_connected_time_all);
                if (timeLength > 0) {
                    updateCountdown(timeLength);
                    updateProgressRing(totalTimeLength, timeLength);
                    connectedTime.setTag(timeLength - 1);
                } else {
                    // The countdown ran out while paused: stop the timer and move to the reminder
                    // panel.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    showReminderTip(carNo, totalTimeLength);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(finishReceiver);
        // Stops the periodic refresh so it cannot touch views after they are gone.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the chat resets the bar text and hides the tip, as the new messages are now
            // on screen.
            case R.id.msg_layout:
                openIm();
                msgText.setText(R.string.move_car_talk_tip);
                msgTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the ring to the elapsed share of total in degrees, multiplying before dividing to keep
     * integer precision. Example: total 600, second 150 gives (450 * 360) / 600 = 270. More
     * seconds left than total gives 0; a zero total or no seconds left gives a full 360.
     */
    void updateProgressRing(int total, int second) {
        if (progressWheel != null) {
            if (total != 0 && second > 0) {
                if (second > total) {
                    progressWheel.setProgress(0);
                } else {
                    progressWheel.setProgress((total - second) * 360 / total);
                }
            } else {
                progressWheel.setProgress(360);
            }
        }
    }

    /**
     * Picks a panel by status and leaves cancel shown except for statuses 1, 22, 5, 15 and 25 (25
     * hides it only on its first arrival). lastStatus is updated only at the end so the show
     * methods still see the previous status.
     */
    private void handleProgress(MoveCarItemProgress progress) {
        if (progress != null) {
            // The host activity must be a MoveCarInfoActivity.
            MoveCarInfoActivity activity = (MoveCarInfoActivity) getActivity();
            activity.showCancelBtn(true);
            carNo = progress.car_no;
            if (progress.status == 0) {
                showConnecting(progress);
            } else if (progress.status == 1 || progress.status == 22) {
                showConnectingStopped(progress);
                activity.showCancelBtn(false);
            } else if (progress.status == 2 || progress.status == 12) {
                showConnecting(progress);
            } else if (progress.status == 3) {
                // estimated_time is seconds left; zero or less skips the countdown and goes
                // straight to the reminder panel with the total.
                if (progress.estimated_time > 0) {
                    // Example: estimated_time 120 puts the end 120000 ms after now.
                    endTimeMillis = System.currentTimeMillis() + progress.estimated_time * 1000;
                    // Animates only if an earlier status was seen, so opening the screen already
                    // at status 3 shows the panel directly.
                    showConnectedState(progress, lastStatus == -1 ? false : true);
                } else {
                    showReminderTip(carNo, progress.estimated_total);
                }
            } else if (progress.status == 4 || progress.status == 14) {
                // Animates only on a real change from another known status.
                showReminderSent(lastStatus == progress.status || lastStatus == -1 ? false : true);
            } else if (progress.status == 5) {
                showDoneOrCancel(carNo, true);
                activity.showCancelBtn(false);
            } else if (progress.status == 15) {
                showDoneOrCancel(carNo, false);
                activity.showCancelBtn(false);
            } else if (progress.status == 25) {
                // Acted on once: later polls with 25 do not reopen the dialog or switch fragments
                // again.
                if (lastStatus != progress.status) {
                    activity.switchFragment2FillInfo(false);
                    activity.showOutTimeDialog(carNo, sid);
                    activity.showCancelBtn(false);
                }
            }
            lastStatus = progress.status;
        }
    }

    /**
     * Text is refreshed on every poll, but the countdown, ring, tags and timer are set up only on
     * a status change so repeated polls do not restart them.
     */
    private void showConnectedState(MoveCarItemProgress progress, boolean animation) {
        if (getActivity() != null) {
            connectedText.setText(progress.desc);
            if (lastStatus != progress.status) {
                connectedOkButton.setOnClickListener(okListener);
                updateCountdown(progress.estimated_time);
                updateProgressRing(progress.estimated_total, progress.estimated_time);
                connectedTime.setTag(progress.estimated_time);
                connectedTime.setTag(R.id.move_car_connected_time_all, progress.estimated_total);
                if (animation) {
                    if (connectingAnimator != null && connectingAnimator.isRunning()) {
                        connectingAnimator.cancel();
                    }
                    connectedAnimator = new AnimatorSet();
                    // Bounces the connecting background with shrinking offsets 10, 8, 4 and 1
                    // through toPixels over 1000 ms.
                    ObjectAnimator connectedBgAnim1 = ObjectAnimator.ofFloat(connectingBg, "translationY", 0, -toPixels(10), 0,
                            toPixels(8), 0, -toPixels(4), 0, toPixels(1), 0).setDuration(1000);
                    ObjectAnimator connectingLayoutAnim1 = ObjectAnimator.ofFloat(connectingLayout, "alpha", 1, 0).setDuration(400);
                    // Timeline: background bounce 0 to 1000 ms, connecting fades 1000 to 1400,
                    // then connected background, text and button each fade and rise over 500 ms
                    // starting at 1400, 1900 and 2400.
                    connectingLayoutAnim1.setStartDelay(1000);
                    connectedLayout.setVisibility(View.VISIBLE);
                    // Start values are set before the animators run, so the views begin hidden and
                    // 8 units lower rather than flashing at their final place.
                    ViewHelper.setAlpha(connectedBg, 0);
                    ViewHelper.setAlpha(connectedOkButton, 0);
                    ViewHelper.setAlpha(connectedText, 0);
                    ViewHelper.setTranslationY(connectedBg, toPixels(8));
                    ViewHelper.setTranslationY(connectedOkButton, toPixels(8));
                    ViewHelper.setTranslationY(connectedText, toPixels(8));
                    ObjectAnimator connectedBgAnim2 = ObjectAnimator.ofFloat(connectedBg, "alpha", 0, 1).setDuration(500);
                    ObjectAnimator connectedLayoutAnim2 = ObjectAnimator.ofFloat(connectedBg, "translationY", toPixels(8), 0).setDuration(500);
                    connectedBgAnim2.setStartDelay(1400);
                    connectedLayoutAnim2.setStartDelay(1400);

                    ObjectAnimator connectedBgAnim3 = ObjectAnimator.ofFloat(connectedText, "alpha", 0, 1).setDuration(500);
                    ObjectAnimator connectedLayoutAnim3 = ObjectAnimator.ofFloat(connectedText, "translationY", toPixels(8), 0).setDuration(500);
                    connectedBgAnim3.setStartDelay(1900);
                    connectedLayoutAnim3.setStartDelay(1900);

                    ObjectAnimator connectedBgAnim4 = ObjectAnimator.ofFloat(connectedOkButton, "alpha", 0, 1).setDuration(500);
                    ObjectAnimator connectedLayoutAnim4 = ObjectAnimator.ofFloat(connectedOkButton, "translationY", toPixels(8), 0).setDuration(500);
                    connectedBgAnim4.setStartDelay(2400);
                    connectedLayoutAnim4.setStartDelay(2400);

                    connectedAnimator.playTogether(connectedBgAnim1, connectingLayoutAnim1, connectedBgAnim2, connectedLayoutAnim2,
                            connectedBgAnim3, connectedLayoutAnim3, connectedBgAnim4, connectedLayoutAnim4);
                    connectingLayoutAnim1.addListener(new HideBackListener(this));
                    connectedAnimator.start();
                } else {
                    connectingLayout.setVisibility(View.GONE);
                    connectedLayout.setVisibility(View.VISIBLE);
                }
                // Cancelling the old timer first keeps one CountdownTask ticking; the new one
                // first fires after 1 s and then every second.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownTimer = new Timer();
                countdownTimer.schedule(new CountdownTask(this), 1000, 1000);
            }
        }
    }

    /**
     * The remind button is rebound to okListener here, replacing remindListener set by
     * showReminderTip.
     */
    void showReminderSent(boolean animation) {
        if (getActivity() != null) {
            hasReminderOkButton.setOnClickListener(okListener);
            remindButton.setOnClickListener(okListener);
            if (animation) {
                if (reminderAnimator != null) {
                    reminderAnimator.cancel();
                }
                ViewHelper.setAlpha(hasReminderImg, 0);
                ViewHelper.setAlpha(hasReminderText, 0);
                ViewHelper.setAlpha(hasReminderOkButton, 0);
                ViewHelper.setAlpha(suggestButton, 0);
                ViewHelper.setTranslationY(hasReminderImg, toPixels(8));
                ViewHelper.setTranslationY(hasReminderText, toPixels(8));
                ViewHelper.setTranslationY(hasReminderOkButton, toPixels(8));
                ViewHelper.setTranslationY(suggestButton, toPixels(8));

                hasReminderLayout.setVisibility(View.VISIBLE);
                hasReminderAnimator = new AnimatorSet();

                // The reminder panel fades out over the first 400 ms while the new one is revealed
                // beneath it.
                ObjectAnimator hasReminder1 = ObjectAnimator.ofFloat(reminderLayout, "alpha", 1, 0).setDuration(400);
                hasReminder1.addListener(new HideOverlayListener(this));

                // Swings the image 0, 15, 0, -15, 0 degrees in 120 ms; a repeat count of 6 runs it
                // 7 times, 840 ms in all, starting at 900 ms.
                ObjectAnimator hasReminderText0 = ObjectAnimator.ofFloat(hasReminderImg, "rotation", 0, 15, 0, -15, 0).setDuration(20 * 6);
                hasReminderText0.setRepeatCount(6);
                hasReminderText0.setStartDelay(400 + 500);

                ObjectAnimator hasReminder2 = ObjectAnimator.ofFloat(hasReminderImg, "alpha", 0, 1).setDuration(500);
                ObjectAnimator hasReminder3 = ObjectAnimator.ofFloat(hasReminderImg, "translationY", toPixels(8), 0).setDuration(500);
                hasReminder2.setStartDelay(400);
                hasReminder3.setStartDelay(400);

                ObjectAnimator hasReminder4 = ObjectAnimator.ofFloat(hasReminderText, "alpha", 0, 1).setDuration(500);
                ObjectAnimator hasReminder5 = ObjectAnimator.ofFloat(hasReminderText, "translationY", toPixels(8), 0).setDuration(500);
                hasReminder4.setStartDelay(900);
                hasReminder5.setStartDelay(900);

                ObjectAnimator hasReminder6 = ObjectAnimator.ofFloat(hasReminderOkButton, "alpha", 0, 1).setDuration(500);
                ObjectAnimator hasReminder7 = ObjectAnimator.ofFloat(hasReminderOkButton, "translationY", toPixels(8), 0).setDuration(500);
                hasReminder6.setStartDelay(1400);
                hasReminder7.setStartDelay(1400);

                ObjectAnimator hasReminder8 = ObjectAnimator.ofFloat(suggestButton, "alpha", 0, 1).setDuration(500);
                ObjectAnimator hasReminder9 = ObjectAnimator.ofFloat(suggestButton, "translationY", toPixels(8), 0).setDuration(500);
                // The suggest button appears together with the OK button at 1400 ms.
                hasReminder8.setStartDelay(1400);
                hasReminder9.setStartDelay(1400);

                hasReminderAnimator.playTogether(hasReminder1, hasReminder2, hasReminder3, hasReminder4, hasReminder5,
                        hasReminder6, hasReminder7, hasReminderText0, hasReminder8, hasReminder9);
                hasReminderAnimator.start();
            } else {
                // Without animation the panels are swapped at once.
                reminderLayout.setVisibility(View.GONE);
                hasReminderLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showConnecting(MoveCarItemProgress progress) {
        if (connectingLayout != null) {
            if (!TextUtils.isEmpty(progress.desc)) {
                connectingText.setText(progress.desc);
            }
            if (lastStatus != progress.status) {
                connectingLayout.setVisibility(View.VISIBLE);
                // Statuses 0, 2 and 12 all reach here; a running wave is not restarted when
                // switching among them.
                if (connectingAnimator == null || !connectingAnimator.isRunning()) {
                    connectingAnimator = new AnimatorSet();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(connectingWave, "scaleX", 1.0F, 1.3F).setDuration(2000);
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(connectingWave, "scaleY", 1.0F, 1.3F).setDuration(2000);
                    // Alpha stays at 1 for two thirds of each cycle and then fades; a repeat count
                    // of -1 loops until cancelled.
                    ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(connectingWave, "alpha", 1.0F, 1.0F, 1.0F, 0.0F).setDuration(2000);

                    objectAnimator.setRepeatCount(-1);
                    objectAnimator2.setRepeatCount(-1);
                    objectAnimator3.setRepeatCount(-1);

                    connectingAnimator.playTogether(objectAnimator, objectAnimator2, objectAnimator3);
                    connectingAnimator.start();
                }
            }
        }
    }

    /**
     * Stops the wave, hides it and shows the no-answer dialog once per status change.
     */
    private void showConnectingStopped(MoveCarItemProgress progress) {
        if (connectingLayout != null) {
            if (!TextUtils.isEmpty(progress.desc)) {
                connectingText.setText(progress.desc);
            }
            if (lastStatus != progress.status) {
                connectingLayout.setVisibility(View.VISIBLE);
                if (connectingAnimator != null) {
                    connectingAnimator.cancel();
                }
                ViewHelper.setAlpha(connectingWave, 0);
                showNoAnswerDialog();
            }
        }
    }

    /**
     * Splits seconds into minutes and seconds with the unit characters in a smaller style.
     * Example: 125 gives min "2" and temp "5", so "2分5秒" with spans on 分 and 秒; 45 gives "45秒"; 0
     * or less gives an unstyled "0秒".
     */
    void updateCountdown(int time) {
        if (connectedTime != null && getActivity() != null) {
            String temp = String.valueOf(time % 60);
            SpannableString spannableString = null;
            if (time >= 60) {
                String min = String.valueOf(time / 60);
                String strTime = new StringBuilder(min).append("分").append(temp).append("秒").toString();
                spannableString = new SpannableString(strTime);
                // The unit character sits right after the minute digits; for "2分5秒" the span
                // covers index 1 to 2.
                spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style
                        .move_car_connected_time_ms), min.length(), min.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style
                        .move_car_connected_time_ms), strTime.length() - 1, strTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (time > 0) {
                String strTime = new StringBuilder(temp).append("秒").toString();
                spannableString = new SpannableString(strTime);
                spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style
                        .move_car_connected_time_ms), strTime.length() - 1, strTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString("0秒");
            }

            connectedTime.setText(spannableString);
        }
    }

    /**
     * times is in seconds and is shown as whole minutes; 150 becomes "2". Listeners are rebound on
     * every call.
     */
    void showReminderTip(String carNo, int times) {
        if (getActivity() != null) {
            String tip = getString(R.string.move_car_to_reminder_tip, String.valueOf(times / 60), carNo);
            reminderText.setText(tip);
            reminderOkButton.setOnClickListener(okListener);
            remindButton.setOnClickListener(remindListener);
            // First call animates the panel in; later calls only swap visibility.
            if (!reminderSent) {
                reminderSent = true;
                if (connectedAnimator != null) {
                    connectedAnimator.cancel();
                }
                ViewHelper.setAlpha(reminderImg, 0);
                ViewHelper.setAlpha(reminderText, 0);
                ViewHelper.setAlpha(remindButton, 0);
                ViewHelper.setAlpha(reminderOkButton, 0);
                ViewHelper.setTranslationY(reminderImg, toPixels(8));
                ViewHelper.setTranslationY(reminderText, toPixels(8));
                ViewHelper.setTranslationY(remindButton, toPixels(8));
                ViewHelper.setTranslationY(reminderOkButton, toPixels(8));

                reminderLayout.setVisibility(View.VISIBLE);
                reminderAnimator = new AnimatorSet();

                ObjectAnimator reminder1 = ObjectAnimator.ofFloat(connectedLayout, "alpha", 1, 0).setDuration(400);
                // The connected panel fades out over the first 400 ms; image, text, remind and OK
                // then rise in at 400, 900, 1400 and 1900 ms.
                reminder1.addListener(new HideBannerListener(this));

                ObjectAnimator reminder2 = ObjectAnimator.ofFloat(reminderImg, "alpha", 0, 1).setDuration(500);
                ObjectAnimator reminder3 = ObjectAnimator.ofFloat(reminderImg, "translationY", toPixels(8), 0).setDuration(500);
                reminder2.setStartDelay(400);
                reminder3.setStartDelay(400);

                ObjectAnimator reminder4 = ObjectAnimator.ofFloat(reminderText, "alpha", 0, 1).setDuration(500);
                ObjectAnimator reminder5 = ObjectAnimator.ofFloat(reminderText, "translationY", toPixels(8), 0).setDuration(500);
                reminder4.setStartDelay(900);
                reminder5.setStartDelay(900);

                ObjectAnimator reminder6 = ObjectAnimator.ofFloat(remindButton, "alpha", 0, 1).setDuration(500);
                ObjectAnimator reminder7 = ObjectAnimator.ofFloat(remindButton, "translationY", toPixels(8), 0).setDuration(500);
                reminder6.setStartDelay(1400);
                reminder7.setStartDelay(1400);

                ObjectAnimator reminder8 = ObjectAnimator.ofFloat(reminderOkButton, "alpha", 0, 1).setDuration(500);
                ObjectAnimator reminder9 = ObjectAnimator.ofFloat(reminderOkButton, "translationY", toPixels(8), 0).setDuration(500);
                reminder8.setStartDelay(1900);
                reminder9.setStartDelay(1900);

                reminderAnimator.playTogether(reminder1, reminder2, reminder3, reminder4, reminder5, reminder6, reminder7,
                        reminder8, reminder9);
                reminderAnimator.start();
            } else {
                connectedLayout.setVisibility(View.GONE);
                reminderLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the done or the cancelled image and text depending on done; other panels are left as
     * they are.
     */
    private void showDoneOrCancel(String carNo, boolean done) {
        if (getActivity() != null) {
            doneCancelLayout.setVisibility(View.VISIBLE);
            String text = getString(done ? R.string.move_car_detail_status_has_done : R.string.move_car_detail_status_has_cancel, carNo);
            doneCancelText.setText(text);
            doneCancelImg.setImageResource(done ? R.drawable.move_car_done_img : R.drawable.move_car_cancel_img);
        }
    }

    /**
     * The button handler is empty; what happens after the dialog closes comes from the dismiss and
     * cancel listeners.
     */
    private void showNoAnswerDialog() {
        AlertDialog dialog = DialogUtils.showMessageDialog(getActivity(), "联系不到车主,请尝试其他挪车方式", "知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.setOnCancelListener(new CancelListener(this));
    }

    void showLoading2(boolean show) {
        if (getActivity() != null) {
            ((MoveCarInfoActivity) getActivity()).showLoading(show);
        }
    }

    /**
     * Cancels the previous request before restarting so one load is in flight, and passes
     * lastStatus with it.
     */
    final void loadDetail() {
        if (detailPresenter != null) {
            detailPresenter.cancel();
        } else {
            detailPresenter = new ShiftStatusRequest(getActivity(), sid);
        }
        detailPresenter.setState(lastStatus);
        detailPresenter.addListener(this);
        detailPresenter.startDirect();
    }

    /**
     * Sends the completion request without waiting for its result; done closes the activity with a
     * toast, otherwise the activity switches back to its info-filling fragment.
     */
    private void cancelMoveCar(boolean done) {
        if (getActivity() != null) {
            new CarShiftCompleteRequest(getActivity(), sid, done).startPlain();
            MoveCarInfoActivity activity = (MoveCarInfoActivity) getActivity();
            if (done) {
                activity.finish();
                showToastById(R.string.toast_move_car_sccuss);
            } else {
                activity.switchFragment2FillInfo(false);
            }
        }
    }

    /**
     * Confirming gives up the request through cancelMoveCar(false).
     */
    public void showGiveUpDialog() {
        if (getActivity() != null) {
            DialogUtils.showConfirmDialog(getActivity(), getString(R.string.move_car_give_up_tip), getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelMoveCar(false);
                }
            });
        }
    }

    public static boolean isImActive() {
        return resumed && imShowing;
    }

    /**
     * The chat fragment is created on first open and reused after; commitAllowingStateLoss lets
     * the transaction run even after state has been saved.
     */
    final void openIm() {
        if (getActivity() != null) {
            if (imFragment == null) {
                imFragment = MoveCarImFragment.newInstance(sid, avatarUrl);
                getActivity().getFragmentManager().beginTransaction().replace(R.id.move_car_im_container, imFragment).commitAllowingStateLoss();
                imFragment.setSpaceClickListener(new ActionClickListener(this));
            }
            imContainer.setVisibility(View.VISIBLE);
            animateOpenIm();

            imShowing = true;
        }
    }

    /**
     * Puts the floating avatar over the bar avatar at small scale, fades the bar in 100 ms, then
     * grows and slides the avatar home over 200 ms. Clearing the listener stops the
     * ShowBannerListener left by closeIm from firing on open.
     */
    private void animateOpenIm() {
        resetAvatarTransform();
        ViewPropertyAnimator.animate(msgLayout).alpha(0).setDuration(100).start();
        ViewPropertyAnimator trAnimator = ViewPropertyAnimator.animate(avatarRefer).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0).setDuration(200).setStartDelay(100);
        trAnimator.setListener(null);
        trAnimator.start();
        imFragment.animateIn();
    }

    /**
     * Reverses animateOpenIm: the chat animates out and the floating avatar shrinks back to the
     * bar avatar position after 100 ms, with ShowBannerListener attached to the end.
     */
    final void closeIm() {
        imShowing = false;
        msgText.setText(R.string.move_car_talk_tip);
        msgTip.setVisibility(View.GONE);
        if (imFragment != null) {
            imFragment.animateOut();
        }
        ViewPropertyAnimator animj = ViewPropertyAnimator.animate(avatarRefer)
                .translationX(avatarOffsetX).translationY(avatarOffsetY).scaleX(SMALL_SCALE).scaleY(SMALL_SCALE).setStartDelay(100);
        animj.setListener(new ShowBannerListener(this));
        animj.start();
    }

    /**
     * Status 0 is success; any other status takes the fallback path below.
     */
    @Override
    public void DataStatusChanged(RequestThread requestThread, int status, int error) {
        if (getActivity() != null) {
            showLoading2(false);
            if (status == 0) {
                MoveCarItemProgress progress = detailPresenter.getProgress();
                // An empty first result means there is nothing to show, so the screen closes.
                if (lastStatus == -1 && progress == null) {
                    showToastById(R.string.move_car_detail_can_not_see);
                    getActivity().finish();
                    return;
                }
                handleProgress(progress);
                MoveCarStatusTalk talk = detailPresenter.getTalk();
                if (talk != null) {
                    msgLayout.setVisibility(View.VISIBLE);
                    if (talk.new_comments > 0 && !imShowing) {
                        msgTip.setVisibility(View.VISIBLE);
                        msgText.setText(getString(R.string.move_car_talk_new_msg, talk.new_comments));
                    } else {
                        msgText.setText(R.string.move_car_talk_tip);
                        msgTip.setVisibility(View.GONE);
                    }
                    avatarUrl = talk.avatar;
                    User.setUserAvatar(avatar, talk.avatar, 1);
                    User.setUserAvatar(avatarReferImg, talk.avatar, 1);

                    // Posted so DelayedLoadTask runs after the current message finishes.
                    new Handler().post(new DelayedLoadTask(this));
                }
                // Reloads chat history while the chat is open and there is new progress or new
                // comments.
                if ((progress != null || (talk != null && talk.new_comments > 0)) && imFragment != null && imShowing) {
                    imFragment.loadHistory(false);
                }
                // Statuses 5, 15 and 25 return before the repost, which ends polling.
                if (progress != null && (progress.status == 5 || progress.status == 15 || progress.status == 25)) {
                    return;
                }
            } else {
                MoveCarItemProgress progress = new MoveCarItemProgress();
                progress.car_no = carNo;
                progress.status = defaultState;
                progress.desc = "";
                handleProgress(progress);
                // The error toast appears only if no result was ever handled.
                if (lastStatus == -1) {
                    ToastManager.getInstance().resolveErrorText(requestThread, error, getString(R.string.toast_move_car_status_empty));
                }
                // This error code closes the screen.
                if (error == 6015 && getActivity() != null) {
                    getActivity().finish();
                }
            }

            // Removing first keeps a single pending refresh.
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, refreshInterval);
        }
    }

    /**
     * Offset from the floating avatar to the bar avatar, computed once by resetAvatarTransform; 0
     * and 0 means not yet computed.
     */
    private int avatarOffsetX = 0;
    private int avatarOffsetY = 0;

    /**
     * The offset is the difference of centers on screen. Example: bar avatar at x 40, width 40
     * (center 60) and floating avatar at x 200, width 80 (center 240) give avatarOffsetX -180.
     */
    public void resetAvatarTransform() {
        if (avatarOffsetX == 0 && avatarOffsetY == 0) {
            int[] endLocation = new int[2];
            int[] startLocation = new int[2];
            avatar.getLocationOnScreen(startLocation);
            avatarRefer.getLocationOnScreen(endLocation);
            avatarOffsetX = (startLocation[0] + avatar.getWidth() / 2)
                    - (endLocation[0] + avatarRefer.getWidth() / 2);
            avatarOffsetY = (startLocation[1] + avatar.getHeight() / 2)
                    - (endLocation[1] + avatarRefer.getHeight() / 2);
        }

        ViewHelper.setTranslationX(avatarRefer, avatarOffsetX);
        ViewHelper.setTranslationY(avatarRefer, avatarOffsetY);
        ViewHelper.setScaleX(avatarRefer, SMALL_SCALE);
        ViewHelper.setScaleY(avatarRefer, SMALL_SCALE);
        ViewHelper.setAlpha(avatarRefer, 1.0f);
    }

    /**
     * Returns true when it consumed back by closing the chat; false lets the activity handle it.
     */
    public boolean handleBackPressed() {
        if (getActivity() == null)
            return false;
        if (imShowing) {
            closeIm();
            return true;
        }
        return false;
    }

}
