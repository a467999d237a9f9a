/*
 * Shows one zoomable, screen-sized image from a URL and finishes the hosting activity when the
 * image is tapped. newInstance stores the URL in the arguments, and onCreate reads it back.
 * onViewCreated sizes the ZoomImageView and registers the tap listener, and onActivityCreated
 * starts the load once both the URL and the view exist. releaseImage detaches the listener, clears
 * the bitmap and drops the view reference. It runs from onDestroyView and from
 * LargeImagePagerAdapter, and a second call does nothing because of the null check.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.widget.ZoomImageView;
import com.pelnora.util.ScreenUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ZoomImageFragment extends Fragment implements com.photoview.OnViewTapListener {

    private ZoomImageView imageView;

    private String url;

    /**
     * RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, at the cost of alpha. The view
     * is reset before each load and shows the default drawable until the image arrives.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
        .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true)
        .resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565)
        .showImageOnLoading(R.drawable.crime_my_clue_image_default)
        .build();

    /**
     * Passing the URL through arguments lets a recreated fragment read it again in onCreate.
     */
    public static ZoomImageFragment newInstance(String url) {
        ZoomImageFragment cellFragment = new ZoomImageFragment();
        Bundle bd = new Bundle();
        bd.putString("key_url", url);
        cellFragment.setArguments(bd);
        return cellFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_cell_zoomable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ZoomImageView) view.findViewById(R.id.exclusive_image_cell);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The view is sized to the whole screen rather than to the container.
        params.height = ScreenUtil.getScreenHeight();
        params.width = ScreenUtil.getScreenWidth();
        imageView.setLayoutParams(params);
        imageView.setOnViewTapListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        com.pelnora.util.ImageUtils.displayImage(url, imageView, displayOptions);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This needs the arguments set by newInstance; a fragment made with the plain constructor
        // has none.
        url = getArguments().getString("key_url");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        releaseImage();
        super.onDestroyView();
    }

    public void releaseImage() {
        if (imageView != null) {
            imageView.setOnViewTapListener(null);
            // Clearing the bitmap and the field lets the image be collected while the fragment
            // object is still held elsewhere.
            imageView.setImageBitmap(null);
            imageView = null;
        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // getActivity() is null once the fragment is detached, so a late tap does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }

    }

}
