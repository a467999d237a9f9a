/*
 * Backs the immigration progress lookup form. Changes to passno, cond and vcode run
 * ImmigrationInputChangeCallback, and checkEnable gates the button. onNextStep maps the chosen
 * type to a code, requests an sid, then fetches progress through ImmigrationProgressCallback. A
 * verification code field is shown when the status request or a lookup error asks for one.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.ImmigrationInputActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.api.ServerUrls;

public class ImmigrationInputViewModel extends ActivityViewModel<ImmigrationInputActivity> {
    /**
     * These start as "" rather than null so the length() calls in checkEnable work before any
     * input.
     */
    public ObservableField<String> passno = new ObservableField<>("");
    public ObservableField<String> cond = new ObservableField<>("");
    public ObservableField<String> vcode = new ObservableField<>("");
    public ObservableField<String> type = new ObservableField<>();
    public ObservableField<String> vcodeUrl = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean();
    public ObservableBoolean showVode = new ObservableBoolean();
    public ObservableBoolean enable = new ObservableBoolean();

    public ImmigrationInputViewModel(ImmigrationInputActivity activity) {
        super(activity);
        type.set(resources.getString(R.string.immigration_type_local));
        ImmigrationInputChangeCallback immigrationInputChangeCallback = new ImmigrationInputChangeCallback(this);
        passno.addOnPropertyChangedCallback(immigrationInputChangeCallback);
        cond.addOnPropertyChangedCallback(immigrationInputChangeCallback);
        vcode.addOnPropertyChangedCallback(immigrationInputChangeCallback);
        // If the status reply says a code is needed, the code field is shown and its image is
        // loaded at once.
        RequestManager.getInstance().getVcodeStatus(bean -> {
            if (bean.needVcode()) {
                handleVcode();
            }
        }, 2);
    }

    public void onNextStep() {
        loading.set(true);
        // immigration_type_local maps to "11", _foreign to "21", _tw to "31" and _hk to "41". A
        // label that matches none leaves the code null.
        String indentityType = null;
        if (type.get().equals(resources.getString(R.string.immigration_type_local))) {
            indentityType = "11";
        } else if (type.get().equals(resources.getString(R.string.immigration_type_foreign))) {
            indentityType = "21";
        } else if (type.get().equals(resources.getString(R.string.immigration_type_tw))) {
            indentityType = "31";
        } else if (type.get().equals(resources.getString(R.string.immigration_type_hk))) {
            indentityType = "41";
        }
        RequestManager.getInstance().getSidByCredentials(passno.get(), cond.get(), indentityType, vcode.get(), bean -> {
            // The error toast is shown first. Errors 6077 and 6005 show the code field, any other
            // error reloads the code, and success with data fetches the progress for its sid.
            bean.errorToast();
            if (bean.getError() == 6077) {
                handleVcode();
            } else if (bean.getError() == 6005) {
                handleVcode();
            } else if (bean.existError()) {
                refreshVcode();
            } else {
                if (bean.getData() != null) {
                    getImmigrationDetail(bean.getData().getSid());
                }
            }
        });
    }

    private void handleVcode() {
        showVode.set(true);
        refreshVcode();
    }

    public void refreshVcode() {
        // Clears loading and the typed code and sets the image URL again, so the user must enter a
        // new code.
        loading.set(false);
        vcode.set("");
        vcodeUrl.set(ServerUrls.getVcodeUrl());
    }

    final void getImmigrationDetail(String sid) {
        RequestManager.getInstance().getImmigrationProgress(sid, new ImmigrationProgressCallback(this, sid));
    }

    final void checkEnable() {
        int passnoLength = passno.get().length();
        int condLength = cond.get().length();
        int vcodeLength = vcode.get().length();
        if (showVode.get()) {
            // Requires a 15-character passno and a cond of 8, 15 or 18 characters. While the code
            // field is shown the code must also be non-empty, so passno 15, cond 18 and an empty
            // code give false.
            enable.set(passnoLength == 15 &&
                    (condLength == 8 || condLength == 15 || condLength == 18) &&
                    vcodeLength > 0);
        } else {
            enable.set(passnoLength == 15 &&
                    (condLength == 8 || condLength == 15 || condLength == 18));
        }
    }

    public void onWarning() {
        activity.openNavigator();
    }

    public void onSwitchType() {
        activity.showTypePopupWindow();
    }

    public void setType(String type) {
        this.type.set(type);
    }
}
