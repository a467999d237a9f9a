/*
 * Shows one license detail, passed in as the serializable "data" argument, in a ListView with a
 * header bound from detail.info and a footer with two pulsing arrows. The list body is pointItems,
 * which showPoints fills from detail.list and clearPoints empties, each time notifying the
 * adapter. listView is found in onViewCreated, and onActivityCreated then creates pointItems and
 * builds the header, footer and adapter. Both methods must run before showPoints or clearPoints is
 * used. The up button and footer button get ExpandClickListener2 and CollapseClickListener2.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.LicenseDetail;
import com.pelnora.mobile110.model.LicenseInfo;
import com.pelnora.mobile110.model.LicensePointItem;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

public class LicenseDetailFragment2 extends BaseFragment {

    private ListView listView;
    private View footerButton;
    private LicensePointAdapter2 adapter;
    ArrayList<LicensePointItem> pointItems;
    View footerView;
    View upButton;
    private LicenseDetail detail;

    /**
     * Passes the detail through the arguments Bundle, so onCreate can read it back after the
     * fragment is recreated.
     */
    public static LicenseDetailFragment2 newInstance(LicenseDetail data) {
        LicenseDetailFragment2 fragment = new LicenseDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, detail stays null. The footer then stays hidden and showPoints does
        // nothing.
        if(getArguments() != null) {
            detail = (LicenseDetail) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.license_detail_query_fragment, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.list_view);
    }

    /**
     * Needs listView from onViewCreated and is called only from onActivityCreated, after
     * pointItems exists.
     */
    private void setupListViews() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.license_detail_query_header, listView, false);
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.license_detail_query_footer, listView, false);
        footerView = footView.findViewById(R.id.footer);
        // The footer starts hidden and is shown only when detail has at least one point item.
        footerView.setVisibility(View.GONE);
        bindLicenseInfo(headView);
        upButton = headView.findViewById(R.id.btn_up);
        upButton.setOnClickListener(new ExpandClickListener2(this));
        footerButton = footView.findViewById(R.id.footer_btn);
        footerButton.setOnClickListener(new CollapseClickListener2(this));
        // Passing false for isSelectable makes the header and footer non-clickable list rows, so
        // only their own buttons react.
        listView.addHeaderView(headView, null, false);
        listView.addFooterView(footView, null, false);
        adapter = new LicensePointAdapter2(this);
        listView.setAdapter(adapter);
        if(detail != null && detail.list != null && detail.list.size() > 0){
            footerView.setVisibility(View.VISIBLE);
        }
        //footer arrow animation

        View arrow1 = footView.findViewById(R.id.arrow_1);
        View arrow2 = footView.findViewById(R.id.arrow_2);
        // Each arrow fades from full to half opacity and back over 1000 ms and repeats forever.
        // The second arrow starts 250 ms later, so the two pulse out of step.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(arrow1, "alpha", 1, 0.5f, 1).setDuration(1000);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(arrow2, "alpha", 1, 0.5f, 1).setDuration(1000);
        animator2.setStartDelay(250);
        animator2.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        set.start();
    }


    /**
     * Fills the header from detail.info. The change-time row appears when either change_time or
     * status is non-empty. A non-empty status is shown in parentheses, so status "X" displays
     * "(X)". Otherwise the remark is blanked so no earlier text stays.
     */
    private void bindLicenseInfo(View headView ){
        if(headView != null) {
            TextView nameView = (TextView) headView.findViewById(R.id.name);
            TextView idView = (TextView) headView.findViewById(R.id.id);
            TextView typeView = (TextView) headView.findViewById(R.id.car_type);
            TextView scoreView = (TextView) headView.findViewById(R.id.car_point);
            TextView clearTimeView = (TextView) headView.findViewById(R.id.clear_time);
            TextView changeTimeView = (TextView) headView.findViewById(R.id.change_time);
            TextView changeTimeRemind = (TextView) headView.findViewById(R.id.change_time_remind);
            View changeLayout = headView.findViewById(R.id.change_time_layout);
            View outOfTimeTip = headView.findViewById(R.id.out_time_tip);
            if (detail.info != null) {
                LicenseInfo info = detail.info;
                nameView.setText(info.name);
                idView.setText(info.jszh);
                typeView.setText(info.zjcx);
                // syjf is numeric and goes through String.valueOf, because setText with an int
                // would look it up as a string resource id.
                scoreView.setText(String.valueOf(info.syjf));
                clearTimeView.setText(info.zero_time);
                //换证时间
                if (!TextUtils.isEmpty(info.change_time) || !TextUtils.isEmpty(info.status)) {
                    changeLayout.setVisibility(View.VISIBLE);
                    changeTimeView.setText(info.change_time);

                    if (!TextUtils.isEmpty(info.status)) {
                        changeTimeRemind.setText(String.format("(%s)", info.status));
                    } else {
                        changeTimeRemind.setText("");
                    }
                } else {
                    changeLayout.setVisibility(View.GONE);
                }
                // The out-of-time tip follows is_out_time directly, visible when it is true and
                // gone otherwise.
                outOfTimeTip.setVisibility(info.is_out_time ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Replaces the list contents with a copy of detail.list rather than keeping a reference, so
     * clearPoints never empties detail.list itself.
     */
    final void showPoints(){
        if(detail != null && detail.list != null) {
            pointItems.clear();
            pointItems.addAll(detail.list);
            adapter.notifyDataSetChanged();
        }
    }

    final void clearPoints(){
        pointItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pointItems = new ArrayList<>();
        setupListViews();
    }
}
