package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.UserRelationAskFragment;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.UserRelationRequest;
import com.pelnora.util.ToastManager;

/**
 * One other user and my relation with them (guardian requests from pushes 301/302/306): loads
 * user/{id}, then UserRelationAskFragment offers what the relation allows (ask to care, accept or
 * deny, track).
 */
public class UserRelationActivity extends TActivity implements DataStatusListener {

    private View loadingView;
    private UserRelationRequest request;

    public static void start(Context context, String userId, int flag, int flag2) {
        Intent intent = new Intent(context, UserRelationActivity.class);
        intent.putExtra("user_id", userId);
        intent.addFlags(flag);
        intent.addFlags(flag2);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_relation);
        loadingView = findViewById(R.id.loading);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setLoading(true);
        request = new UserRelationRequest(this, getIntent().getStringExtra("user_id"));
        request.addListener(this);
        request.startDirect();
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int resultCode) {
        if (isFinishing()) {
            return;
        }
        setLoading(false);
        if (status == 0) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, UserRelationAskFragment.newInstance(request.getRelation()))
                    .commitAllowingStateLoss();
        } else {
            ToastManager.getInstance().resolveErrorText(thread, resultCode, getString(R.string.user_relation_load_fail));
            finish();
        }
    }
}
