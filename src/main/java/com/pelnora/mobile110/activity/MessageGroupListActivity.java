package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.common.activity.TActivity;
import com.common.task.TaskRunner;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.database.MessageStore;
import com.pelnora.mobile110.icons.PushMessageHandler;
import com.pelnora.mobile110.model.PushMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The messages of one category, newest first, 20 a page (pull up for the next). Opening the
 * category marks it read; a message with a page of its own opens it when tapped.
 */
public class MessageGroupListActivity extends TActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private static final String EXTRA_CATEGORY = "category";

    final ArrayList<PushMessage> messages = new ArrayList<PushMessage>();
    int groupType;
    int lastMsgId = Integer.MAX_VALUE;
    View loadingView;
    PullToRefreshListView listView;
    MessageGroupAdapter adapter;
    boolean isLoading;

    public static void start(Context context, int category) {
        Intent intent = new Intent(context, MessageGroupListActivity.class)
                .putExtra(EXTRA_CATEGORY, category);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.framgent_message_group);
        groupType = getIntent().getIntExtra(EXTRA_CATEGORY, PushMessage.MSG_GROUP_SYSTEM);

        findViewById(R.id.btn_back).setOnClickListener(this);
        loadingView = findViewById(R.id.loading);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.no_result));
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        MessageStore.getInstance().markReadByCategory(groupType);
        loadingView.setVisibility(View.VISIBLE);
        loadNextPage();
    }

    private void loadNextPage() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        TaskRunner.execute(new MessageGroupLoadTask(this));
    }

    /** Ends the pull; with no more pages the pull is switched off. */
    void finishLoading(boolean noMore) {
        listView.post(new DisablePullRunnable(this, noMore));
    }

    /** The images a message carries (custom content "images": a list of URLs). */
    void bindImages(MessageViewHolder holder) {
        holder.images.removeAllViews();
        JSONArray urls = null;
        try {
            urls = new JSONObject(holder.message.custom_content).optJSONArray("images");
        } catch (Exception e) {
            // no images
        }
        if (urls == null || urls.length() == 0) {
            holder.images.setVisibility(View.GONE);
            return;
        }
        holder.images.setVisibility(View.VISIBLE);
        int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        for (int i = 0; i < urls.length(); i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.images.addView(image, new LinearLayout.LayoutParams(size, size));
            ImageLoader.getInstance().displayImage(urls.optString(i), image);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadNextPage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tag = view.getTag();
        if (tag instanceof MessageViewHolder) {
            PushMessage message = ((MessageViewHolder) tag).message;
            if (message != null && PushMessageHandler.isDisplayable(message)) {
                PushMessageHandler.dispatchMessage(this, message, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
