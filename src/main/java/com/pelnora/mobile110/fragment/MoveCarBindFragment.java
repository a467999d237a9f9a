/*
 * Data-binding fragment whose layout comes from the LayoutId annotation and whose logic lives in
 * MoveCarBindViewModel; it reacts to EventBus LoginEvent posts.
 */
package com.pelnora.mobile110.fragment;

import com.common.annotation.LayoutId;
import com.common.base.BaseBindingFragment;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.FragmentMovecarBindBinding;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.viewmodel.MoveCarBindViewModel;

import org.greenrobot.eventbus.Subscribe;

@LayoutId(value = R.layout.fragment_movecar_bind)
public class MoveCarBindFragment extends BaseBindingFragment<MoveCarBindViewModel, FragmentMovecarBindBinding> {

    @Subscribe
    public void onLogin(LoginEvent event) {
        // Only event code 1 resumes the flow through onContinue; other codes are ignored.
        if (event.event == 1) {
            getViewModel().onContinue();
        }
    }
}
