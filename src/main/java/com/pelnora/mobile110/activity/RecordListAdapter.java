/*
 * Adapter for WZCXResultActivity.records, reading the list on every call. Each row is inflated
 * once from wzcx_result_item, with its views cached in a RecordViewHolder. A record flagged
 * empty_item is laid out but made invisible and not bound. Other rows show the time, address,
 * reason, fine and points. The status label and colors come from isDeal and isPayed, and only the
 * last row shows the footer.
 */
package com.pelnora.mobile110.activity;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.CarRecordBean;
import com.pelnora.util.StringUtil;

class RecordListAdapter extends BaseAdapter {
    RecordListAdapter(WZCXResultActivity activity) {
        this.activity = activity;
    }

    final WZCXResultActivity activity;

    @Override
    public int getCount() {
        // A null records list counts as empty.
        return activity.records == null ? 0 : activity.records.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.records == null || i < 0 || i >= activity.records.size() ? null : activity.records
                .get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private boolean isLastItem(int i) {
        // True only for the final position; for example, with 5 records only i = 4. A null list
        // gives false.
        return activity.records != null && activity.records.size() == i + 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CarRecordBean bean = (CarRecordBean) getItem(i);
        if (bean == null) {
            return null;
        }
        RecordViewHolder holder;
        View convertView = view;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.wzcx_result_item, viewGroup, false);
            holder = new RecordViewHolder(activity);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.descView = (TextView) convertView.findViewById(R.id.desc);
            holder.fineView = (TextView) convertView.findViewById(R.id.fine);
            holder.markView = (TextView) convertView.findViewById(R.id.mark);
            holder.fineTipView = (TextView) convertView.findViewById(R.id.fine_tip);
            holder.markTipView = (TextView) convertView.findViewById(R.id.mark_tip);
            holder.handleSignView = (TextView) convertView.findViewById(R.id.handle_sign);
            holder.footerView = convertView.findViewById(R.id.footer);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        // Visibility is set both ways, because a recycled view may come from a row in the other
        // state.
        if (bean.empty_item) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }

        // The early return leaves the texts from the row's previous record in place, hidden by
        // INVISIBLE.
        if (bean.empty_item) return convertView;

        holder.timeView.setText(bean.vioTimeStr);

        holder.markView.setText(bean.vioPointStr);
        holder.fineView.setText(bean.vioMoneyStr);
        holder.descView.setText(bean.vioReason);
        // A blank address hides its view instead of leaving an empty line.
        if (!StringUtil.isEmpty(bean.vioAddress)) {
            holder.addressView.setText(bean.vioAddress);
            holder.addressView.setVisibility(View.VISIBLE);
        } else {
            holder.addressView.setVisibility(View.GONE);
        }


        boolean hasModify = bean.isDeal();
        boolean hasPayed = bean.isPayed();
        // Payment takes precedence. A paid record shows the has-deal label whatever isDeal
        // returns; an unpaid one shows un-payed if handled and un-deal if not.
        if (!hasPayed) {
            if (hasModify) {
                holder.handleSignView.setText(activity.getString(R.string.wzcx_result_un_payed));// 已处理但未缴款
            } else {
                holder.handleSignView.setText(activity.getString(R.string.wzcx_result_un_deal));// 未处理
            }
        } else {
            holder.handleSignView.setText(activity.getString(R.string.wzcx_result_has_deal));// 已处理
        }

        holder.handleSignView.setEnabled(!hasPayed);

        int v = View.GONE;
        // Set on every bind, so a recycled view that held the last row does not keep its footer at
        // another position.
        if (isLastItem(i)) {
            v = View.VISIBLE;
        }

        holder.footerView.setVisibility(v);

        // Each branch sets all seven text views, so a recycled row never keeps the other state's
        // colors.
        Resources res = activity.getResources();
        int gray9 = res.getColor(R.color.gray9);
        int gray6 = res.getColor(R.color.gray6);
        int grayb = res.getColor(R.color.grayb);
        int orange = res.getColor(R.color.wzxc_orange);
        if (hasPayed) {
            holder.descView.setTextColor(grayb);
            holder.addressView.setTextColor(grayb);
            holder.fineView.setTextColor(grayb);
            holder.markView.setTextColor(grayb);
            holder.timeView.setTextColor(grayb);
            holder.markTipView.setTextColor(grayb);
            holder.fineTipView.setTextColor(grayb);
        } else {
            holder.descView.setTextColor(gray6);
            holder.addressView.setTextColor(gray9);
            holder.fineView.setTextColor(orange);
            holder.markView.setTextColor(orange);
            holder.timeView.setTextColor(gray9);
            holder.markTipView.setTextColor(gray9);
            holder.fineTipView.setTextColor(gray9);
        }

        return convertView;
    }
}
