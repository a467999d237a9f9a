/*
 * Draws a recorded track as a thick polyline scaled to fit the view, with marker bitmaps at its
 * first, second-to-last and last points. setData stores the track and builds the line paint, and
 * setCBitmap supplies the markers. onDraw calls drawTrack only when the track has at least two raw
 * points and all three bitmaps exist unrecycled. The first draw converts coordinates to pixels and
 * caches them on the track's mConvertPoints, so later draws reuse them even if the canvas size
 * changes.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.TrackHistory;
import com.pelnora.mobile110.model.TrackPosPoint;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.ScreenUtil;

import java.util.ArrayList;

public class MoveTracksImageView extends ImageView {

	/**
	 * Stroke width of the line; the joint circles use half of it as their radius.
	 */
	private final int mLineW = ScreenUtil.dpToPx(5.0F);
	private Bitmap mStartBitmap, mDestBitmap, mCurrentBitmap;
	private Paint mLinePaint;
	private TrackHistory mTrack;
	private Bundle mBundle;

	public MoveTracksImageView(Context context) {
		super(context);
	}

	public MoveTracksImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MoveTracksImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Converts once, then draws. The start marker hangs above its point and the current marker is
	 * centred on its point. So the top margin holds the taller of a full start height and half a
	 * current height, and dx holds half the wider of the two.
	 */
	private void drawTrack(Canvas canvas) {
		if (mTrack.mConvertPoints == null) {
			int height = canvas.getHeight();
			int width = canvas.getWidth();
			int top = Math.max(mCurrentBitmap.getHeight() / 2,
					mStartBitmap.getHeight());
			int bottom = mCurrentBitmap.getHeight() / 2;
			int dx = Math.max(mCurrentBitmap.getWidth() / 2,
					mStartBitmap.getWidth() / 2);
			height = height - top - bottom;
			width = width - 2 * dx;
			// 数据
			mTrack.mConvertPoints = new ArrayList<UserLocInfo>();
			UserLocInfo p = new UserLocInfo();
			// Min and max are seeded from the first point with a pos, the last point aside; if none
			// has one they are seeded from a fresh UserLocInfo.
			for (int i = 0; i < mTrack.pos_track.length - 1; i++) {
				if (mTrack.pos_track[i].pos != null) {
					p = mTrack.pos_track[i].pos;
					break;
				}
			}
			long minTempX = p.lat;
			long maxTempX = p.lat;
			long minTempY = p.lng;
			long maxTempY = p.lng;
			for (int i = 0; i < mTrack.pos_track.length; i++) {
				TrackPosPoint temp = mTrack.pos_track[i];
				if (temp.pos == null)
					continue;// 数据有误
				UserLocInfo point = new UserLocInfo();
				point.lng = temp.pos.lng;
				point.lat = temp.pos.lat;
				mTrack.mConvertPoints.add(point);
				// 计算范围时不取当前点（最后一个点）
				if (i != mTrack.pos_track.length - 1) {
					minTempX = Math.min(minTempX, temp.pos.lat);
					maxTempX = Math.max(maxTempX, temp.pos.lat);
					minTempY = Math.min(minTempY, temp.pos.lng);
					maxTempY = Math.max(maxTempY, temp.pos.lng);
				}
			}
			if (mTrack.mConvertPoints.size() > 0) {
				// 颠倒lat，再平移到原点
				for (UserLocInfo p0 : mTrack.mConvertPoints) {
					p0.lat = -p0.lat;
				}
				minTempX = -minTempX;
				maxTempX = -maxTempX;
				long temp = minTempX;
				minTempX = maxTempX;
				maxTempX = temp;
				// Shifts the range minimum to zero; points outside the range, such as the last
				// one, can end up negative or beyond the span.
				for (UserLocInfo p0 : mTrack.mConvertPoints) {
					p0.lat -= minTempX;
					p0.lng -= minTempY;
				}
			}

			maxTempX = maxTempX - minTempX;
			maxTempY = maxTempY - minTempY;
			// Lng maps to x and lat to y, a zero span counts as 1 to avoid dividing by zero, and
			// the smaller scale keeps the aspect ratio. Example: lat 100 to 200 and lng 50 to 150
			// in a 400 by 300 drawing area give spans of 100 and scale min(4, 3) = 3. The point
			// lat 200, lng 150 then lands at x = 300 + dx, y = 0 + top, since the flip puts the
			// highest lat at the top.
			float scaleX = width / (float) (maxTempY == 0 ? 1 : maxTempY);
			float scaleY = height / (float) (maxTempX == 0 ? 1 : maxTempX);
			float scale = Math.min(scaleX, scaleY);
			if (mTrack.mConvertPoints.size() > 0) {
				for (UserLocInfo p0 : mTrack.mConvertPoints) {
					p0.lng = (long) (p0.lng * scale + dx);
					p0.lat = (long) (p0.lat * scale + top);
				}
			}
		}

		int len = mTrack.mConvertPoints.size();
		// Segments join each point to the next only up to the second-to-last point, so none
		// reaches the last point. With two or fewer converted points only the markers are drawn.
		if (len > 2) {
			for (int i = 1; i < len - 1; i++) {
				UserLocInfo p1 = mTrack.mConvertPoints.get(i - 1);
				UserLocInfo p2 = mTrack.mConvertPoints.get(i);
				long startX = p1.lng;
				long startY = p1.lat;
				long stopX = p2.lng;
				long stopY = p2.lat;
				canvas.drawLine(startX, startY, stopX, stopY, mLinePaint);
			}
			// Half-width circles round off the joints between thick segments.
			int r = mLineW / 2;
			for (int i = 0; i < len - 1; i++) {
				UserLocInfo p1 = mTrack.mConvertPoints.get(i);
				canvas.drawCircle(p1.lng, p1.lat, r, mLinePaint);
			}
		}

		// 画发、停位置
		if (len > 0) {
			UserLocInfo start = mTrack.mConvertPoints.get(0);
			long dx = start.lng - (mStartBitmap.getWidth() / 2);
			long dy = start.lat - mStartBitmap.getHeight();
			canvas.drawBitmap(mStartBitmap, dx, dy, mLinePaint);
		}

		if (len > 1) {
			// 画结果位置
			UserLocInfo dest = mTrack.mConvertPoints.get(len - 1);
			canvas.drawBitmap(mDestBitmap,
					dest.lng - (mDestBitmap.getWidth() / 2), dest.lat
							- mDestBitmap.getHeight(), mLinePaint);
			// 画现状位置
			UserLocInfo current = mTrack.mConvertPoints.get(len - 2);
			canvas.drawBitmap(mCurrentBitmap,
					current.lng - (mCurrentBitmap.getWidth() / 2), current.lat
							- (mCurrentBitmap.getHeight() / 2), mLinePaint);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mTrack == null || mTrack.pos_track == null
				|| mTrack.pos_track.length < 2 || mStartBitmap == null
				|| mStartBitmap.isRecycled() || mDestBitmap == null
				|| mDestBitmap.isRecycled() || mCurrentBitmap == null
				|| mCurrentBitmap.isRecycled())
			return;
		drawTrack(canvas);
	}

	public void setCBitmap(Bitmap point, Bitmap dest, Bitmap move) {
		mStartBitmap = point;
		mDestBitmap = dest;
		mCurrentBitmap = move;
	}

	/**
	 * A null track clears the data so onDraw draws nothing. The paint is built only here, and
	 * onDraw's null check on mTrack keeps drawTrack from running before the paint exists. Status
	 * 100 or 110 picks the gray line colour; any other status, or no move_info, picks the light
	 * one.
	 */
	public void setData(final TrackHistory bundle) {
		if (bundle == null) {
			mTrack = null;
			return;
		}
		mTrack = bundle;
		mLinePaint = new Paint();
		mLinePaint.setAntiAlias(true);
		mLinePaint.setStrokeWidth(mLineW);
		if(bundle.move_info != null) {
			if (bundle.move_info.status == 100 || bundle.move_info.status == 110)
				mLinePaint.setColor(getResources().getColor(R.color.move_tracks_line_gray));
			else
				mLinePaint.setColor(getResources().getColor(R.color.move_tracks_line_light));
		} else {
			mLinePaint.setColor(getResources().getColor(R.color.move_tracks_line_light));
		}
	}
}
