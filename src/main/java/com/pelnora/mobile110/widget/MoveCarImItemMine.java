/*
 * Row for a MoveCarMSGItem message that shows its text with a loading or failed indicator taken
 * from the item's status. setData binds an item and registers for status changes while it is
 * sending or failed; onStatusChange then toggles the indicators and click handling.
 * onDetachedFromWindow unregisters the listener and drops the item and the click callback. Clicks
 * on the text or the fail icon are passed to OnItemClick together with the bound item.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.MoveCarMSGItem;
import com.pelnora.mobile110.request.RequestThread;

public class MoveCarImItemMine extends RelativeLayout implements
        View.OnClickListener, MoveCarMSGItem.StatusChangeListener {

    public interface OnItemClick {

        public void onItemClick(MoveCarImItemMine item, View v, MoveCarMSGItem data);

    }

    private TextView mText;
    private MoveCarMSGItem mItem;
    private View mLoading;
    private OnItemClick mOnItemClick;
    private View mFail;

    public MoveCarImItemMine(Context context) {
        this(context, null);
    }

    public MoveCarImItemMine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveCarImItemMine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View contentView = inflate(getContext(), R.layout.move_car_im_item_me,
                this);
        mText = (TextView) contentView.findViewById(R.id.text);
        mLoading = contentView.findViewById(R.id.loading);
        mFail = contentView.findViewById(R.id.fail);
        mText.setOnClickListener(this);
        mFail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClick != null) {
            mOnItemClick.onItemClick(this, v, mItem);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mItem != null) {
            mItem.unRegisterItemListener();
        }
        mItem = null;
        mOnItemClick = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onStatusChange(MoveCarMSGItem item, final int status,
            RequestThread thread, int requestCode, int resultCode) {
        // Ignores updates for an item this row is no longer bound to, e.g. after setData has
        // rebound it to another message.
        if (item != mItem) {
            return;
        }
        // 1: sending, 2: send failed, otherwise finished
        if (status == 1) {
            mFail.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            // While sending, clicks are disabled; on failure both views become clickable again so
            // the fail icon can be tapped.
            mText.setOnClickListener(null);
            mFail.setOnClickListener(null);
        } else if (status == 2) {
            mFail.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
            mText.setOnClickListener(this);
            mFail.setOnClickListener(this);
        } else {
            mFail.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mText.setOnClickListener(null);
            mFail.setOnClickListener(null);
        }
    }

    /**
     * Requires a bound item; shows the loading indicator right away instead of waiting for a
     * status callback.
     */
    public void sendData(String content) {
        mItem.sendMSG(getContext(), content);
        mFail.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }

    public void setData(MoveCarMSGItem data) {
        mItem = data;
        // Resets clickability and hides both indicators first, so a reused row shows no state from
        // its previous item.
        mText.setOnClickListener(this);
        mFail.setOnClickListener(this);
        mLoading.setVisibility(View.GONE);
        mFail.setVisibility(View.GONE);
        if (mItem != null) {
            mText.setText(mItem.content);
            // Only status 1 and 2 register a listener; any other status leaves both indicators
            // hidden and no listener attached.
            switch (mItem.getStatus()) {
            case 1:
                mLoading.setVisibility(View.VISIBLE);
                mItem.registerItemListener(this);
                break;
            case 2:
                mFail.setVisibility(View.VISIBLE);
                mItem.registerItemListener(this);
                break;
            }
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

}
