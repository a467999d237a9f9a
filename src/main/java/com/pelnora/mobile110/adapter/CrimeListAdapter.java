package com.pelnora.mobile110.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.CrimeItem;
import com.pelnora.util.AppUtils;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.StringUtil;

import java.util.List;

/**
 * Rows of the wanted list: photo, name, rank, whether caught or already reported by the user,
 * case number, bounty and the crime. Each row's tag is its {@link CrimeListRowData}.
 */
public class CrimeListAdapter extends BaseAdapter {

    private final Context context;
    private final List<CrimeItem> crimes;
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .showImageOnLoading(R.drawable.crime_detail_default_avatar)
            .showImageOnFail(R.drawable.crime_detail_default_avatar)
            .showImageForEmptyUri(R.drawable.crime_detail_default_avatar)
            .imageScaleType(ImageScaleType.EXACTLY).build();

    public CrimeListAdapter(Context context, List<CrimeItem> crimes) {
        this.context = context;
        this.crimes = crimes;
    }

    @Override
    public int getCount() {
        return crimes.size();
    }

    @Override
    public Object getItem(int position) {
        return crimes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CrimeListRowData row;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.crime_list_item, parent, false);
            row = new CrimeListRowData();
            row.avatar = (ImageView) convertView.findViewById(R.id.crime_item_avatar);
            row.name = (TextView) convertView.findViewById(R.id.crime_item_name);
            row.level = (ImageView) convertView.findViewById(R.id.crime_item_level);
            row.status = (TextView) convertView.findViewById(R.id.crime_item_status);
            row.caseNo = (TextView) convertView.findViewById(R.id.crime_item_case_no);
            row.reward = (TextView) convertView.findViewById(R.id.crime_item_reward);
            row.desc = (TextView) convertView.findViewById(R.id.crime_item_desc);
            convertView.setTag(row);
        } else {
            row = (CrimeListRowData) convertView.getTag();
        }
        CrimeItem crime = crimes.get(position);
        row.crime = crime;
        if (!StringUtil.isEmpty(crime.head_img)) {
            ImageUtils.displayImage(crime.head_img, row.avatar, imageOptions);
        } else {
            row.avatar.setImageResource(R.drawable.crime_detail_default_avatar);
        }
        row.name.setText(crime.target_name);
        switch (crime.rank) {
            case 1:
                row.level.setImageResource(R.drawable.crime_detail_rank_1);
                break;
            case 2:
                row.level.setImageResource(R.drawable.crime_detail_rank_2);
                break;
            case 3:
                row.level.setImageResource(R.drawable.crime_detail_rank_3);
                break;
            case 4:
                row.level.setImageResource(R.drawable.crime_detail_rank_4);
                break;
            default:
                row.level.setImageDrawable(null);
                break;
        }
        row.status.setText(crime.hasCatch() ? "已抓获" : crime.hasReport() ? "已提供线索" : "");
        row.caseNo.setText(String.format("案件编号:%s", crime.case_no));
        row.reward.setText(String.format("奖金 %s", AppUtils.formatThousands(crime.bounty)));
        row.desc.setText(crime.case_desc);
        return convertView;
    }
}
