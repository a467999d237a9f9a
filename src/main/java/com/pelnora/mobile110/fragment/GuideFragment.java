/*
 * Shows one page of an introductory guide: the position argument picks an image, a title and a
 * description. Only the fourth page reacts to a tap on its image. The lazy-load hooks are empty,
 * so all page content is set in onViewCreated.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;

public class GuideFragment extends LazyLoadFragment {
    private int position;
    private int imageRes = 0;

    /**
     * Positions 1 to 4 select a page; other values leave the layout's default image and text.
     */
    public static GuideFragment newInstance(int position, boolean startHome) {
        GuideFragment f = new GuideFragment();

        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("start_home", startHome);
        f.setArguments(args);

        return f;
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onLazyUnload() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null arguments leave position at 0, which matches no page.
        Bundle args = getArguments();
        if (null != args) {
            position = args.getInt("position", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView title = (TextView) view.findViewById(R.id.guide_title);
        TextView desc = (TextView) view.findViewById(R.id.guide_desc);

        // Each case sets imageRes as well as the text, so the check below applies an image only
        // when a page matched.
        switch (position) {
            case 1:
                imageRes = R.drawable.guide_img_1;
                title.setText(getString(R.string.guide_title_move_car));
                desc.setText(getString(R.string.guide_desc_move_car));
                break;
            case 2:
                imageRes = R.drawable.guide_img_2;
                title.setText(getString(R.string.guide_title_query_point));
                desc.setText(getString(R.string.guide_desc_query_point));
                break;
            case 3:
                imageRes = R.drawable.guide_img_3;
                title.setText(getString(R.string.guide_title_wzcx));
                desc.setText(getString(R.string.guide_desc_wzcx));
                break;
            case 4:
                imageRes = R.drawable.guide_img_4;
                title.setText(getString(R.string.guide_title_fraud_phone));
                desc.setText(getString(R.string.guide_desc_fraud_phone));
                break;
        }

        // Zero means no case matched, so the layout's own image stays.
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }

        // Tapping the last page's image closes the hosting activity through GuideClickListener.
        if (position == 4) {
            image.setOnClickListener(new GuideClickListener(this));
        }
    }
}
