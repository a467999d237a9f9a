package com.pelnora.mobile110.activity;

import android.os.Bundle;

import com.common.activity.TActivity;
import com.pelnora.mobile110.fragment.MessageGroupFragment;

/**
 * The message centre: hosts MessageGroupFragment (the latest message of each category).
 */
public class MessageActivity extends TActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MessageGroupFragment(), MessageGroupFragment.TAG)
                    .commit();
        }
    }
}
