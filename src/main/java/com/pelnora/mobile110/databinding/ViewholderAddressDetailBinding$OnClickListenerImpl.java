/*
 * Click listener holder whose onClick passes the clicked view to onCall of the view model last
 * given to setValue.
 */
package com.pelnora.mobile110.databinding;

import android.view.View;

import com.pelnora.mobile110.viewmodel.MOTAddressViewModel;

public class ViewholderAddressDetailBinding$OnClickListenerImpl implements View.OnClickListener{
        private MOTAddressViewModel value;
        @Override
        public void onClick(View view) {
            this.value.onCall(view);
        }

        /**
         * Returns null for a null model, so the binding removes the click listener.
         */
        public ViewholderAddressDetailBinding$OnClickListenerImpl setValue(MOTAddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
