/*
 * Shows the list of users the current user watches, with pull-to-refresh, an empty view, an error
 * page and a loading overlay. onViewCreated finds the views; onActivityCreated wires the adapter
 * to the relations list and starts the first UserRelationListRequest load, whose result comes back
 * to DataStatusChanged. Reloads are triggered by a pull, the retry button, a profile-query message
 * on MessageBus or certain local broadcasts. Package-private fields hold the state that the helper
 * listener classes read and write. The broadcast receiver and the MessageBus registration last
 * from onActivityCreated to onDestroyView.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.AskForObserverActivity;
import com.pelnora.mobile110.adapter.UserRelationAdapter;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.GuardianQuitRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.UserRelationListRequest;
import com.pelnora.mobile110.widget.ErrorPageView;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;
import com.pelnora.util.NetworkUtil;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.StringUtil;
import com.pelnora.util.ToastManager;

import java.util.ArrayList;

/**
 * 我关注的人
 */
public class WatchListFragment extends BaseFragment implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView>, MessageListener, DataStatusListener {

    /**
     * Set in onViewCreated and read by the helper classes; RefreshRunnable2 checks it for null
     * first.
     */
    PullToRefreshListView listView;
    IndeterminateLoadingView loadingView;
    /**
     * Created in onActivityCreated with true as its second argument; every reload calls
     * startDirect on it, and it reports back through DataStatusChanged.
     */
    UserRelationListRequest dataManager;

    /**
     * Backing list shared with the adapter: after creation it is only cleared and refilled in
     * place, so the adapter keeps seeing the same object.
     */
    ArrayList<UserRelation> relations;
    UserRelationAdapter adapter;

    /**
     * The most recent delete request; DeleteFriendCallback reads its guardian id when it
     * completes.
     */
    GuardianQuitRequest deleteLoader;
    /**
     * The open relation detail dialog, if any; ItemClickListener cancels it before showing
     * another.
     */
    AlertDialog detailDialog;

    private View emptyView;

    /**
     * 网络错误页面
     */
    private ErrorPageView errorPageView;

    private ImageButton backButton;

