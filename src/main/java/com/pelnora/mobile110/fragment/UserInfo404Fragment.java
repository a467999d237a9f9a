/*
 * Static page that only inflates fragment_user_info_404; it keeps no state and reads no arguments,
 * and its onCreate does nothing beyond the base class.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.R;

public class UserInfo404Fragment extends BaseFragment {

    public UserInfo404Fragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_info_404, container, false);
    }
}
