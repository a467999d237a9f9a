/*
 * Collects a pass number, a cond value and an optional verification code, and enables the next
 * step when their lengths fit. The vcode status request at construction, and some query errors,
 * show the vcode field and load a fresh image URL. onNextStep queries an sid and, when it gets
 * data, fetches visa details through VisaDetailCallback.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.activity.VisaInputActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.api.ServerUrls;

public class VisaInputViewModel extends ActivityViewModel<VisaInputActivity> {

    /**
     * These start as "" so checkEnable can call length() without a null check; a null value would
     * throw there.
     */
    public ObservableField<String> passno = new ObservableField<>("");
    public ObservableField<String> cond    = new ObservableField<>("");
    public ObservableField<String> vcode = new ObservableField<>("");

    public ObservableField<String> type = new ObservableField<>();
    public ObservableField<String> vcodeUrl = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean();
    public ObservableBoolean showVode = new ObservableBoolean();
    public ObservableBoolean enable = new ObservableBoolean();

    public VisaInputViewModel(VisaInputActivity activity) {
        super(activity);

        VisaInputChangeCallback callback = new VisaInputChangeCallback(this);

        passno.addOnPropertyChangedCallback(callback);
        cond.addOnPropertyChangedCallback(callback);
        vcode.addOnPropertyChangedCallback(callback);

        RequestManager.getInstance().getVcodeStatus(response -> {
            if (response.needVcode()) {
                handleVcode();
            }
        }, 1);
    }

    final void checkEnable() {
        int l1 = passno.get().length();
        int l2 = cond.get().length();
        int l3 = vcode.get().length();

        if (!showVode.get()) {
            // cond must be exactly 8, 15 or 18 characters. For example, passno "A" with an
            // 18-character cond enables the step, and 17 characters does not. Once vcode is shown,
            // a non-empty code is also required.
            enable.set(l1 > 0 && (l2 == 8 || l2 == 15 || l2 == 18));
        } else {
            enable.set(l1 > 0 && (l2 == 8 || l2 == 15 || l2 == 18) && l3 > 0);
        }
    }

    private void handleVcode() {
        showVode.set(true);
        refreshVcode();
    }

    public void refreshVcode() {
        // Loading a new image makes the typed code stale, so it is cleared along with the loading
        // flag.
        loading.set(false);
        vcode.set("");
        vcodeUrl.set(ServerUrls.getVcodeUrl());
    }

    public void onNextStep() {
        // loading is cleared only through refreshVcode. On a successful query, or on one with no
        // error and null data, it stays true here.
        loading.set(true);
        RequestManager.getInstance().queryCarSid(passno.get(), cond.get(), vcode.get(), response -> {
            // Every response shows its error toast first, before any branch runs.
            response.errorToast();

            // Codes 6077 and 6005 both show the vcode field and refresh it. Any other error only
            // refreshes the image.
            if (response.getError() == 6077) {
                handleVcode();
            } else if (response.getError() == 6005) {
                handleVcode();
            } else if (response.existError()){
                refreshVcode();
            } else if (response.getData() != null) {
                getVisaDetail(response.getData().getSid());
            }
        });
    }

    final void getVisaDetail(String sid) {
        RequestManager.getInstance().getVisaDetail(sid, new VisaDetailCallback(this, sid));
    }
}
