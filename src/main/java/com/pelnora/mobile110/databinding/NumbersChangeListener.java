/*
 * Runs on each edit of the binding's numbers input, where it is attached as the inverse listener
 * of the text watcher. Setting numbers marks the binding dirty, so the input and the character
 * count are rebound from the value just stored. With no view model or no numbers field, the edit
 * is dropped.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.pelnora.mobile110.viewmodel.DeblockingViewModel;

/**
 * Writes the text of the numbers input back into the view model.
 */
class NumbersChangeListener implements InverseBindingListener {
    final ActivityDeblockingBinding binding;

    NumbersChangeListener(ActivityDeblockingBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String value = TextViewBindingAdapter.getTextString(binding.numbersInput);
        ObservableField<String> viewModelNumbers = null;
        DeblockingViewModel viewModel = binding.mViewModel;

        if ((viewModel != null ? true : false)) {
            viewModelNumbers = viewModel.numbers;

            if ((viewModelNumbers != null ? true : false)) {
                viewModelNumbers.set(value);
            }
        }
    }
}
