/*
 * Shows the "my licenses" screen and wires its bind button to BindClickListener, which asks the
 * hosting MyLicenseActivity to start binding a license. The fragment holds no data of its own: it
 * inflates fragment_my_license_list and keeps only the bind button.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.mobile110.R;

public class MyLicenseListFragment extends BaseFragment{
    private TextView bindButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_license_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButton = (TextView) view.findViewById(R.id.bind_btn);
        bindButton.setOnClickListener(new BindClickListener(this));
    }
}
