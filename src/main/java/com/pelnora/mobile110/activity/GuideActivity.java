package com.pelnora.mobile110.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.GuideFragment;

import java.util.ArrayList;

/**
 * 引导页：首次启动时盖在首页之上，四页介绍；跳过或完成即关闭回到首页。
 */
public class GuideActivity extends FragmentActivity {

    ArrayList<GuideFragment> fragments;
    // 最后一页是否显示进入按钮
    boolean showEnterButton;

    private View finishView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new GuidePagerAdapter(this, getSupportFragmentManager()));
        findViewById(R.id.guide_skip).setOnClickListener(new GuideSkipClickListener(this));
        finishView = findViewById(R.id.guide_finish);
        finishView.setOnClickListener(new GuideFinishClickListener(this));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 最后一页显示“立即体验”
                finishView.setVisibility(position == fragments.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
