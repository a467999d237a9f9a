/*
 * Shows the relation request page for another user and sends the guardian requests behind its
 * buttons. bindViews picks one of three button layouts from relation.relation.observer_status: 0
 * offers sending a request, 1 offers accept or deny, and any other value offers viewing tracks.
 * Sending goes through VerifyClickListener and a result for code 101, after which onActivityResult
 * applies with the returned nickname. Accept and deny start the audit or deny request. Apply,
 * audit and deny all post the device's last location with a timestamp and app info.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.UserRelationActivity;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.mobile110.request.GenericRequest;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;
import com.pelnora.util.StringUtil;

import java.util.HashMap;

/**
 * 用户关注和守护申请页
 */
public class UserRelationAskFragment extends BaseFragment {

    /**
     * Read from the arguments in onCreate and shared with the listener and callback classes; they
     * read user_info, and AgreeCallback writes observer_status.
     */
    UserRelation relation;

    public UserRelationAskFragment() {
    }

    public static UserRelationAskFragment newInstance(UserRelation relation) {
        UserRelationAskFragment fragment = new UserRelationAskFragment();
        Bundle args = new Bundle();
        args.putSerializable("user_relation", relation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The snapshot is built at call time, so each request carries the last known location with the
     * current timestamp.
     */
    private HashMap<String, Object> buildLocationParams() {
        UserLocInfo loc = new UserLocInfo(LocationHelper.getInstance().getLastLocation(), System.currentTimeMillis(), AppInfo.getInfo());
        return new LocationParamMap(UserRelationAskFragment.this, loc
        );
    }

    private void bindViews(View root) {
        ImageView avatar = (ImageView) root.findViewById(R.id.user_relation_ask_avatar);
        TextView name = (TextView) root.findViewById(R.id.user_relation_ask_name);
        ImageView sex=(ImageView)root.findViewById(R.id.home_relation_user_sex);
        // A missing user_info or an empty name both clear the name view.
        if (relation.user_info != null && !StringUtil.isEmpty(relation.user_info.user_name)) {
            name.setText(relation.user_info.user_name);
        } else {
            name.setText("");
        }
        // The avatar and sex icon are set only when user_info exists. Gender 1 shows the male
        // icon, and any other value shows the female one.
        if (relation.user_info != null) {
            User.setUserAvatar(avatar, relation.user_info.avatar, relation.user_info.gender);
            if(relation.user_info.gender==1){
                sex.setImageResource(R.drawable.home_drawer_sex_male);
            }else{
                sex.setImageResource(R.drawable.home_drawer_sex_female);
            }
            sex.setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) root.findViewById(R.id.user_relation_ask_tip);

        Button ok = (Button) root.findViewById(R.id.user_relation_ask_ok);
        Button cancel = (Button) root.findViewById(R.id.user_relation_ask_cancel);
        // If relation.relation is null, no branch runs and the tip and buttons keep their layout
        // defaults.
        if (relation.relation != null) {
            if (relation.relation.observer_status == 0) {
                bindCareState(textView, ok, cancel);
            } else if (relation.relation.observer_status == 1) {
                bindAgreeState(textView, ok, cancel);
            } else{
                bindTrackState(textView,ok,cancel);
            }
        }
    }
    private void bindTrackState(TextView tipView, Button ok, Button cancel)
    {
        tipView.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText(R.string.btn_user_track);
        ok.setOnClickListener(new TrackClickListener2(UserRelationAskFragment.this));
    }

    /**
     * Loading is shown only when the host is a UserRelationActivity; a detached fragment or any
     * other host is ignored.
     */
    void setActivityLoading(boolean loading) {
        Activity activity = getActivity();
        if (activity == null || !(activity instanceof UserRelationActivity)) {
            return;
        }
        ((UserRelationActivity) activity).setLoading(loading);
    }

    /**
     * The user id is embedded in the path, e.g. id "42" gives "guardian/apply/42", and the body
     * carries "pos" and "nickname".
     */
    private void applyGuardian(String observerNickName, String userId) {
        GenericRequest r = new GenericRequest(
                getActivity(),
                String.format("guardian/apply/%s", userId),
                buildNicknameParams(observerNickName),
                new ApplyCallback(UserRelationAskFragment.this));
        r.startPlain();
        setActivityLoading(true);
    }

    private void bindAgreeState(TextView tipView, Button ok, Button cancel) {
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(R.string.user_relation_ask_agree_tip);

        ok.setText(R.string.user_relation_ask_accept);
        cancel.setText(R.string.btn_user_deny);
        ok.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);

        ok.setOnClickListener(new AgreeClickListener2(UserRelationAskFragment.this));
        cancel.setOnClickListener(new DenyClickListener(UserRelationAskFragment.this));
    }




    /**
     * This only sends the request; DenyClickListener has already turned loading on before calling
     * it.
     */
    void denyGuardian(String userId) {
        Activity activity = getActivity();
        GenericRequest r = new GenericRequest(
                activity,
                String.format("guardian/deny/%s", userId),
                buildLocationParams(),
                new DenyCallback(UserRelationAskFragment.this));
        r.startPlain();
    }

    /**
     * cancel keeps the text from its layout, and only ok is relabeled.
     */
    private void bindCareState(TextView textView, Button ok, Button cancel) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.user_relation_care_tip);

        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new MoreServiceInitRunnable(UserRelationAskFragment.this));


        ok.setText(R.string.user_relation_care_send);
        ok.setOnClickListener(new VerifyClickListener(UserRelationAskFragment.this));
    }


    /**
     * Sends "guardian/audit/<id>" with only the location; on success AgreeCallback sets
     * observer_status to 2 and closes the activity.
     */
    final void auditGuardian(String userId) {
        GenericRequest r = new GenericRequest(
                getActivity(),
                String.format("guardian/audit/%s", userId),
                buildLocationParams(),
                new AgreeCallback(UserRelationAskFragment.this));
        r.startPlain();

    }

    private HashMap<String, Object> buildNicknameParams(String nickname) {
        UserLocInfo loc = new UserLocInfo(LocationHelper.getInstance().getLastLocation(), System.currentTimeMillis(), AppInfo.getInfo());
        return new NicknameParamMap(UserRelationAskFragment.this, loc, nickname
        );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results with no data, send nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 101:
                    String nickname = data.getStringExtra("key_text");
                    if (relation.user_info == null) {
                        break;
                    }
                    // An empty or missing "key_text" falls back to the user's own name; e.g. an
                    // empty string applies with user_info.user_name.
                    applyGuardian(
                            TextUtils.isEmpty(nickname) ? relation.user_info.user_name : nickname,
                            relation.user_info.user_id);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        relation = (UserRelation) getArguments().getSerializable("user_relation");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_relation_ask, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }
}
