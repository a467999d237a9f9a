/*
 * Copies the first EditText's text into the view model's passno field on each text change, the
 * reverse of the passno write in executeBindings; it reads binding.mViewModel afresh each time, so
 * a new view model needs no new listener.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import com.pelnora.mobile110.viewmodel.VisaInputViewModel;

class VisaInputPassnoListener implements InverseBindingListener {
    final ActivityVisaInputBinding binding;

    VisaInputPassnoListener(ActivityVisaInputBinding binding) {
        this.binding = binding;
    }

    /**
     * Drops the text when there is no view model or passno is null; a change that passno reports
     * marks bit 0x20 in the binding and rebinds mboundView1.
     */
    @Override
    public void onChange() {
        java.lang.String localizedPassnomboundView1GetC = TextViewBindingAdapter.getTextString(binding.mboundView1);
        VisaInputViewModel localizedViewModel = binding.mViewModel;
        boolean localizedViewModelJavaLangObjectNull = false;
        android.databinding.ObservableField<java.lang.String> localizedViewModelPassno = null;

        localizedViewModelJavaLangObjectNull = (localizedViewModel) != (null);
        if (localizedViewModelJavaLangObjectNull) {


            localizedViewModelPassno = localizedViewModel.passno;
            if (localizedViewModelPassno != null) {
                localizedViewModelPassno.set(localizedPassnomboundView1GetC);
            }
        }
    }
}
