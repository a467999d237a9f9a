package com.pelnora.mobile110.activity;

import android.Manifest;
import android.os.Bundle;

import com.common.activity.BindingActivity;
import com.common.annotation.LayoutId;
import com.common.callback.ResultCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.databinding.ActivityFeedbackBinding;
import com.pelnora.mobile110.viewmodel.FeedbackViewModel;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * Feedback: the reasons offered for the type (feedback/defaultContent/{type}), text, a contact,
 * up to 3 photos, then feedback/message. Extras: "type" (int) and "obj" (the move-car shift id the
 * feedback is about, sent as hideContent).
 */
@LayoutId(value = R.layout.activity_feedback)
public class FeedbackActivity extends BindingActivity<FeedbackViewModel, ActivityFeedbackBinding> {

    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    private static final String[] REASONS = {"意见建议", "挪车反馈"};
    private static final int REQUEST_CALL = 103;

    public static class FeedbackType {
        public static int getDefault() {
            return TYPE_ONE;
        }
    }

    public static int getTypeOne() {
        return TYPE_ONE;
    }

    public static int getTypeTwo() {
        return TYPE_TWO;
    }

    /** The types' names, in the order of their numbers. */
    public static String[] getReasons() {
        return REASONS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().hideContent = getIntent().getStringExtra("obj");
        selectType(getIntent().getIntExtra("type", FeedbackType.getDefault()));
    }

    /** Sets the type and loads its reasons. */
    public void selectType(int type) {
        getViewModel().type = type;
        getViewModel().reason = null;
        RequestManager.getInstance().getImageIds(type, (ResultCallback) new FeedbackReasonsCallback(this));
    }

    public void commit() {
        getViewModel().onCommit();
    }

    public void requestCallPermission() {
        PermissionGen.with(this)
                .addRequestCode(REQUEST_CALL)
                .permissions(Manifest.permission.CALL_PHONE)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
