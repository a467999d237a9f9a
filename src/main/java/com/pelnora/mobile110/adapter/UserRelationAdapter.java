package com.pelnora.mobile110.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.model.UserRelation;

import java.util.ArrayList;

/**
 * Rows of the people in a guardian relation: avatar, name (or the phone when there is none) and
 * phone. Each row is tagged with its UserRelation, which the click listeners read.
 */
public class UserRelationAdapter extends ListRowAdapter<UserRelation> {

    private View.OnClickListener onItemClickListener;
    private View.OnLongClickListener onItemLongClickListener;

    public UserRelationAdapter(Context context, ArrayList<UserRelation> relations) {
        super(context, relations, R.layout.user_relation_list_item);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(View.OnLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    protected void bindRow(View view, UserRelation relation) {
        TextView name = (TextView) view.findViewById(R.id.user_relation_name);
        TextView phone = (TextView) view.findViewById(R.id.user_relation_phone);
        ImageView avatar = (ImageView) view.findViewById(R.id.user_relation_avatar);
        if (relation.user_info != null) {
            name.setText(TextUtils.isEmpty(relation.user_info.user_name)
                    ? relation.user_info.user_phone : relation.user_info.user_name);
            phone.setText(relation.user_info.user_phone);
            User.setUserAvatar(avatar, relation.user_info.avatar, relation.user_info.gender);
        } else {
            name.setText("");
            phone.setText("");
            avatar.setImageDrawable(null);
        }
        view.setTag(relation);
        view.setOnClickListener(onItemClickListener);
        view.setOnLongClickListener(onItemLongClickListener);
    }
}
