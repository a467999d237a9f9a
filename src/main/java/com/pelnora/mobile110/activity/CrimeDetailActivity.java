/*
 * Shows a CrimeItem either as a detail fragment or as the user's submitted clues for it. In clue
 * mode the activity registers on MessageBus and loads the submit list with a GroupedCrimeRequest,
 * which reports back through DataStatusChanged. A result with status 0 swaps in the clue list
 * fragment; any other status shows a toast and falls back to the detail fragment. A
 * USER_CLUE_SUBMIT message for the same crime id reloads the list, and onDestroy detaches the
 * request listener and unregisters from the bus.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.CrimeClueListFragment;
import com.pelnora.mobile110.fragment.CrimeDetailFragment;
import com.pelnora.mobile110.model.CrimeItem;
import com.pelnora.mobile110.model.MyCrimeSubmitList;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.GroupedCrimeRequest;
import com.pelnora.mobile110.request.RequestThread;

public class CrimeDetailActivity extends TActivity implements View.OnClickListener, MessageListener, DataStatusListener {


    private static final String       KEY_DATA  = "key_data";
    private static final String       KEY_CLUE_PAGE = "key_is_clue_page";
    private CrimeItem                 crimeItem;

    private CrimeDetailFragment       detailFragment;

    private GroupedCrimeRequest       clueLoader;
    private View                      loadingView;
    private TextView                  titleText;
    private CrimeClueListFragment     submitFragment;
    private boolean isCluePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crime_detail_activity);
        loadingView = findViewById(R.id.loading);
        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title_text);

        Intent data = getIntent();
        // Without a CrimeItem, nothing is added to the container and no request starts.
        crimeItem = (CrimeItem) data.getSerializableExtra(KEY_DATA);
        isCluePage = data.getBooleanExtra(KEY_CLUE_PAGE, false);

        if (crimeItem != null) {
            if (!isCluePage) {
                showDetailFragment();
            } else {

                // Registration happens only in clue mode, so only that mode reloads on
                // USER_CLUE_SUBMIT.
                MessageBus.register(this);

                titleText.setText(R.string.my_clue_title);

                // 加载提交信息
                loadSubmitStatus();
            }

        }
    }

    /**
     * isForClue selects the clue list mode instead of the detail view.
     */
    public static void start(Context context, CrimeItem item, boolean isForClue) {
        context.startActivity(new Intent().setClass(context, CrimeDetailActivity.class)
                .putExtra(KEY_DATA, item)
                .putExtra(KEY_CLUE_PAGE, isForClue));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        if (clueLoader != null) {
            clueLoader.removeListener(this);
        }

        MessageBus.unregister(this);
        super.onDestroy();
    }

    private void loadSubmitStatus() {
        loadingView.setVisibility(View.VISIBLE);
        // Detaches from any earlier request first, so a late result from it cannot replace the
        // fragment chosen by the new one.
        if (clueLoader != null) {
            clueLoader.removeListener(this);
        }
        clueLoader = new GroupedCrimeRequest(this, crimeItem.id);
        clueLoader.addListener(this);
        clueLoader.startDirect();
    }
    

    private void showSubmitFragment(MyCrimeSubmitList list) {
        submitFragment = CrimeClueListFragment.newInstance(list);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // commitAllowingStateLoss lets the swap go through even when the request finishes after
        // state was saved, though the change can then be lost on restore.
        transaction.replace(R.id.container, submitFragment).commitAllowingStateLoss();
    }

    private void showDetailFragment() {
        detailFragment = CrimeDetailFragment.newInstance(crimeItem);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, detailFragment).commitAllowingStateLoss();
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int error) {
        loadingView.setVisibility(View.GONE);
        // The loading view is hidden whatever the outcome; only status 0 counts as success.
        if (status == 0) {
            showSubmitFragment(clueLoader.getSubmitList());
        } else {
            showToast(R.string.crime_detail_my_submit_fail);
            showDetailFragment();
        }
    }

    @Override
    public boolean handleMessage(Message2 message) {
        if (message.type == MessageType.USER_CLUE_SUBMIT) {
            // 成功提交线索，但是这里是重新加载数据
            String crimeId = (String) message.data;
            // Reloads only when the submitted clue belongs to the crime on screen.
            if (crimeItem.id.equals(crimeId)) {
                loadSubmitStatus();
            }
        }
        return false;
    }

    @Override
    public boolean isSupported(MessageType type) {
        // Limits the messages this activity receives to USER_CLUE_SUBMIT.
        return type == MessageType.USER_CLUE_SUBMIT;
    }
}
