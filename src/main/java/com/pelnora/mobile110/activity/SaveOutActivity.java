package com.pelnora.mobile110.activity;

import android.os.Bundle;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;

/**
 * 平安出行: the safe-trip hub. Its content is SaveOutFragment, declared in the layout.
 */
public class SaveOutActivity extends TActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_save_out);
    }
}
