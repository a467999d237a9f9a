package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.view.View;

import com.common.activity.BindingActivity;
import com.common.annotation.LayoutId;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ActivityDeblockingBinding;
import com.pelnora.mobile110.viewmodel.CommonTagViewModel;
import com.pelnora.mobile110.viewmodel.DeblockingViewModel;
import com.pelnora.util.ToastManager;
import com.zhy.view.flowlayout.TagView;

/**
 * 解除锁定申请 (violation deblocking): the number of violations, the platforms, the plate, up to
 * three photos of the driving licence; the application goes to violation/unlock.
 */
@LayoutId(R.layout.activity_deblocking)
public class DeblockingActivity extends BindingActivity<DeblockingViewModel, ActivityDeblockingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** One plate kind at a time: every plate tag is cleared before the tapped one is set. */
    public void resetNumberPicker() {
        for (int i = 0; i < getBinding().deblockingNumberLayout.getChildCount(); i++) {
            View child = getBinding().deblockingNumberLayout.getChildAt(i);
            View tag = child instanceof TagView ? ((TagView) child).getTagView() : child;
            tag.setSelected(false);
            if (tag.getTag() instanceof CommonTagViewModel) {
                ((CommonTagViewModel) tag.getTag()).setSelect(false);
            }
        }
    }

    /** The application is in: say so and close. */
    public void onUnlockSubmitted() {
        ToastManager.getInstance().showToast(getString(R.string.deblocking_submitted));
        finish();
    }
}
