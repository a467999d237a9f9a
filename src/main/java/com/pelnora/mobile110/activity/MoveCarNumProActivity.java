package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;

import java.util.Arrays;
import java.util.List;

/**
 * Plate province picker: the provinces in rows of four; the chosen one's first character goes back
 * under "data_key".
 */
public class MoveCarNumProActivity extends TActivity {

    List<String> provinces;
    String currentProvince;

    public static void startForResult(Activity activity, int reqCode, String currentProvince) {
        Intent intent = new Intent(activity, MoveCarNumProActivity.class);
        intent.putExtra("data_key", currentProvince);
        activity.startActivityForResult(intent, reqCode);
    }

    public static void startForResult(Fragment fragment, int reqCode, String currentProvince) {
        Intent intent = new Intent(fragment.getActivity(), MoveCarNumProActivity.class);
        intent.putExtra("data_key", currentProvince);
        fragment.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_car_num_pro);
        provinces = Arrays.asList(getResources().getStringArray(R.array.move_car_provinces));
        currentProvince = getIntent().getStringExtra("data_key");
        if (currentProvince == null || currentProvince.isEmpty()) {
            currentProvince = " ";
        }
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new MoveCarNumAdapter(this));
    }
}
