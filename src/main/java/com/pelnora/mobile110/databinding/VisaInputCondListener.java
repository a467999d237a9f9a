/*
 * Copies the text of the binding's second EditText (mboundView2) into the view model's cond field
 * on each text change, the reverse of the cond write in executeBindings. It holds only the binding
 * it serves and reads the view model from it at each change, so replacing the view model needs no
 * new listener.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.pelnora.mobile110.viewmodel.VisaInputViewModel;

class VisaInputCondListener implements InverseBindingListener {
    final ActivityVisaInputBinding binding;

    VisaInputCondListener(ActivityVisaInputBinding binding) {
        this.binding = binding;
    }

    /**
     * Reads the text first, then writes it only when both the view model and its cond field are
     * non-null; otherwise the edit is dropped. A change that cond reports marks bit 0x2 in the
     * binding, which rebinds only mboundView2.
     */
    @Override
    public void onChange() {
        // Inverse of mViewModel.cond.get()
        java.lang.String ViewModelCondjavaLangStringCond1 = TextViewBindingAdapter.getTextString(binding.mboundView2);
        // localize variables for thread safety
        // ViewModel.cond
        ObservableField<String> ViewModelCond = null;
        // ViewModel
        VisaInputViewModel ViewModel = binding.mViewModel;
        // ViewModel.cond != null
        boolean ViewModelCondJavaLangObjectNull = false;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



            ViewModelCondJavaLangObjectNull = (ViewModel.cond) != (null);
            if (ViewModelCondJavaLangObjectNull) {


                ViewModelCond = ViewModel.cond;

                ViewModelCond.set(((java.lang.String) (ViewModelCondjavaLangStringCond1)));
            }
        }
    }
}
