/*
 * Backs a page where the user chooses whether to bind a plate number before continuing. The plate
 * comes from the fragment arguments. The bind choice is stored in bind and selected. On continue
 * it either requests an sid for car and number, or dismisses the page and posts a tryout event. A
 * successful sid response feeds getBindCarInfo, whose result goes to MoveCarBindCallback. Response
 * or request errors show a toast. Cancel and the non-bind path both dismiss first, then post
 * events with codes 5 and 4.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.common.callback.RequestCallback;
import com.common.viewmodel.FragmentViewModel;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.entity.bean.common.SidBean;
import com.pelnora.mobile110.entity.event.MoveCarTryoutEvent;
import com.pelnora.mobile110.fragment.MoveCarBindFragment;
import com.pelnora.util.ToastManager;

import org.greenrobot.eventbus.EventBus;

public class MoveCarBindViewModel extends FragmentViewModel<MoveCarBindFragment> implements RequestCallback<LWBean<SidBean>> {
    public ObservableBoolean bind = new ObservableBoolean();
    public ObservableBoolean selected = new ObservableBoolean();
    public ObservableBoolean person = new ObservableBoolean(true);

    public ObservableField<String> number = new ObservableField<>();
    public ObservableField<String> car = new ObservableField<>();

    public MoveCarBindViewModel(MoveCarBindFragment fragment) {
        super(fragment);

        // The fragment must have arguments before this constructor runs, because the bundle is
        // read with no null check.
        Bundle bundle = fragment.getArguments();
        car.set(bundle.getString("movecar_car_number"));
    }

    public void onCheck(boolean b) {
        person.set(b);
    }

    public void onBind(boolean b) {
        bind.set(b);
        // Becomes true on the first choice and is never reset here, so it records that some choice
        // was made rather than which one.
        selected.set(true);
    }

    public void onCancel() {
        fragment.dismissPage();
        EventBus.getDefault().post(new MoveCarTryoutEvent(5));
    }

    public void onContinue() {
        // bind starts false, so continuing before any choice takes the moveCar path.
        if (bind.get()) {
            final String carNumber = car.get();
            RequestManager.getInstance().requestSid(this, carNumber, number.get(), true);
        } else {
            moveCar();
        }
    }

    @Override
    public void onSuccess(LWBean<SidBean> response) {
        // Any positive error code counts as failure and shows the server message; zero or below
        // goes on to read the sid from the data.
        if (response.getError() > 0) {
            ToastManager.getInstance().showToast(response.getMessage());
        } else {
            getBindCarInfo(response.getData().getSid());
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastManager.getInstance().showToast(R.string.toast_can_not_get_data);
    }

    final void getBindCarInfo(String sid) {
        // The callback gets both this view model and the sid, so it can act on this page when the
        // bind info arrives.
        RequestManager.getInstance().getBindCarInfo(new MoveCarBindCallback(this, sid), sid);
    }

    final void moveCar() {
        fragment.dismissPage();
        EventBus.getDefault().post(new MoveCarTryoutEvent(4));
    }
}
