/*
 * Loads the next page of a message group from MessageStore and appends it to the group list
 * screen. run() queries from activity.lastMsgId for the activity's groupType. result() hides the
 * loading view and reports to finishLoading. A non-empty batch is then appended, the adapter is
 * rebuilt at the same scroll offset, and lastMsgId moves to the batch's last message. isLoading is
 * cleared at the end whatever the batch held.
 */
package com.pelnora.mobile110.activity;

import android.util.Log;
import android.view.View;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.database.MessageStore;
import com.pelnora.mobile110.model.PushMessage;

import java.util.ArrayList;

class MessageGroupLoadTask extends AsyncTask {
    
    final MessageGroupListActivity activity;
    
    MessageGroupLoadTask(MessageGroupListActivity groupActivity)
    {
        super();
        activity = groupActivity;
    }
    
    public ArrayList<PushMessage> loadMessages()
    {
        return MessageStore.getInstance().queryPageByCategory(activity.lastMsgId, activity.groupType);
    }
    
    public void showMessages(ArrayList<PushMessage> messages)
    {
        activity.loadingView.setVisibility(View.GONE);
        // finishLoading gets true when the batch is null or holds fewer than 20 messages, so 12
        // passes true and 20 passes false.
        activity.finishLoading(messages == null || messages.size() < 20);
        if (messages != null && messages.size() > 0) {
            activity.messages.addAll(messages);
            // A new adapter is built and set on every non-empty batch, while messages keep
            // accumulating across batches; the list keeps its scroll position.
            int position = activity.listView.getRefreshableView().getFirstVisiblePosition();
            // The first child's top offset is read before the adapter is replaced, so
            // setSelectionFromTop can restore the same pixel position; with no child, top is 0.
            View first = activity.listView.getRefreshableView().getChildAt(0);
            int top = first == null ? 0 : first.getTop();
            activity.adapter = new MessageGroupAdapter(activity);
            activity.listView.setAdapter(activity.adapter);
            activity.listView.getRefreshableView().setSelectionFromTop(position, top);
            activity.listView.setVisibility(View.VISIBLE);
            PushMessage last = messages.get(messages.size() - 1); 
            Log.i("message", last.toString());
            // The next query pages from this id; a non-numeric msg_id throws NumberFormatException
            // after the rows are already shown.
            activity.lastMsgId = Integer.parseInt(last.msg_id);
        }
        activity.isLoading = false;
    }
    
    @Override
    public Object run()
    {
        return loadMessages();
    }

    @Override
    public void result(Object obj)
    {
        showMessages((ArrayList<PushMessage>)obj);
        
    }
}
