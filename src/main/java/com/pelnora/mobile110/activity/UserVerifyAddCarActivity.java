package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.view.View;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.UserCarListFragment;

/**
 * My cars (personal centre): the cars bound to me (v2/car/mycars), each unbindable; a tip when
 * there is none.
 */
public class UserVerifyAddCarActivity extends TActivity {

    UserCarListFragment addCarHelper;
    boolean hasCars;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verify_add_car);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        addCarHelper = new UserCarListFragment();
        getFragmentManager().beginTransaction().replace(R.id.car_list_container, addCarHelper)
                .commitAllowingStateLoss();
        addCarHelper.loadCars();
    }

    /** The list tells whether any car is bound. */
    public void setHasCars(boolean hasCars) {
        this.hasCars = hasCars;
        findViewById(R.id.car_count_tip).setVisibility(hasCars ? View.VISIBLE : View.GONE);
    }
}
