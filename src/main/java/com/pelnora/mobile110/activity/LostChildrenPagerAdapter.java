/*
 * Supplies a fixed list of prebuilt views as the pages of the detail screen's pager. Each page is
 * added to and removed from the container by position, and the page object returned is the view
 * itself.
 */
package com.pelnora.mobile110.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnora.mobile110.R;

import java.util.ArrayList;

class LostChildrenPagerAdapter extends PagerAdapter {
    
    final LostChildrenDetailActivity activity;
    private ArrayList<View> views;
    
    LostChildrenPagerAdapter(LostChildrenDetailActivity detailActivity, ArrayList pagerList)
    {
        super();
        activity = detailActivity;
        views = pagerList;
    }
    
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The view is removed by the same position it was added from, so the views list must not
        // change while the pager shows it.
        container.removeView(views.get(position));
    }
    
    public int getCount()
    {
        return views.size();
    }
    
    public Object instantiateItem(ViewGroup container, int position)
    {
        container.addView(views.get(position));
        ImageView v = (ImageView)activity.findViewById(R.id.image);

        return views.get(position);
    }

    public boolean isViewFromObject(View view, Object object)
    {
        // A plain identity check is enough because instantiateItem returns the view itself as the
        // page key.
        return (view == object);
    }
}
