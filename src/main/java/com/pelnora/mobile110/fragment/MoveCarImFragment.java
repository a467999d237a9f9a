/*
 * Chat panel for one move-car session (sid) that loads comments through CarShiftCommentsRequest,
 * lists them in a ResizeListView and sends new messages. onViewCreated binds the views, then
 * onActivityCreated builds the adapter, header and footer, runs animateIn (which starts the first
 * history load) and registers a local receiver so each new-message broadcast triggers loadHistory.
 * Load results arrive in DataStatusChanged, which sets the footer and input bar from the session
 * status and appends only comments not already shown. Texts whose send failed are kept in the
 * static pendingMessages list and shown again as failed when the same sid is opened later.
 */
package com.pelnora.mobile110.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.MoveCarMSGItem;
import com.pelnora.mobile110.request.CarShiftCommentsRequest;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.widget.MoveCarImItemMine;
import com.pelnora.mobile110.widget.MoveCarImItemMine.OnItemClick;
import com.pelnora.mobile110.widget.ResizeListView;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.InputMethodUtil;
import com.pelnora.util.ToastManager;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class MoveCarImFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener, DataStatusListener, MoveCarMSGItem.StatusChangeListener, OnItemClick, ResizeListView.OnKeyboardListener {
    /**
     * Sid of the session whose failed texts are in pendingMessages; being static, it outlives this
     * fragment instance.
     */
    private static String lastSid;
    /**
     * Texts of failed sends, shared by all instances; a text is removed when it is sent again or
     * its message changes status, and added back on each failure.
     */
    private static ArrayList<String> pendingMessages = new ArrayList<>();

    private View backGroup;
    private EditText inputEdit;
    private Button sendButton;
    private RelativeLayout contentLayout;
    private RelativeLayout inputLayout;
    TextView inputNum;
    private View spaceView;
    ResizeListView listView;
    private MoveCarMsgAdapter adapter;
    private TextView headerText;
    private TextView footerText;
    private View loadingView;

    /**
     * Messages shown by the adapter in display order; created in onActivityCreated, and its last
     * element's time is the cursor for the next load.
     */
    ArrayList<MoveCarMSGItem> messages;

    /**
     * One request reused for every history load; created on the first loadHistory call and
     * subscribed to by this fragment.
     */
    private CarShiftCommentsRequest loader;

    private String sid;
    String avatar;
    private View.OnClickListener spaceClickListener;
    /**
     * Blocks repeated sends; ResetSendingTask clears it 500 ms after each send.
     */
    boolean sending = false;

    /**
     * Registered in onActivityCreated and unregistered in onDestroyView.
     */
    private BroadcastReceiver newMsgReceiver = new NewMsgReceiver(this);

    public MoveCarImFragment() {

    }

    /**
     * Stores sid and avatar in the arguments bundle that onCreate reads back; a fragment built
     * without arguments would fail there because getArguments returns null.
     */
    public static MoveCarImFragment newInstance(String sid, String avatar) {
        MoveCarImFragment fragment = new MoveCarImFragment();
        Bundle args = new Bundle();
        args.putString("sid", sid);
        args.putString("avatar", avatar);
        fragment.setArguments(args);
        return fragment;
    }

    private void setLoadingVisible(boolean b) {
        if (loadingView != null) {
            loadingView.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Enables the send button only when the input holds non-whitespace text, otherwise disables it
     * at half alpha; for "   " the trimmed length is 0, so the button is disabled.
     */
    final void updateSendButton() {
        if (sendButton != null) {
            if (inputEdit.getText().toString().trim().length() > 0) {
                sendButton.setEnabled(true);
                sendButton.setAlpha(1f);
            } else {
                sendButton.setEnabled(false);
                sendButton.setAlpha(0.5f);
            }
        }
    }

    /**
     * Adds the typed text as my message (me = 1, time in seconds) at the end of the list, has it
     * send itself for this sid and scrolls to it.
     */
    private void sendMessage() {
        if ((inputEdit != null) && !sending) {
            // A second tap within 500 ms finds sending set and returns without sending.
            sending = true;
            (new Handler()).postDelayed(new ResetSendingTask(this), 500);

            String txt = inputEdit.getText().toString();
            inputEdit.setText("");

            MoveCarMSGItem message = new MoveCarMSGItem();
            message.me = 1;
            message.content = txt;
            message.time = (System.currentTimeMillis() / 1000);

            message.sendMSG(getActivity(), sid);

            // Sending a text again clears an earlier failed entry with the same text;
            // ArrayList.remove drops only the first match.
            pendingMessages.remove(message.content);

            // Registering lets onStatusChange track failures and stop listening once the message
            // reaches status 3.
            message.registerListener(this);
            messages.add(messages.size(), message);
            adapter.notifyDataSetChanged();
            if (listView != null) {
                // The header occupies position 0, so position messages.size() is the newest
                // message row.
                listView.setSelection(messages.size());
            }
        }
    }

    /**
     * Handles a finished comment load; the loading view is hidden for every callback, but only
     * what == 0 updates the list.
     */
    @Override
    public void DataStatusChanged(RequestThread who, int what, int result) {
        setLoadingVisible(false);
        if (what == 0) {
            int status;
            // The value cancelThreads returns is used as the session status that drives the
            // restore step and the footer below.
            status = loader.cancelThreads();

            ArrayList<MoveCarMSGItem> items = loader.getComments();
            // A null result becomes an empty list so restored pending texts can still be appended.
            if (items == null) {
                items = new ArrayList<>();
            }

            // Pending texts are restored only on a first load (lastId 0) of a session whose status
            // is not 2.
            if ((status != 2) && (loader.getLastId() == 0)) {

                // For the same sid as last time, each pending text is re-created as my message in
                // failed state (status 2) stamped with the current time; for a different sid the
                // old pending texts are discarded and this sid is remembered.
                if (sid.equals(lastSid)) {
                    for (String content : pendingMessages) {
                        MoveCarMSGItem message = new MoveCarMSGItem();
                        message.me = 1;
                        message.content = content;
                        message.time = (System.currentTimeMillis() / 1000);
                        message.setStatus(2);

                        message.registerListener(this);
                        items.add(items.size(), message);
                    }

                } else {
                    lastSid = sid;
                    pendingMessages.clear();
                }
            }

            // Status values other than 0, 1 and 2 leave the footer and input bar unchanged.
            if ((footerText != null) && (inputLayout != null) && (getActivity() != null)) {
                if (status == 2) {
                    footerText.setText(R.string.move_car_im_talk_finish_tip);
                    inputLayout.setVisibility(View.GONE);
                    footerText.setVisibility(View.VISIBLE);
                } else if (status == 1) {
                    footerText.setVisibility(View.GONE);
                    inputLayout.setVisibility(View.VISIBLE);
                } else if (status == 0) {
                    footerText.setText(R.string.move_car_im_talk_un_connect_tip);
                    footerText.setVisibility(View.VISIBLE);
                    inputLayout.setVisibility(View.GONE);
                }
            }

            // Duplicates are filtered out: an incoming message of mine is dropped when any shown
            // message of mine has the same content, one from the other side only when content and
            // time both match. For example, a locally sent "ok" echoed back by the server as mine
            // is not added twice, while two "ok" messages from the other side at different times
            // are both kept; items with null content are always kept.
            if ((items != null) && (items.size() > 0)) {
                ArrayList<MoveCarMSGItem> remove = new ArrayList<>(items);
                for (MoveCarMSGItem item : items) {
                    for (MoveCarMSGItem msg : messages) {
                        if (item.isMine() && msg.isMine() && (item.content != null)) {
                            if (item.content.equals(msg.content)) {
                                remove.remove(item);
                            }
                        }
                        if (!item.isMine() && !msg.isMine() && (item.content != null)) {
                            if (item.content.equals(msg.content) && (item.time == msg.time)) {
                                remove.remove(item);
                            }
                        }
                    }
                }
                messages.addAll(remove);
                adapter.notifyDataSetChanged();
                (new Handler()).post(new ScrollToBottomTask(this));
            }

            if (getActivity() != null) {
                // The header text shows only when nothing is listed and the status is not 2.
                if ((messages.size() == 0) && (status != 2)) {
                    headerText.setVisibility(View.VISIBLE);
                } else {
                    headerText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Starts a history load with the loading view, fades the backdrop to 0.6 over 300 ms, then
     * fades and slides in the content after 300 ms and the input bar, from toPixels(55) below,
     * after 400 ms. Does nothing until onViewCreated has set backGroup.
     */
    public void animateIn() {
        if (backGroup != null) {
            loadHistory(true);

            ViewHelper.setAlpha(contentLayout, 0);
            ViewHelper.setAlpha(inputLayout, 0);
            ViewHelper.setAlpha(backGroup, 0);
            ViewPropertyAnimator.animate(backGroup).alpha(0.6f).setDuration(300)
                    .start();

            ObjectAnimator over1 = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1f).setDuration(100);
            ObjectAnimator over2 = ObjectAnimator.ofFloat(contentLayout, "translationY", 20f, 0).setDuration(100);
            over2.setInterpolator(new OvershootInterpolator());
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.playTogether(over1, over2);
            animatorSet1.setStartDelay(300);
            animatorSet1.start();

            ObjectAnimator over3 = ObjectAnimator.ofFloat(inputLayout, "alpha", 0f, 1f).setDuration(50);
            ObjectAnimator over4 = ObjectAnimator.ofFloat(inputLayout, "translationY", toPixels(55), 0).setDuration(100);
            over4.setInterpolator(new OvershootInterpolator());
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.playTogether(over3, over4);
            animatorSet2.setStartDelay(400);
            animatorSet2.start();
        }
    }

    /**
     * The listener is kept so onActivityCreated can attach it if the space view does not exist
     * yet; otherwise it is attached at once.
     */
    public void setSpaceClickListener(View.OnClickListener listener) {
        spaceClickListener = listener;
        if (spaceView != null) {
            spaceView.setOnClickListener(spaceClickListener);
        }
    }

    /**
     * The time of the last shown message becomes the lastId cursor, 0 when nothing is shown. The
     * first call creates and subscribes to the request without setting lastId; later calls cancel
     * the running request and set the cursor before starting again. NewMsgReceiver passes false,
     * so background reloads show no loading view.
     */
    public void loadHistory(boolean loading) {
        long lastId = 0;
        if (messages != null && messages.size() > 0) {
            MoveCarMSGItem last = messages.get(messages.size() - 1);
            lastId = last.time;
        }
        if (loader == null) {
            loader = new CarShiftCommentsRequest(getActivity(), sid);
            loader.addListener(this);
        } else {
            loader.cancel();
            loader.setLastId(lastId);
        }

        if (loading) {
            setLoadingVisible(true);
        }
        loader.startDirect();
    }


    /**
     * Fades backdrop, content and input bar to alpha 0 in 100 ms and hides the keyboard;
     * visibility is left unchanged.
     */
    public void animateOut() {
        if (getActivity() != null) {
            ViewPropertyAnimator.animate(backGroup).alpha(0)
                    .setDuration(100).start();

            ViewPropertyAnimator.animate(contentLayout).alpha(0)
                    .setDuration(100).start();

            ViewPropertyAnimator.animate(inputLayout).alpha(0)
                    .setDuration(100).start();

            InputMethodUtil.showOrHideKeyboard(getActivity(), inputEdit, false);
        }
    }

    /**
     * messages is created before animateIn so the first load starts from an empty list with cursor
     * 0.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        messages = new ArrayList<>();

        animateIn();

        if (spaceClickListener != null) {
            spaceView.setOnClickListener(spaceClickListener);
        }

        // list view
        adapter = new MoveCarMsgAdapter(this);

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.move_car_im_header, listView, false);
        headerText = (TextView) header.findViewById(R.id.text);

        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.move_car_im_footer, listView, false);
        footerText = (TextView) footer.findViewById(R.id.text);

        // Header and footer are added as non-selectable rows before setAdapter.
        listView.addFooterView(footer, null, false);
        listView.addHeaderView(header, null, false);
        listView.setAdapter(adapter);

        IntentFilter newMsgIntent = new IntentFilter();
        newMsgIntent.addAction("action_move_car_new_msg");
        Context c = getActivity();
        // Each "action_move_car_new_msg" local broadcast reaches NewMsgReceiver, which reloads
        // history without the loading view.
        LocalBroadcastManager.getInstance(c).registerReceiver(newMsgReceiver,
                newMsgIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_send:
                sendMessage();
                break;
        }
    }

    /**
     * Reads the sid and avatar that newInstance put into the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        sid = args.getString("sid");
        avatar = args.getString("avatar");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.move_car_im_fragment, container, false);
    }

    /**
     * Unregisters the new-message receiver and detaches the adapter before the view hierarchy is
     * torn down.
     */
    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(newMsgReceiver);
        }

        if (adapter != null) {
            listView.setAdapter(null);
        }

        super.onDestroyView();
    }

    /**
     * Tapping one of my messages in failed state (status 2) asks for confirmation and resends it
     * for this sid if the fragment is still attached.
     */
    @Override
    public void onItemClick(MoveCarImItemMine view, View subView, final MoveCarMSGItem msg) {
        if (msg.isMine() && (msg.getStatus() == 2)) {
            DialogUtils.showConfirmDialog(getActivity(), getString(R.string.move_car_im_resend), getString(R.string.ok), (dialogInterface, i) -> {
                if (getActivity() != null) {
                    msg.sendMSG(getActivity(), sid);
                }
            });
        }
    }

    @Override
    public void onKeyboardHide(int x, int y, int z) {
    }

    /**
     * After the keyboard opens, a posted task scrolls to the newest message once the resize has
     * been handled.
     */
    @Override
    public void onKeyboardShow(int x, int y, int z) {
        (new Handler()).post(new ScrollToBottomKeyboardTask(this));
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    /**
     * Keeps pendingMessages in step with each message: its text is removed on any status change
     * and appended again on failure (status 2), so a failing text is listed once. On failure,
     * result 6049 also hides the input bar and an error toast is shown; status 3 stops listening
     * to the message. Nothing happens once the fragment is detached.
     */
    @Override
    public void onStatusChange(MoveCarMSGItem msg, int status, RequestThread who, int what, int result) {
        if (getActivity() != null) {
            pendingMessages.remove(msg.content);
            if (status == 2) {
                if (6049 == result) {
                    inputLayout.setVisibility(View.GONE);
                }
                ToastManager.getInstance().resolveErrorText(who, result,
                        getString(R.string.move_car_send_msg_fail));
                pendingMessages.add(pendingMessages.size(), msg.content);
            } else if (status == 3) {
                msg.unRegisterListener(this);
            }
        }
    }

    /**
     * Binds views and listeners; updateSendButton runs before any text is typed so the button
     * starts disabled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backGroup = view.findViewById(R.id.back_group);
        contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);

        listView = (ResizeListView) view.findViewById(R.id.list_view);
        spaceView = view.findViewById(R.id.space);

        inputLayout = (RelativeLayout) view.findViewById(R.id.input_layout);
        inputEdit = (EditText) view.findViewById(R.id.input_edit);
        sendButton = (Button) view.findViewById(R.id.input_send);

        updateSendButton();

        sendButton.setOnClickListener(this);
        inputNum = (TextView) view.findViewById(R.id.input_num);
        loadingView = view.findViewById(R.id.loading);

        listView.setKeyboardListener(this);
        listView.setOnScrollListener(this);

        inputEdit.addTextChangedListener(new InputTextWatcher(this));
    }
}
