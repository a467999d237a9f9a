package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.DestinationSearchFragment;

/**
 * Destination search for a guarded walk (type 1) or drive (type 2); the chosen destination comes
 * back as the result's "data".
 */
public class SearchActivity extends TActivity {

    private DestinationSearchFragment searchFragment;

    public static void start(Activity activity, String text, int requestCode, int type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("key_text", text);
        intent.putExtra("key_type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fragment_container);
        searchFragment = DestinationSearchFragment.newInstance(getIntent().getIntExtra("key_type", 1),
                getIntent().getStringExtra("key_text"));
        getFragmentManager().beginTransaction().replace(R.id.container, searchFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // A running search is stopped first.
        if (searchFragment != null && searchFragment.hideLoadingIfShown()) {
            return;
        }
        super.onBackPressed();
    }
}
