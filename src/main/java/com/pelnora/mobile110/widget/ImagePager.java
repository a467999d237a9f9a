/*
 * Shows a swiping pager of images, where each page is an ImageFragment built from a URL string or
 * a Bitmap. Each init overload puts an ImageFragmentPagerAdapter on a fragment manager, records
 * the real item count, and then applies the page margin, the offscreen limit and, in infinite
 * mode, a start page in the middle. Infinite mode multiplies the adapter count by 100 and maps
 * each page back with a modulo, so getCurrentItem reports the real index and getCurrentItemEx the
 * raw page. Layout attributes set the size, crop, infinite and zoom flags, which are copied into
 * every fragment's arguments.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.SlideSwitchStyleable;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.ScreenUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.photoview.OnViewTapListener;

/**
 * image pager
 * 
 */
public class ImagePager extends ViewPager {
	private static final int OFF_SCREEN_PAGE_LIMIT = 2;
	/**
	 * Gap between pages in pixels, applied by init().
	 */
	private static final int PAGE_MARGIN = 160;
	private Context mContext;
	ImageView.ScaleType mScaleType;
	private boolean mImageCrop;
	int mImageWidth;
	int mImageHeight;
	boolean mInfiniteMode;
	boolean mZoomable;	
	public static final int IMAGE_CELL_ID = R.id.exclusive_image_cell;
	private int mRealCount;
	private PagerAdapter adapter;
	/**
	 * Static, so every pager shares it, and each ImageFragment reads it in onCreate;
	 * setDefaultImageId changes the loading placeholder for fragments created afterwards in all
	 * pagers, and a value of 0 or less turns the placeholder off.
	 */
	static int mDefaultImageId;

	public ImagePager(Context context) {
		this(context, null);
	}

