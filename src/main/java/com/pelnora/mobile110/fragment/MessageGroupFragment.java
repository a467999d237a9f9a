/*
 * Message group screen that lists the newest message per category. onActivityCreated shows the
 * loading view and calls requestGroups, which fetches pushed messages with PushMessagesRequest
 * when the user is logged in. DataStatusChanged takes the fetched count off the unread total on
 * success and then always reloads from local storage through LoadMessagesTask. That task fills the
 * adapter and schedules RefreshListRunnable. Unread count messages from MessageBus and login
 * events also trigger reloads; tapping a row opens its category, and a long press deletes that
 * category after confirmation.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.MessageGroupListActivity;
import com.pelnora.mobile110.core.UnreadMessageManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.model.PushMessage;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.PushMessagesRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.stat.ActionId;
import com.pelnora.mobile110.stat.ModuleId;
import com.pelnora.util.DialogUtils;
import com.common.task.TaskRunner;

import org.greenrobot.eventbus.Subscribe;

@ModuleId(value = 5376)
@ActionId(value = 86017)
public class MessageGroupFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        PullToRefreshBase.OnRefreshListener<ListView>, MessageListener, DataStatusListener {
    public static final String TAG = MessageGroupFragment.class.getSimpleName();

    /**
     * Package-private so that LoadMessagesTask can hide the loading view and reveal the list.
     */
    View loadingView;

    PullToRefreshListView listView;

    private View emptyView;

    /**
     * Null until the first non-empty load; the click handlers use it only after a row exists.
     */
    MessageGroupAdapter adapter;

    /**
     * Only the latest request is kept; requestGroups cancels the previous one.
     */
    private PushMessagesRequest request;

    private void requestGroups() {
        if (getActivity() == null) {
            return;
        }

        // When logged out, no request and no local load happen; the list is only revealed, showing
        // its empty view.
        if (!UserManager.isLoggedIn()) {
            loadingView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            return;
        }

        if (request != null) {
            request.cancel();
        }

        request = new PushMessagesRequest(getActivity());
        // This fragment receives the outcome in DataStatusChanged.
        request.addListener(this);
        request.startDirect();
    }

    private void loadMessages() {
        /*异步加载消息列表*/
        TaskRunner.execute(new LoadMessagesTask(this));
    }

    final void scheduleRefresh() {
        // new Handler() is bound to the calling thread's Looper, and RefreshListRunnable runs
        // there after 500 ms.
        new Handler().postDelayed(new RefreshListRunnable(this), 500L);
    }

    @Override
    public void DataStatusChanged(RequestThread requestThread, int state, int code) {
        // State 0 is the success path; with 5 fetched messages the unread count is changed by -5.
        // The local reload below runs for any state, so stored messages still show after a failed
        // fetch.
        if (state == 0) {
            if (request.getMessageCount() != 0) {
                UnreadMessageManager.getInstance().addUnreadCount(-request.getMessageCount());
            }
        }

        // 读取 list
        loadMessages();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        requestGroups();
    }

    @Override
    public boolean handleMessage(Message2 message) {
        // Only a positive Long count reloads the list; other data types and zero are ignored.
        if (message.type == MessageType.USER_MESSAGE_UNREAD_COUNT && getActivity() != null) {
            if (message.data instanceof Long) {
                long count = (Long) message.data;
                if (count > 0) {
                    loadMessages(); //异步加载消息布列表
                }
            }
        }
        // Returns false for every message.
        return false;
    }

    @Override
    public boolean isSupported(MessageType messageType) {
        return messageType == MessageType.USER_MESSAGE_UNREAD_COUNT;
    }

    @Override
    public void onActivityCreated(Bundle savedBundleState) {
        super.onActivityCreated(savedBundleState);

        loadingView.setVisibility(View.VISIBLE);
        requestGroups();

        // Registered here and unregistered in onDestroyView.
        MessageBus.register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.framgent_message_group, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageBus.unregister(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is the adapter's PushViewHolder; the added header and footer views have no tag
        // and are skipped. Because the holder is read from the view, the header's shift of
        // positions does not matter.
        PushViewHolder holder = (PushViewHolder) view.getTag();
        if (holder != null && holder.message != null) {
            MessageGroupListActivity.start(getActivity(), holder.message.category);
            // The message is marked read only in memory; the redraw hides its dot and count.
            holder.message.isRead = true; // 设置已读
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        PushViewHolder holder = (PushViewHolder) view.getTag();
        if (holder != null && holder.message != null) {
            // Captured by the dialog lambda so that the row's message is still known when the user
            // confirms.
            final PushMessage message = holder.message;
            // 对话框
            DialogUtils.showConfirmDialog(getActivity(),
                    getString(R.string.dlg_message_group_delete_cate), getString(R.string.ok),
                    (DialogInterface dlg, int which) -> {
                            // A confirm that arrives after the fragment is detached does nothing.
                            if (getActivity() != null){
                                UnreadMessageManager.getInstance().deleteMessageById(message.category);
                                // Removes the item directly from the adapter's backing list, so
                                // the redraw drops the row.
                                adapter.getMessages().remove(message);
                                adapter.notifyDataSetChanged(); // 强制刷新
                            }
                        });

            // Returning true consumes the long press, so onItemClick is not also fired.
            return true;
        }
        return false;
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        // Event 1 requests fresh groups and event 3 clears the list; other values are ignored.
        if (event.event == 1) {
            requestGroups();
        } else if (event.event == 3) {
            if (adapter != null) {
                adapter.clearMessages();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_back).setOnClickListener(this);

        listView = (PullToRefreshListView) view.findViewById(R.id.list_view);
        // Stays hidden until LoadMessagesTask finishes or requestGroups takes the logged-out path.
        listView.setVisibility(View.GONE); // 刚开始是不可见的
        emptyView = view.findViewById(R.id.no_result);//空白页面
        // Once the list is visible, an empty adapter shows the no_result view.
        listView.setEmptyView(emptyView);
        loadingView = view.findViewById(R.id.loading);

        listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        // Allows refreshing only by pulling from the top; RefreshListRunnable sets this mode again
        // after each refresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<ListView>) this);

        ((ListView)listView.getRefreshableView()).setOnItemLongClickListener(this);

        // A 1 px header in the divider colour above the first row.
        View view1 = new View(getActivity());
        view1.setBackgroundColor(getResources().getColor(R.color.common_list_item_dev));
        view1.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        ((ListView)listView.getRefreshableView()).addHeaderView(view1);

        // A 1 px blank footer below the last row.
        View view2 = new View(getActivity());
        view2.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ((ListView)listView.getRefreshableView()).addFooterView(view2);
    }
}
