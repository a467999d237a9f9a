/*
 * Copies the text of mboundView4 into the view model's vcode field on each text change, the
 * reverse of the vcode write in executeBindings. Like the other two inverse listeners, it keeps
 * only the binding and looks up the view model at each call.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.pelnora.mobile110.viewmodel.VisaInputViewModel;

class VisaInputVcodeListener implements InverseBindingListener {
    final ActivityVisaInputBinding binding;

    VisaInputVcodeListener(ActivityVisaInputBinding binding) {
        this.binding = binding;
    }

    /**
     * Reads the text before checking anything, then sets vcode only when the view model and vcode
     * are both non-null; otherwise the edit is lost. A change that vcode reports marks bit 0x1,
     * which rebinds only mboundView4.
     */
    @Override
    public void onChange() {
        // Inverse of mViewModel.vcode.get()
        java.lang.String ViewModelVcodejavaLangStringMboundView4 = TextViewBindingAdapter.getTextString(binding.mboundView4);
        // localize variables for thread safety
        // ViewModel.vcode != null
        boolean ViewModelVcodeJavaLangObjectNull = false;
        // ViewModel
        VisaInputViewModel ViewModel = binding.mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel.vcode
        ObservableField<String> ViewModelVcode = null;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



            ViewModelVcodeJavaLangObjectNull = (ViewModel.vcode) != (null);
            if (ViewModelVcodeJavaLangObjectNull) {


                ViewModelVcode = ViewModel.vcode;

                ViewModelVcode.set(((java.lang.String) (ViewModelVcodejavaLangStringMboundView4)));
            }
        }
    }
}