	public ImagePager(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			// Attributes are read by index in the order of SlideSwitchStyleable.IMAGE_PAGER:
			// width, height, crop, infinite, zoom; a missing dimension comes back as 0.
			TypedArray ta = context.obtainStyledAttributes(attrs, SlideSwitchStyleable.IMAGE_PAGER);
			mImageWidth = (int) ta.getDimension(0, 0);
			mImageHeight = (int) ta.getDimension(1, 0);
			mImageCrop = ta.getBoolean(2, false);
			mInfiniteMode = ta.getBoolean(3, false);
			mZoomable = ta.getBoolean(4, false);
		}
		// An explicit size or the crop flag selects CENTER_CROP; otherwise mScaleType stays null,
		// no scale name goes into the fragment arguments, and the layout's own scale type is kept.
		if (mImageWidth !=0 || mImageHeight != 0) {
			mScaleType = ImageView.ScaleType.CENTER_CROP;
		}
		if (mImageCrop) {
			mScaleType = ImageView.ScaleType.CENTER_CROP;
		}
		// Unset sizes fall back to the screen size, so fragments normally get positive sizes and
		// the URL branch in onActivityCreated runs.
		if (mImageWidth == 0) {
			mImageWidth = ScreenUtil.getScreenWidth();
		}
		if (mImageHeight == 0) {
			mImageHeight = ScreenUtil.getScreenHeight();
		}
		this.mContext = context;
		mDefaultImageId = R.drawable.crime_my_clue_image_default;
	}

	/**
	 * Must run after setAdapter, because it reads adapter.getCount(). With 3 images in infinite
	 * mode the count is 300, so paging starts at 150, which maps to image 150 % 3 = 0 and leaves
	 * 150 pages to swipe in each direction.
	 */
	private void init() {
		setPageMargin(PAGE_MARGIN);
		setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
		if (mInfiniteMode) {
			setCurrentItem(adapter.getCount() / 2);
		}
	}

	/**
	 * Works on the raw page index: with 3 items and infinite mode off, page 0 goes to 1, 1 goes to
	 * 2, and 2 wraps to 0; in infinite mode it wraps only after the last of the multiplied pages.
	 */
	public void flipToNext() {
		if (this.getAdapter() != null
				&& this.getAdapter().getCount() > 0) {			
			int pageIndex = getCurrentItemEx();		
			if (pageIndex < getAdapter().getCount() - 1) {
				pageIndex++;
				setCurrentItem(pageIndex, true);
			} else {
				setCurrentItem(0, true);
			}
		}

	}

	public void flipToPage(int page) {
		setCurrentItem(page, true);

	}

	/**
	 * Stops at raw page 0 instead of wrapping.
	 */
	public void flipToPrev() {
		int pageIndex = getCurrentItemEx();
		if (pageIndex > 0) {
			pageIndex--;
			setCurrentItem(pageIndex, true);
		}
	}

	@Override
	public int getCurrentItem() {
		// Real image index: raw page 151 with 3 images gives 1. Returns 0 until an init overload
		// has set mRealCount.
		return mRealCount == 0 ? 0 : (super.getCurrentItem() % mRealCount);
	}

	public int getCurrentItemEx() {

		return mRealCount == 0 ? 0 : super.getCurrentItem();
	}

	public void init(Fragment fragment, Object[] datas) {
		if (fragment != null && datas != null) {
			// Infinite mode is switched off for fewer than two items before setAdapter, because
			// the adapter's getCount reads the flag.
			if (datas != null && datas.length < 2) {
				mInfiniteMode = false;
			}
			// The child fragment manager nests the pages inside the given fragment, which also
			// lets ImageFragment pick that fragment as its click listener.
			adapter = new ImageFragmentPagerAdapter(fragment
					.getChildFragmentManager(), datas);
			setAdapter(adapter);
			mRealCount = (datas != null ? datas.length : 0);
			init();
		}
	}	
	
	/**
	 * Same flow as the Fragment overload but with the activity's fragment manager, so there is no
	 * parent fragment and clicks go to the activity.
	 */
	public void init(FragmentActivity activity, Bitmap[] datas) {
		if (activity != null && datas != null) {
			adapter = new ImageFragmentPagerAdapter(activity
					.getSupportFragmentManager(), datas);
			if (datas != null && datas.length < 2) {
				mInfiniteMode = false;
			}
			setOffscreenPageLimit(2);
			setAdapter(adapter);
			mRealCount = (datas != null ? datas.length : 0);
			init();
		}
	}

	public void init(FragmentActivity activity, String[] urls) {
		if (activity != null && urls != null) {
			if (urls != null && urls.length < 2) {
				mInfiniteMode = false;
			}
			setOffscreenPageLimit(2);
			adapter = new ImageFragmentPagerAdapter(activity
					.getSupportFragmentManager(), urls);
			setAdapter(adapter);
			mRealCount = (urls != null ? urls.length : 0);
			init();
		}
	}

	/**
	 * Requires a prior init call, since adapter is null until then.
	 */
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDetachedFromWindow() {
		
		super.onDetachedFromWindow();
	}	
	
	private float mPointX;
	private float mPointY;
	private int tolerance = 50;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN :
					mPointX = event.getX();
					mPointY = event.getY();
					return super.onInterceptTouchEvent(event);
				case MotionEvent.ACTION_UP : {
					// A touch whose UP is more than 50 away from the DOWN point on either axis is
					// claimed: down at x=100 and up at x=160 gives 150 < 160, so the UP is
					// intercepted and children do not get it as a click, while up at x=140 passes
					// through.
					boolean xTolarated = (mPointX + tolerance < event.getX())
							|| (mPointX - tolerance > event.getX());
					boolean yTolarated = (mPointY + tolerance < event.getY())
							|| (mPointY - tolerance > event.getY());
					if (xTolarated || yTolarated) {
						return true;
					}
					break;
				}
				default :
					break;
			}
			return super.onInterceptTouchEvent(event);
		} catch (Exception ex) {
			System.out.println("error in intercept touch event : " + ex);
			ex.printStackTrace();
		}
		return false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Exceptions from ViewPager's touch handling are printed and the event is reported as
		// unhandled instead of propagating.
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {		
			e.printStackTrace();			
		} catch (Exception e) {			
			e.printStackTrace();
		}		
		return false;
	}	
	class ImageFragmentPagerAdapter extends FragmentStatePagerAdapter {
		public ImageFragmentPagerAdapter(FragmentManager fm,
				Object [] datas) {
			super(fm);
			mDatas = datas;
		}
		private Object[] mDatas;
		/**
		 * Clears the fragment's image view bitmap before the state adapter removes the fragment.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			((ImageFragment) object).clear();
			super.destroyItem(container, position, object);
		}
		@Override
		public int getCount() {
			// In infinite mode the count is 100 times the data length, e.g. 5 URLs give 500 pages.
			return mInfiniteMode ? mDatas.length * 100 : mDatas.length;
		}
		@Override
		public Fragment getItem(int position) {
			// Maps a raw page back to its data item: page 7 with 3 items loads item 1. Each
			// fragment gets the pager's size, scale type and zoom flag.
			int realPosition = position % mDatas.length;

			return ImageFragment.newInstance(realPosition, mDatas[realPosition],
					mImageWidth, mImageHeight, mScaleType, mZoomable);
		}
		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			super.setPrimaryItem(container, position, object);
		}
	}
	public static class ImageFragment extends Fragment {
		private ImageView mImageView;
		private Object mData;
		private int mPosition;
		private int mWidth;
		private int mHeight;
		private boolean mZoomable;
		private DisplayImageOptions mOptions;

		public static final String IMAGE_DATA = "image_data";
		public static final String IMAGE_POSITION = "image_position";
		public static final String IMAGE_WIDTH = "image_width";
		public static final String IMAGE_HEIGHT = "image_height";
		public static final String IMAGE_SCALE = "image_scale";
		public static final String IMAGE_ZOOM = "image_zoom";
		private String mScaleType;

		/**
		 * A URL goes into the arguments; a Bitmap is kept only in the mData field of this
		 * instance. A null scale type writes no IMAGE_SCALE entry.
		 */
		public static ImageFragment newInstance(int position, Object data,
				int width, int height, ImageView.ScaleType scaleType,
				boolean zoomable) {

			final ImageFragment f = new ImageFragment();
			Bundle args = new Bundle();
			args.putInt(IMAGE_POSITION, position);
			args.putInt(IMAGE_WIDTH, width);
			args.putInt(IMAGE_HEIGHT, height);
			args.putBoolean(IMAGE_ZOOM, zoomable);
			if (scaleType != null) {
				args.putString(IMAGE_SCALE, scaleType.name());
			}
			if (data instanceof String) {
				args.putString(IMAGE_DATA, (String) data);
			} else if (data instanceof Bitmap) {
				f.mData = data;
			}
			f.setArguments(args);
			return f;
		}
		/**
		 * Drops the bitmap from the view along with the view reference; called from the adapter's
		 * destroyItem.
		 */
		public void clear() {
			if (mImageView != null) {				
				mImageView.setImageBitmap(null);
				mImageView = null;
			}
		}
		public ImageView getImageView(){
			return mImageView;
		}
		/**
		 * Called when the activity associate with this fragment has been created
		 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
		 */
		@Override
		public void onActivityCreated(Bundle bundle) {
			super.onActivityCreated(bundle);
			boolean showLoading = false;
			// If the activity implements PagerImageLoadListener and renderPreloadImage returns
			// true, completion is reported at once, and the options are replaced by ones built
			// without the loading placeholder set in onCreate.
			if (PagerImageLoadListener.class.isInstance(getActivity())) {
				showLoading = ((PagerImageLoadListener) getActivity())
						.renderPreloadImage(mPosition, mImageView);
				if (showLoading) {
					((PagerImageLoadListener) getActivity())
							.onImageLoadComplete(mPosition);
				}
			}
			if (showLoading) { 
					mOptions = new DisplayImageOptions.Builder()
						.imageScaleType(ImageScaleType.EXACTLY)
						.cacheOnDisk(true)
						.build();
			}
			
			// URLs load only when both sizes are positive; onCreate sets -1 when arguments are
			// missing. An empty URL shows a fixed default drawable rather than the mDefaultImageId
			// placeholder.
			if (mData instanceof String && mWidth>0
					&& mHeight>0) {
				String url = (String) mData;
				if (!TextUtils.isEmpty(url)) {
					ImageUtils.displayImage(url,mImageView, mOptions);
				} else {
					mImageView.setImageDrawable(getResources().getDrawable(R.drawable.crime_my_clue_image_default));
				}
			} else if (mData instanceof Bitmap) {
				mImageView.setImageBitmap((Bitmap) mData);
				
			}
		}
		/**
		 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Missing arguments leave position, width and height at -1 and zoom off.
			mPosition = (getArguments() != null ? getArguments().getInt(
					IMAGE_POSITION, -1) : -1);
			mWidth = (getArguments() != null ? getArguments().getInt(
					IMAGE_WIDTH, -1) : -1);
			mHeight = (getArguments() != null ? getArguments().getInt(
					IMAGE_HEIGHT, -1) : -1);
			mScaleType = getArguments() != null ? getArguments().getString(
					IMAGE_SCALE) : "";
			mZoomable = (getArguments() != null ? getArguments().getBoolean(
					IMAGE_ZOOM) : false);
			if (getArguments() != null) {
				// A Bitmap is held in mData by newInstance and is not in the arguments; the
				// parcelable branch picks up any other parcelable entry.
				if (getArguments().getString(IMAGE_DATA) != null) {
					mData = getArguments().getString(IMAGE_DATA);
				} else if (getArguments().getParcelable(IMAGE_DATA) != null) {
					mData = getArguments().getParcelable(IMAGE_DATA);
				}
			} 
			// These options always scale exactly and cache on disk; onActivityCreated may swap
			// them.
			DisplayImageOptions.Builder b = new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.EXACTLY)
					.cacheOnDisk(true);
			if (mDefaultImageId > 0) {
				b.showImageOnLoading(mDefaultImageId);
			}
			mOptions = b.build();
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View view = null;
			// Both layouts must contain a view with IMAGE_CELL_ID, since mImageView is used below
			// without a null check.
			if (mZoomable) {
				view = inflater.inflate(R.layout.image_cell_zoomable, container, false);
			} else {
				view = inflater.inflate(R.layout.image_cell, container, false);
			}			
			mImageView = (ImageView)view.findViewById(IMAGE_CELL_ID);
			// Listener priority: a ZoomImageView gets the activity's tap listener; otherwise a
			// parent fragment that is an OnClickListener; otherwise the activity. If none matches,
			// no listener is set.
			if (mImageView instanceof ZoomImageView && OnViewTapListener.class.isInstance(getActivity())) {
					((ZoomImageView)mImageView).setOnViewTapListener((OnViewTapListener)getActivity());
			} else if (getParentFragment() != null && View.OnClickListener.class.isInstance(getParentFragment())) {
				mImageView.setOnClickListener((View.OnClickListener) getParentFragment());
			} else if (View.OnClickListener.class.isInstance(getActivity())) {
				mImageView.setOnClickListener((View.OnClickListener) getActivity());
			}
			try {
				// valueOf throws on a null or unknown name, and the empty catch then keeps the
				// layout's scale type.
				ImageView.ScaleType type = ImageView.ScaleType.valueOf(mScaleType);
				if (type != null) {
					mImageView.setScaleType(type);
				}
			} catch (Exception ex) {
			}
			return view;
		}		
		@Override
		public void onDestroyView() {		
			super.onDestroyView();
		}		
	}
	/**
	 * Optional callbacks an activity can implement: renderPreloadImage returns true when it has
	 * already put an image into the view for that real position, which triggers
	 * onImageLoadComplete for the same position.
	 */
	public interface PagerImageLoadListener {
		public boolean renderPreloadImage(int index,ImageView imageView);
		public void onImageLoadComplete(int index);
	}
	public void setDefaultImageId(int defaultImageId) {
		ImagePager.mDefaultImageId = defaultImageId;
	}
}
