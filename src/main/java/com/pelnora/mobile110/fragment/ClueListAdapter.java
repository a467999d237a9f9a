/*
 * Adapts the clue list held by CrimeClueListFragment into list rows. Each row shows a label, which
 * is prefixed with the submission time when the clue has position data, then the clue text and up
 * to four image thumbnails in two rows. Every image URL is built from the fragment's warrantId and
 * the image id. The adapter reads the fragment's data, image options and click listener on each
 * call. Rows are recycled through a view holder stored as the row's tag.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestHelper;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.MyCrimeSubmitList;
import com.pelnora.util.AppUtils;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.TimeUtil;

class ClueListAdapter extends BaseAdapter
{
    /**
     * Owner of all data the adapter shows. Changes to its submitList, warrantId, clueImageOptions
     * or headerClickListener appear the next time rows are bound.
     */
    final CrimeClueListFragment crimeFragment;
    
    ClueListAdapter(CrimeClueListFragment fragment)
    {
        super();
        crimeFragment = fragment;
    }
    
    
    @Override
    public int getCount()
    {
        // A null clue list counts as empty, so the list shows no rows instead of failing.
        return crimeFragment.submitList.clues!=null?crimeFragment.submitList.clues.size():0;
    }
    
    @Override
    public Object getItem(int position)
    {
        MyCrimeSubmitList.Clue clue = null;
        // Out-of-range positions and a null list give null instead of throwing; getView relies on
        // that null to skip binding.
        if(position>=0&&crimeFragment.submitList.clues!=null&&position<crimeFragment.submitList.clues.size())
        {
            clue=crimeFragment.submitList.clues.get(position);
        }
        
        return clue;
    }
    
    @Override
    public long getItemId(int position)
    {
        // Ids follow the row position, not the clue, so an id changes when the list order changes.
        return position;
    }
    
    @Override
    public View getView(int position,View convertView, ViewGroup parent)
    {
        
        MyCrimeSubmitList.Clue clue = (MyCrimeSubmitList.Clue) getItem(position);
        if(clue!=null)
        {
            // Inflation needs the activity as its context, so no row is built without one.
            if(crimeFragment.getActivity() == null)
            {
                return null;
            }
            
            ClueViewHolder holder;
            // A new row is inflated and its child views are looked up once, then cached in a
            // holder set as the view's tag. A recycled row reuses that holder, so the lookups run
            // only for new rows.
            if(convertView==null)
            {
                convertView = LayoutInflater.from(crimeFragment.getActivity()).inflate(R.layout.crime_my_clue_list_item, parent, false);
                holder = new ClueViewHolder(crimeFragment);
                holder.nameText = (TextView)convertView.findViewById(R.id.my_clue_item_tip);
                holder.descText = (TextView)convertView.findViewById(R.id.my_clue_item_text);
                holder.rootView = convertView.findViewById(R.id.my_clue_item_image_layout_1);
                holder.thirdView = convertView.findViewById(R.id.my_clue_item_image_layout_2);
                holder.firstImage = (ImageView)convertView.findViewById(R.id.my_clue_item_image_1);
                holder.secondImage = (ImageView)convertView.findViewById(R.id.my_clue_item_image_2);
                holder.fourthImage = (ImageView)convertView.findViewById(R.id.my_clue_item_image_3);
                holder.fifthImage = (ImageView)convertView.findViewById(R.id.my_clue_item_image_4);
                
                convertView.setTag(holder);
            }else
            {
                holder = (ClueViewHolder)convertView.getTag();
            }
            
            // Fixed label used on its own when the clue has no position data.
            String extraTip = "\u53c2\u4e0e\u4e3e\u62a5";
            if(clue.pos!=null)
            {
                long time = clue.pos.time;
                String timeString = "";
                // Times are in seconds, as the comparison with currentTimeMillis/1000 shows. A
                // clue from the current year drops the year from the format; an older one keeps
                // it.
                if(TimeUtil.getYear(time)==TimeUtil.getYear(System.currentTimeMillis()/1000))
                {
                    timeString = AppUtils.formatTimestamp(time,"MM/dd HH:mm");
                }else
                {
                    timeString = AppUtils.formatTimestamp(time,"yyyy/MM/dd HH:mm");
                }
                extraTip = timeString+" \u53c2\u4e0e\u4e3e\u62a5";
            }
            holder.nameText.setText(extraTip);
            holder.descText.setText(clue.text);
            // The first image layout holds images one and two, and the second holds three and
            // four; images past the fourth are ignored. Every branch sets visibility explicitly
            // because a recycled row may still show a previous clue's images.
            if(clue.imgs!=null&&clue.imgs.size()>0)
            {
                holder.rootView.setVisibility(View.VISIBLE);
                // The template goes through buildUrl first, then String.format fills in warrantId
                // and the image id; for example, w1 and a1 give the path warrant/w1/file/a1. The
                // result then passes through appendCommonParams and is also stored as the image
                // view's tag.
                String firstUrl = RequestHelper.appendCommonParams(String.format(ServerUrls.buildUrl("warrant/%s/file/%s"), crimeFragment.warrantId,clue.imgs.get(0)));
                holder.firstImage.setTag(firstUrl);
                ImageUtils.displayImage(firstUrl, holder.firstImage, crimeFragment.clueImageOptions);
                holder.firstImage.setOnClickListener(crimeFragment.headerClickListener);
                
                if(clue.imgs.size() > 1)
                {
                    String secondUrl = RequestHelper.appendCommonParams(String.format(ServerUrls.buildUrl("warrant/%s/file/%s"), crimeFragment.warrantId,clue.imgs.get(1)));
                    holder.secondImage.setTag(secondUrl);
                    holder.secondImage.setOnClickListener(crimeFragment.headerClickListener);
                    holder.secondImage.setVisibility(View.VISIBLE);
                    ImageUtils.displayImage(secondUrl, holder.secondImage, crimeFragment.clueImageOptions);
                }else
                {
                    // INVISIBLE rather than GONE keeps the empty second slot's space, so a lone
                    // first image keeps its place in the row.
                    holder.secondImage.setVisibility(View.INVISIBLE);
                }
                
                if(clue.imgs.size()>2)
                {
                    holder.thirdView.setVisibility(View.VISIBLE);
                    String fourUrl = RequestHelper.appendCommonParams(String.format(ServerUrls.buildUrl("warrant/%s/file/%s"), crimeFragment.warrantId,clue.imgs.get(2)));
                    holder.fourthImage.setTag(fourUrl);
                    holder.fourthImage.setOnClickListener(crimeFragment.headerClickListener);
                    holder.fourthImage.setVisibility(View.VISIBLE);
                    ImageUtils.displayImage(fourUrl, holder.fourthImage, crimeFragment.clueImageOptions);
                    
                    if(clue.imgs.size()>3)
                    {
                        holder.fifthImage.setVisibility(View.VISIBLE);
                        String fiveUrl = RequestHelper.appendCommonParams(String.format(ServerUrls.buildUrl("warrant/%s/file/%s"), crimeFragment.warrantId,clue.imgs.get(3)));
                        holder.fifthImage.setTag(fiveUrl);
                        holder.fifthImage.setOnClickListener(crimeFragment.headerClickListener);
                        ImageUtils.displayImage(fiveUrl, holder.fifthImage, crimeFragment.clueImageOptions);
                    }else
                    {
                        holder.fifthImage.setVisibility(View.INVISIBLE);
                    }
                }else
                {
                    // With fewer than three images the second image row is removed from the
                    // layout.
                    holder.thirdView.setVisibility(View.GONE);
                }
            }else
            {
                // With no images both image rows are removed.
                holder.rootView.setVisibility(View.GONE);
                holder.thirdView.setVisibility(View.GONE);
            }
        }
        // When getItem gave null, convertView is returned exactly as passed in, without binding.
        return convertView;
    }
}
