/*
 * Loads the newest message of each category from MessageStore in run(). result() then passes the
 * list to showMessages, which updates MessageGroupFragment's list.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.database.MessageStore;
import com.pelnora.mobile110.model.PushMessage;

import java.util.ArrayList;

/**异步读取消息分组列表*/
class LoadMessagesTask extends AsyncTask {
    final MessageGroupFragment owner;

    LoadMessagesTask(MessageGroupFragment owner) {
        this.owner = owner;
    }

    public ArrayList<PushMessage> queryMessages() {
        return MessageStore.getInstance().queryLatestPerCategory();
    }

    public void showMessages(ArrayList<PushMessage> messages) {
        // A detached fragment is left untouched.
        if (owner.getActivity() != null) {
            // Schedules the end of the pull-to-refresh state 500 ms later.
            owner.scheduleRefresh(); // 稍微有点延迟

            owner.loadingView.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);

            // A null or empty result keeps the previous adapter; otherwise the list's empty view
            // is shown.
            if (messages != null && messages.size() > 0) {
                owner.adapter = new MessageGroupAdapter(owner, messages);
                owner.listView.setAdapter(owner.adapter);
            }
        }
    }

    @Override
    public void result(Object obj) {
        showMessages((ArrayList<PushMessage>)obj); //显示在页面上
    }

    @Override
    public Object run() {
        return queryMessages();//读取异步
    }
}
