/*
 * Click listener holder whose onClick passes the clicked view to onDetail of the view model last
 * given to setValue.
 */
package com.pelnora.mobile110.databinding;

import android.view.View;

import com.pelnora.mobile110.viewmodel.MOTAddressViewModel;

public class ViewholderAddressDetailBinding$OnClickListenerImpl1 implements View.OnClickListener{
        private MOTAddressViewModel value;
        @Override
        public void onClick(View view) {
            this.value.onDetail(view);
        }

        /**
         * Returns null for a null model, so the binding removes the click listener.
         */
        public ViewholderAddressDetailBinding$OnClickListenerImpl1 setValue(MOTAddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
