/*
 * Shows one image full screen in two zoomable views: a main view for the placeholder or first
 * load, and a second view for the full-size load. setPlaceholder and setImageUrl must be called
 * before onCreateView, which builds the views and calls loadImage. With a placeholder, the
 * placeholder is shown at once and the URL goes straight to the second view. Without one, the URL
 * is first loaded into the main view, and MainImageLoadingListener then swaps in the second view
 * and loads the URL there. Tapping either image or the layout finishes the activity.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.widget.ZoomImageView;
import com.pelnora.util.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ZoomImageFragment extends Fragment {

	protected ZoomImageView mainImage, newImage;
	private Drawable placeholder;
	private View rootView = null;
	String imageUrl = null;
	private ProgressBar progressBar = null;
	FrameLayout contentLayout = null;

	/**
	 * Main-view options. RGB_565 uses 2 bytes per pixel instead of 4, EXACTLY scales the decoded
	 * bitmap to the view's size, and results are cached in memory and on disk.
	 */
	DisplayImageOptions cacheOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
			.considerExifParams(true).cacheInMemory(true).build();

	/**
	 * Second-view options. NONE_SAFE keeps the source size and reduces it only when it is too
	 * large to display.
	 */
	DisplayImageOptions newImageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.NONE_SAFE).cacheOnDisk(true)
			.considerExifParams(true).cacheInMemory(true).build();

	public void setPlaceholder(Drawable placeholder) {
		this.placeholder = placeholder;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}


	/**
	 * An empty or null URL with no placeholder loads nothing, leaving the main view empty and the
	 * progress bar visible.
	 */
	private void loadImage() {
		if (placeholder != null) {
			mainImage.setImageDrawable(placeholder);
			if (!TextUtils.isEmpty(imageUrl)) {
				loadNewImage();
			}
		} else if (!TextUtils.isEmpty(imageUrl)) {
			ImageUtils.displayImage(imageUrl, mainImage, cacheOptions, new MainImageLoadingListener(this));
		}
	}

	void resetImage(ImageView view) {

	}

	final void loadNewImage() {
		ImageUtils.displayImage(imageUrl, newImage, newImageOptions, new NewImageLoadingListener(this));
	}

	final void showNewImage() {
		if (getActivity() != null) {
			mainImage.setVisibility(View.GONE);
			newImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Checked with isAdded because load callbacks can arrive after the fragment is detached.
	 */
	final void hideProgress() {
		try {
			if (isAdded()) {
				progressBar.setVisibility(View.GONE);
			}
		} catch (Exception e) {

		}
	}


	private void initViews(View rootView) {
		mainImage = (ZoomImageView) rootView.findViewById(R.id.image);
		newImage = (ZoomImageView) rootView.findViewById(R.id.new_image);
		newImage.setZoomable(true);
		mainImage.setZoomable(true);

		contentLayout = (FrameLayout) rootView.findViewById(R.id.layout);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

		// Initial state: progress visible, main view shown, and second view hidden until a load
		// swaps them.
		progressBar.setVisibility(View.VISIBLE);
		mainImage.setVisibility(View.VISIBLE);
		newImage.setVisibility(View.GONE);

		mainImage.setOnViewTapListener(new PrimaryPhotoTapListener(this));

		newImage.setOnViewTapListener(new SecondaryPhotoTapListener(this));

		contentLayout.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		try {
			// A root view kept from an earlier creation is detached from its old parent before a
			// fresh one is inflated.
			if (rootView != null && rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}

			rootView = inflater.inflate(R.layout.fragment_lost_children_image, container, false);

			initViews(rootView);

			loadImage();

			return rootView;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void onDestroy() {
		// Drops the placeholder so the Drawable is not held past destruction.
		placeholder = null;
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
