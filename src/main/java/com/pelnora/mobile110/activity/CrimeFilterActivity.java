/*
 * Hosts one of two filter fragments, chosen by the integer type extra that the four static
 * starters set. Types 0 and 1 carry a province string and show a CityListFragment, whose second
 * argument is true only for type 1. Types 2 and 3 carry an int level and show a
 * CrimeFilterFragment, whose first argument is true only for type 3. Each type gets its own title,
 * and any click on the back button closes the screen.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.CityListFragment;
import com.pelnora.mobile110.fragment.CrimeFilterFragment;

public class CrimeFilterActivity extends TActivity implements View.OnClickListener {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "key_data";
    private int filterType;

    /**
     * The int overload sends type 3, the level filter titled crime_filter_level_title.
     */
    public static void startFilter(Activity activity, int reqCode, int filterLevel) {
        activity.startActivityForResult(new Intent().setClass(activity, CrimeFilterActivity.class)
                .putExtra(KEY_TYPE, 3)
                .putExtra(KEY_DATA, filterLevel), reqCode);
    }

    /**
     * The String overload sends type 0, the place list.
     */
    public static void startFilter(Activity activity, int reqCode, String province) {
        activity.startActivityForResult(new Intent().setClass(activity, CrimeFilterActivity.class)
                .putExtra(KEY_TYPE, 0)
                .putExtra(KEY_DATA, province), reqCode);
    }

    /**
     * Type 1 opens the same city list with its second argument set to true.
     */
    public static void startMultiFilter(Activity activity, int reqCode, String province) {
        activity.startActivityForResult(new Intent().setClass(activity, CrimeFilterActivity.class)
                .putExtra(KEY_TYPE, 1)
                .putExtra(KEY_DATA, province), reqCode);
    }

    /**
     * Type 2 opens the level fragment with its first argument set to false and the bonus title.
     */
    public static void startMultiFilter(Activity activity, int reqCode, int filterLevel) {
        activity.startActivityForResult(new Intent().setClass(activity, CrimeFilterActivity.class)
                .putExtra(KEY_TYPE, 2)
                .putExtra(KEY_DATA, filterLevel), reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crime_filter_activity);

        Intent data = getIntent();
        // A missing type falls back to 0, the place list.
        filterType = data.getIntExtra(KEY_TYPE, 0);
        findViewById(R.id.btn_back).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title_text);

        // If the type is none of 0 to 3, this stays null, and the container stays empty with the
        // title unchanged.
        Fragment fragment = null;

        switch (filterType) {
            case 0:
            case 1:
                CityListFragment listFragment = CityListFragment.newInstance(data.getStringExtra(KEY_DATA),
                        filterType == 1);
                if (filterType == 0) {
                    title.setText(R.string.crime_filter_place_title);
                } else {
                    title.setText(R.string.crime_filter_census_title);
                }
                fragment = listFragment;
                break;
            case 2:
            case 3:
                CrimeFilterFragment filterFragment = CrimeFilterFragment.newInstance(filterType == 3,
                        data.getIntExtra(KEY_DATA, 0));
                if (filterType == 2) {
                    title.setText(R.string.crime_filter_level_bonus);
                } else {
                    title.setText(R.string.crime_filter_level_title);
                }
                fragment = filterFragment;
                break;
        }

        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, fragment).commitAllowingStateLoss();
        }
    }
    
    @Override
    public void onClick(View view) {
        // Only the back button registers this listener, so any click closes the screen without
        // setting a result.
        finish();
    }
}