    /**
     * Bound to the thread that creates the fragment, so the delayed refresh step runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    private BroadcastReceiver msgReceiver = new TargetMsgReceiver2(this);

    private View.OnClickListener itemClickListener = new ItemClickListener(this);

    private View.OnLongClickListener itemLongClickListener = new ItemLongClickListener(this);

    /**
     * Returns null when detached. The dialog is shown before its window content is set, because
     * AlertDialog installs its own layout when first shown and would replace content set earlier;
     * the views are then looked up from the window.
     */
    AlertDialog showRelationDialog(final UserRelation relation) {
        if (getActivity() == null) {
            return null;
        }
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.contacts_detail_dialog_layout);
        ImageView image = (ImageView) window.findViewById(R.id.contacts_detail_avatar);
        TextView tv = (TextView) window.findViewById(R.id.contacts_detail_name);
        TextView phoneTv = (TextView) window.findViewById(R.id.contacts_detail_phone);
        View trackButton = window.findViewById(R.id.contacts_detail_track_btn);
        View callButton = window.findViewById(R.id.contacts_detail_call_btn);
        if (relation.user_info != null) {
            // A user without a name is shown by phone number in the name field too.
            if (!StringUtil.isEmpty(relation.user_info.user_name)) {
                tv.setText(relation.user_info.user_name);
            } else {
                tv.setText(relation.user_info.user_phone);
            }
            phoneTv.setText(relation.user_info.user_phone);
            // Gender 1 picks the male icon; any other value, including 0, picks the female one.
            Drawable sexIcon = getResources().getDrawable(relation.user_info.gender == 1
                    ? R.drawable.home_drawer_sex_male : R.drawable.home_drawer_sex_female);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, sexIcon, null);
            tv.setCompoundDrawablePadding(ScreenUtil.dpToPx(5.0F));
            User.setUserAvatar(image, relation.user_info.avatar, relation.user_info.gender);
            // The track button is shown whenever user_info exists, the call button only if there
            // is also a phone number.
            trackButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(relation.user_info.user_phone)) {
                callButton.setVisibility(View.VISIBLE);
            }
        }

        callButton.setOnClickListener(new CallClickListener(this, relation));
        trackButton.setOnClickListener(new TrackClickListener(this, relation));
        return dialog;
    }

    private void registerMsgReceiver() {
        if (getActivity() != null) {
            // Registered with the local broadcast manager, so only broadcasts sent in-process
            // through it reach TargetMsgReceiver2.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(msgReceiver,
                    new IntentFilter("action_target_msg"));
        }
    }

    private void setErrorPageVisible(boolean visible) {
        if (errorPageView != null) {
            if (visible) {
                errorPageView.setVisibility(View.VISIBLE);
                // A fresh retry listener is attached each time the page is shown.
                errorPageView.setBtnOnClickListener(new RetryClickListener2(this));
            } else {
                errorPageView.setVisibility(View.GONE);
            }
        }
    }

    private void unregisterMsgReceiver() {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(msgReceiver);
        }
    }

    /**
     * Fades the loading view at once but ends the pull-to-refresh only 200 ms later, through
     * RefreshRunnable2 on the handler.
     */
    private void hideLoadingAndRefreshLater() {
        if (loadingView != null) {
            loadingView.hideWithAni();
        }
        handler.postDelayed(new RefreshRunnable2(this), 200);
    }

    /**
     * Called when the list request finishes. Hiding the loader, hiding the error page and showing
     * the list happen for every status; only status 0 replaces the list contents.
     */
    @Override
    public void DataStatusChanged(RequestThread thread, int status, int type) {
        if (loadingView != null) {
            loadingView.hideWithAni();
        }

        setErrorPageVisible(false);
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
        hideLoadingAndRefreshLater();
        if (status == 0) {
            ArrayList<UserRelation> users = dataManager.getRelations();

            // Refilled in place; a null or empty result leaves the list empty, so the empty view
            // set in onViewCreated can appear.
            relations.clear();
            if (users != null && users.size() > 0) {
                relations.addAll(users);
            }
            adapter.notifyDataSetChanged();
            //通知主界面消息
            MessageBus.post(new Message2(getActivity(), MessageType.USER_WATCH_LIST_REFRESH, users));
        } else {
            // A failure keeps rows already loaded on screen; only when nothing is loaded does the
            // error page replace the list.
            if (relations == null || relations.size() == 0) {
                setErrorPageVisible(true);
                listView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network a toast is shown and the pending pull is still ended, so the list does
        // not stay in its refreshing state.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastManager.getInstance().showToast(R.string.toast_network_error);
            hideLoadingAndRefreshLater();
            return;
        }

        // dataManager is null before onActivityCreated, and a refresh then does nothing.
        if (dataManager != null) {
            dataManager.startDirect();
        }
    }

    @Override
    public boolean handleMessage(Message2 message) {
        // Only USER_PROFILE_QUERY is handled, matching isSupported; a detached fragment ignores
        // it.
        if (MessageType.USER_PROFILE_QUERY == message.type) {
            if (getActivity() != null) {
                //更新列表
                loadingView.setVisibility(View.VISIBLE);
                onRefresh(null);
            }
        }
        return false;
    }

    @Override
    public boolean isSupported(MessageType type) {
        return MessageType.USER_PROFILE_QUERY == type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: relations and the adapter must exist before the request starts, since its
        // callback fills the list and notifies the adapter.
        relations = new ArrayList<>();
        adapter = new UserRelationAdapter(getActivity(), relations);
        listView.setAdapter(adapter);
        adapter.setOnItemLongClickListener(itemLongClickListener);
        adapter.setOnItemClickListener(itemClickListener);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        // The first load starts right away, without a pull; this fragment is its listener.
        dataManager = new UserRelationListRequest(getActivity(), true);
        dataManager.addListener(this);
        dataManager.startDirect();
        registerMsgReceiver();

        MessageBus.register(this);
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Back finishes the host activity; add opens AskForObserverActivity; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.contacts_btn_back:
                activity.finish();
                break;
            case R.id.contacts_add:
                activity.startActivity(new Intent().setClass(activity, AskForObserverActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_babys, container, false);
    }

    @Override
    public void onDestroy() {
        // The request listener is removed only here, while the receiver and the MessageBus
        // registration are dropped earlier, in onDestroyView.
        super.onDestroy();
        if (dataManager != null) {
            dataManager.removeListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        unregisterMsgReceiver();
        MessageBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (PullToRefreshListView) view.findViewById(R.id.babys_list_view);
        emptyView = view.findViewById(R.id.babies_empty_layout);
        errorPageView = (ErrorPageView) view.findViewById(R.id.error_page);
        // The empty view and a 15 dp spacer header go on the inner ListView of the pull-to-refresh
        // wrapper; the spacer is not selectable.
        ListView list = listView.getRefreshableView();
        list.setEmptyView(emptyView);
        View header = new View(getActivity());
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(15.0F)));
        list.addHeaderView(header, null, false);
        loadingView = (IndeterminateLoadingView) view.findViewById(R.id.babys_loading);
        backButton = (ImageButton) view.findViewById(R.id.contacts_btn_back);
        View addButton = view.findViewById(R.id.contacts_add);
        // Both buttons route to this fragment's onClick, which switches on the view id.
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
}
