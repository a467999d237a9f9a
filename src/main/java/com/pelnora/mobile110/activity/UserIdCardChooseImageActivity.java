package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.gallery.BucketQuery;
import com.pelnora.mobile110.gallery.BucketSource;
import com.pelnora.mobile110.gallery.GalleryImage;
import com.pelnora.mobile110.gallery.GalleryImageList;
import com.pelnora.mobile110.gallery.GalleryMediaType;
import com.pelnora.mobile110.gallery.ImageManager;
import com.pelnora.mobile110.icons.ManufacturerImage;
import com.pelnora.util.AppInfo;
import com.pelnora.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks one image for the ID card photo: the camera bucket first, other buckets from the title's
 * popup; a tap on an image returns its path under KEY_DATA with RESULT_OK.
 */
public class UserIdCardChooseImageActivity extends TActivity implements View.OnClickListener {

    public static final String KEY_DATA = "key_data";

    private static final int MSG_LOAD_IMAGE = 101;

    String mSelectImagePath;
    ImageListAdapter mImageAdapter;
    GroupListAdapter mGroupAdapter;
    ImageGroup2 mCurrentShowGroup;

    TextView mTitleText;
    View mTitleSign;
    PopupWindow mPopWindows;

    private GridView mGridView;
    private View mEmpty;
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.crime_choose_image_default)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    private String CAMERA_BUCKET = ManufacturerImage.getManufacturerImage();
    boolean mGroupLoading = false;
    Object mGroupLock = new Object();
    private Thread mWorkerListThread = null;
    private boolean mGroupAbort = false;
    private ArrayList<GalleryImageList> mAllLists = new ArrayList<GalleryImageList>();
    ArrayList<ImageGroup2> newItems = new ArrayList<ImageGroup2>();

    private ImageLoadThread2 mLoadImagesThread;
    boolean mImagesLoading = false;
    Object mImagesLock = new Object();
    ArrayList<GalleryImage> newImages = new ArrayList<GalleryImage>();

    private Handler mHandler = new ChooseImageHandler2(this);

    public static void startForResult(Activity activity, int reqCode) {
        activity.startActivityForResult(new Intent(activity, UserIdCardChooseImageActivity.class), reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crime_choose_image);

        mGridView = (GridView) findViewById(R.id.grid_view);
        mEmpty = findViewById(R.id.empty_view);
        mImageAdapter = new ImageListAdapter(this);
        mGridView.setAdapter(mImageAdapter);
        mGridView.setOnItemClickListener(new ImageItemClickListener(this));

        mTitleSign = findViewById(R.id.title_sign);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleText.setText(R.string.gallery_camera_bucket_name);
        mTitleText.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        // one image is picked by a tap: no selection count, confirm or camera
        findViewById(R.id.bottom_bar).setVisibility(View.GONE);
        findViewById(R.id.crime_choose_image_to_camera).setVisibility(View.GONE);

        mGroupAdapter = new GroupListAdapter(this);
        initPopWindows();
        startWorkGroup();
    }

    @Override
    protected void onDestroy() {
        if (mLoadImagesThread != null) {
            mLoadImagesThread.cancel();
        }
        abortWorker();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mPopWindows != null && mPopWindows.isShowing()) {
            mPopWindows.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_text:
                showPopWindows();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    final void onChooseOk() {
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, mSelectImagePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initPopWindows() {
        View popView = LayoutInflater.from(this).inflate(R.layout.crime_choose_image_pop_windows, null);
        mPopWindows = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopWindows.setContentView(popView);
        mPopWindows.setOnDismissListener(new PopupDismissListener(this));
        popView.setOnTouchListener(new PopupTouchListener(this));
    }

    private void showPopWindows() {
        mPopWindows.update();
        mTitleSign.setSelected(true);
        mPopWindows.showAtLocation((View) findViewById(R.id.main_view), Gravity.CENTER_HORIZONTAL,
                0, ScreenUtil.dpToPx(46.0F));
        ListView lv = (ListView) mPopWindows.getContentView().findViewById(R.id.list_view);
        lv.setAdapter(mGroupAdapter);
        lv.setOnItemClickListener(new GroupItemClickListener(this));
    }

    private void abortWorker() {
        if (mWorkerListThread != null) {
            mGroupAbort = true;
            mGroupLoading = false;
            try {
                mWorkerListThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mWorkerListThread = null;
            synchronized (mAllLists) {
                for (GalleryImageList list : mAllLists) {
                    list.close();
                }
                mAllLists.clear();
            }
        }
    }

    private void startWorkGroup() {
        mGroupLoading = true;
        updateGroupList();
        mWorkerListThread = new ChooseImageWorkerThread2(this, "IdCardPicker Worker");
        mWorkerListThread.start();
    }

    /** The camera group first, then one group per other bucket of the volumes. */
    final void workerRun() {
        Context app = PelnoRaApp.getAppContext();
        ContentResolver resolver = app.getContentResolver();
        GalleryImageList cameraList = ImageManager.makeImageList(resolver, GalleryMediaType.ALL,
                ImageManager.INCLUDE_IMAGES, ImageManager.SORT_DESCENDING, CAMERA_BUCKET);
        synchronized (mAllLists) {
            mAllLists.add(cameraList);
        }
        ImageGroup2 camera = new ImageGroup2(2, CAMERA_BUCKET,
                app.getString(R.string.gallery_camera_bucket_name), cameraList);
        synchronized (mGroupLock) {
            newItems.add(camera);
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_IMAGE, camera));

        ArrayList<BucketSource> sources = new ArrayList<BucketSource>();
        if (AppInfo.hasStorage(false)) {
            sources.add(new BucketQuery(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    ImageManager.SORT_DESCENDING, null));
        }
        sources.add(new BucketQuery(resolver, MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                ImageManager.SORT_DESCENDING, null));
        for (BucketSource source : sources) {
            HashMap<String, String> map = source.getBucketIds();
            source.close();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() == null || entry.getKey().equals(CAMERA_BUCKET)) {
                    continue;
                }
                if (mGroupAbort) {
                    return;
                }
                ImageGroup2 group = new ImageGroup2(5, entry.getKey(), entry.getValue(),
                        new BucketQuery(resolver, source.getBaseUri(), ImageManager.SORT_DESCENDING,
                                entry.getKey()));
                synchronized (mGroupLock) {
                    newItems.add(group);
                }
            }
        }
        mGroupLoading = false;
        mHandler.post(new GroupListUpdateRunnable(this));
    }

    final void updateGroupList() {
        mHandler.postDelayed(new GroupAdapterUpdateRunnable(this), 500);
    }

    final void updateGroupListEnd() {
        mHandler.post(new GroupAdapterFlushRunnable(this));
    }

    final void loadImages(ImageGroup2 group) {
        if (mCurrentShowGroup != group) {
            mEmpty.setVisibility(View.GONE);
            mCurrentShowGroup = group;
            mImageAdapter.clear();
            mImagesLoading = true;
            if (mLoadImagesThread != null) {
                mLoadImagesThread.cancel();
            }
            mLoadImagesThread = new ImageLoadThread2(this, group);
            mLoadImagesThread.start();
            updateImageList();
        }
    }

    final void updateImageList() {
        mHandler.postDelayed(new ImageListRefresher(this), 500);
    }

    final void updateImageListEnd() {
        mHandler.post(new ImageListFinisher(this));
    }

    final void checkImageListFinished() {
        mImagesLoading = false;
        if (mImageAdapter == null || mImageAdapter.getCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }
}
