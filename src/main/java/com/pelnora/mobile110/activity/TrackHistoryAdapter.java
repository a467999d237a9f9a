/*
 * Turns a list of past move tracks into list rows. Each row shows the target user's avatar and
 * name, the start, destination and current positions, a time line with a tip icon, and a map view
 * with start, destination and middle icons. The constructor decodes the six icon bitmaps once, and
 * every row shares them, so recycleBitmaps must be called only when no row will draw again.
 * Statuses 100 and 110 are treated as finished throughout: they get gray icons, the finish tip,
 * the elapsed time and the cancel wording for the current position.
 */
package com.pelnora.mobile110.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.TrackHistory;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.widget.MoveTracksImageView;
import com.pelnora.util.AppUtils;
import com.pelnora.util.TimeUtil;

import java.util.ArrayList;

/**
 * 历史行程跟踪列表适配器
 */
class TrackHistoryAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Holds the caller's list by reference, so changes the owner makes appear after the list is
	 * redrawn.
	 */
	private ArrayList<TrackHistory> tracks;

	/** 灰色的开始位置 */
	private Bitmap startGrayIcon;
	/** 灰色的目的地位置 */
	private Bitmap destinationGrayIcon;
	/** 浅色的开始位置 */
	private Bitmap startLightIcon;
	/** 浅色的目的地位置 */
	private Bitmap destinationLightIcon;
	/** 汽车图标 */
	private Bitmap carIcon;
	/** 步行图标 */
	private Bitmap walkIcon;

	/**
	 * Decodes all six icons up front so that getView never decodes anything per row. Each icon
	 * stays in memory until recycleBitmaps runs.
	 */
	public TrackHistoryAdapter(Context context, ArrayList<TrackHistory> tracks) {
		this.context = context;
		this.tracks = tracks;

		startGrayIcon = BitmapFactory.decodeResource(this.context.getResources(),
				R.drawable.move_tracks_item_icon_start_gray);
		startLightIcon = BitmapFactory.decodeResource(this.context.getResources(),
				R.drawable.move_tracks_item_icon_start_light);
		destinationGrayIcon = BitmapFactory.decodeResource(this.context.getResources(),
				R.drawable.move_tracks_item_icon_destination_gray);
		destinationLightIcon = BitmapFactory.decodeResource(this.context.getResources(),
				R.drawable.move_tracks_item_icon_destination_light);
		walkIcon =BitmapFactory.decodeResource(this.context.getResources(),
				R.drawable.move_tracks_item_icon_walk);
		carIcon =BitmapFactory.decodeResource(this.context.getResources(),
				R.drawable.move_tracks_item_icon_car);
	}

	/**
	 * 销毁位图
	 */
	public void recycleBitmaps() {
		// The null checks skip any icon whose decode failed, since decodeResource returns null in
		// that case.
		if (startGrayIcon != null) {
			startGrayIcon.recycle();
		}
		if (startLightIcon != null) {
			startLightIcon.recycle();
		}

		if (destinationGrayIcon != null) {
			destinationGrayIcon.recycle();
		}
		if (destinationLightIcon != null) {
			destinationLightIcon.recycle();
		}

		if (carIcon != null) {
			carIcon.recycle();
		}
		if ( walkIcon != null) {
			walkIcon.recycle();
		}
	}

	@Override
	public int getCount() {
		return tracks != null ? tracks.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// An index outside the list, or a null or empty list, yields null instead of throwing.
		// getView relies on this to skip missing tracks.
		return (tracks == null || tracks.size() == 0) || i < 0 || i >= tracks.size() ? null : tracks.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		TrackHistory track = (TrackHistory) getItem(i);
		if (track == null) {
			return null;
		}

		TrackHistoryViewHolder viewHolder = null;
		// A new row is inflated and its child views are cached in a holder kept as the view's tag.
		// Recycled rows reuse that holder, which is why each field below is set in both the
		// present and absent branches.
		if (view == null) {
			viewHolder = new TrackHistoryViewHolder();

			view = LayoutInflater.from(context).inflate(R.layout.move_tracks_list_item, viewgroup, false);

			viewHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
			viewHolder.start = (TextView) view.findViewById(R.id.start);
			viewHolder.destination = (TextView) view.findViewById(R.id.destination);
			viewHolder.time = (TextView) view.findViewById(R.id.time);
			viewHolder.timeTip = (ImageView) view.findViewById(R.id.time_tip);
			viewHolder.current = (TextView) view.findViewById(R.id.current);
			viewHolder.name = (TextView) view.findViewById(R.id.name);
			viewHolder.startTime = (TextView) view.findViewById(R.id.start_time);
			viewHolder.map = (MoveTracksImageView) view.findViewById(R.id.map);

			view.setTag(viewHolder);
		} else {
			viewHolder = (TrackHistoryViewHolder) view.getTag();
		}

		// avatar
		if (track.move_info != null && track.move_info.target_user != null) {
			User.setUserAvatar(viewHolder.avatar, track.move_info.target_user.avatar,
					track.move_info.target_user.gender);

			// An empty user name is replaced by the phone number on the model object itself, so
			// the change stays on the track.
			if (TextUtils.isEmpty(track.move_info.target_user.user_name)) {
				track.move_info.target_user.user_name = track.move_info.target_user.user_phone;
			}

			viewHolder.name.setText(track.move_info.target_user.user_name);
		} else {
			// Clearing both views keeps a recycled row from showing the previous track's user.
			viewHolder.avatar.setImageDrawable(null);
			viewHolder.name.setText("");
		}

		// 开始位置
		if (track.move_info != null && track.move_info.from_pos != null) {
			viewHolder.start.setText(track.move_info.from_pos.loc_name);
			viewHolder.startTime.setText(TimeUtil.formatRelativeTimeSpan(track.move_info.from_pos.time));
		} else {
			viewHolder.start.setText("");
			viewHolder.startTime.setText("");
		}

		// 目的位置
		if (track.move_info != null && track.move_info.to_pos != null) {
			viewHolder.destination.setText(track.move_info.to_pos.loc_name);
		} else {
			viewHolder.destination.setText("");
		}

		// 当前位置
		if (track.move_info != null && track.move_info.curr_pos != null) {
			// An empty current-location name falls back to a fixed unknown-place label.
			final String locationName = TextUtils.isEmpty(track.move_info.curr_pos.loc_name) ? "未知地点"
					: track.move_info.curr_pos.loc_name;
			// Finished statuses 100 and 110 use the cancel format. Other statuses use the normal
			// format. Both formats are filled with the current position's relative time and its
			// name.
			if ((track.move_info != null)
					&& ((track.move_info.status == 100)
					|| track.move_info.status == 110)) {
				viewHolder.current.setText(context.getString(R.string.move_tracks_curr_pos_cancel,
						TimeUtil.formatRelativeTimeSpan(track.move_info.curr_pos.time), locationName));
			} else {
				viewHolder.current.setText(
						context.getString(R.string.move_tracks_curr_pos,
								TimeUtil.formatRelativeTimeSpan(track.move_info.curr_pos.time), locationName));
			}
		} else {
			viewHolder.current.setText("");
		}

		viewHolder.map.setImageDrawable(context.getResources().getDrawable(R.drawable.move_tracks_item_map));

		viewHolder.map.setData(track);

		// The middle icon defaults to walking, and move_type 2 selects the car icon.
		Bitmap middleIcon = walkIcon;
		if ((track.move_info != null) && (track.move_info.move_type == 2)) {
			middleIcon = carIcon;
		}

		// 设置Start/Destination/Current位图
		if (track.move_info != null && ((track.move_info.status == 100)
				|| (track.move_info.status == 110))) {
			viewHolder.map.setCBitmap(startGrayIcon, destinationGrayIcon, middleIcon);
		} else {
			viewHolder.map.setCBitmap(startLightIcon, destinationLightIcon, middleIcon);
		}

		// 提示信息
		viewHolder.timeTip.setVisibility(View.GONE);
		// Without move_info no time line or tip can be built, so the time is cleared and the row
		// returns early.
		if (track.move_info == null) {
			viewHolder.time.setText("");
			return view;
		}
		if ((track.move_info.status == 100) || (track.move_info.status == 110)) {
			// 移动结束提示
			viewHolder.timeTip.setImageResource(R.drawable.track_event_list_item_tip_finish);
			viewHolder.timeTip.setVisibility(View.VISIBLE);

			// 实际用时
			long actuallyCost = track.move_info.arrive_time - track.move_info.start_time;
			if (actuallyCost < 0) {
				actuallyCost = 0;
			}

			// For example, 5,430 s gives 1 hour and (5430 % 3600) / 60 = 30 minutes. As another
			// example, 3,610 s gives 1 hour and 0 minutes, and the zero is then raised to 1.
			int cHours = (int) (actuallyCost / (60 * 60));
			int cMinutes = (int) ((actuallyCost % (60 * 60)) / 60);

			// A zero minute part becomes one, so a trip shorter than a minute still reads as one
			// minute.
			if (cMinutes == 0) {
				cMinutes = 1;
			}

			// The hours are shown only when at least one full hour has passed.
			String time = cHours > 0
					? String.format("用时%d时%d分钟", cHours, cMinutes)
					: String.format("用时%d分钟", cMinutes);

			viewHolder.time.setText(time);

		} else{
			// 是否延时
			if (track.move_info.delay_times >= 3) {
				viewHolder.timeTip.setImageResource(R.drawable.track_event_list_item_tip_delay);
				viewHolder.timeTip.setVisibility(View.VISIBLE);
			}

			// For moves still under way, the line gives the expected arrival time as HH:mm.
			String time = String.format("预计%s到达", AppUtils.formatTimestamp(track.move_info.arrive_time, "HH:mm"));

			// 是否延时
			if (track.move_info.arrive_time < System.currentTimeMillis() / 1000) {
				time = time + " 已延迟";
			}

			viewHolder.time.setText(time);
		}

		// 移动报警信息
		if (track.move_info.status == 101) {
			viewHolder.timeTip.setImageResource(R.drawable.track_event_list_item_tip_alarm);
			viewHolder.timeTip.setVisibility(View.VISIBLE);

			// 超时
		} else if (track.move_info.status == -100) {
			viewHolder.timeTip.setImageResource(R.drawable.track_event_list_item_tip_out_time);
			viewHolder.timeTip.setVisibility(View.VISIBLE);
		}

		return view;
	}
}
