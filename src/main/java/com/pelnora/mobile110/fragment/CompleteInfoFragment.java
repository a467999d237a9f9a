package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.Register3rdActivity;
import com.pelnora.mobile110.activity.RegisterInfoActivity;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RegisterRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ToastManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 补充信息: the nickname and gender of a new account, sent with the xtoken of the 6003 answer.
 * A registered account is logged in as LoginCallback does it.
 */
public class CompleteInfoFragment extends Fragment implements View.OnClickListener, DataStatusListener {

    private EditText nameInput;
    private RadioGroup genderGroup;
    private RegisterRequest registerRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complete_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameInput = (EditText) view.findViewById(R.id.complete_info_name);
        genderGroup = (RadioGroup) view.findViewById(R.id.complete_info_gender);
        view.findViewById(R.id.complete_info_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastManager.getInstance().showToast(R.string.edit_user_name_empty);
            return;
        }
        int gender = genderGroup.getCheckedRadioButtonId() == R.id.complete_info_female ? User.GENDER_FEMALE : User.GENDER_MALE;
        if (registerRequest != null) {
            registerRequest.cancel();
        }
        ((RegisterInfoActivity) getActivity()).setLoadingVisible(true);
        registerRequest = new RegisterRequest(getActivity(), getActivity().getIntent().getStringExtra("xtoken"), name, gender);
        registerRequest.addListener(this);
        registerRequest.startPlain();
    }

    @Override
    public void DataStatusChanged(RequestThread requestThread, int status, int extra) {
        RegisterInfoActivity activity = (RegisterInfoActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.setLoadingVisible(false);
        if (status != 0) {
            ToastManager.getInstance().resolveErrorText(requestThread, extra, getString(R.string.err_toast_login_fail));
            return;
        }
        PreferenceStore.setGestureLock(false);
        UserManager.setGesPassword(activity, "");
        Register3rdActivity.logInRegistered(activity, registerRequest.getAppInit());
        MessageBus.post(new Message2(activity, MessageType.USER_CAR_BIND_CHANGE_SUCCESS, null));
        ToastManager.getInstance().showToast(R.string.toast_login_success);
        EventBus.getDefault().post(new LoginEvent(1));
        activity.finish();
    }

    @Override
    public void onDestroy() {
        if (registerRequest != null) {
            registerRequest.removeListener(this);
        }
        super.onDestroy();
    }
}
