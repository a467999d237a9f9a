package com.pelnora.mobile110.activity;

import android.os.Bundle;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.WatchListFragment;

/**
 * The people I watch over (WatchListFragment, which has its own title bar).
 */
public class MyFriendActivity extends TActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        getFragmentManager().beginTransaction().replace(R.id.container, new WatchListFragment())
                .commitAllowingStateLoss();
    }
}
