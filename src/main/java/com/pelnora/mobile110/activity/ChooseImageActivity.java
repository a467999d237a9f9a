/*
 * Lets the user pick up to mMaxNum image paths from gallery buckets or by taking a photo, and
 * returns them with RESULT_OK under KEY_DATA. onCreate seeds the selection from the intent and
 * starts a worker thread that builds ImageGroup entries: the camera bucket first, then the other
 * buckets of the external and internal media stores. The worker appends each group to newItems
 * under mGroupLock and reaches the UI only through mHandler. Picking a group runs an
 * ImageLoadThread that fills mImageAdapter, with refresher tasks posted 500 ms later. onDestroy
 * cancels image loading, then joins the group worker before closing its lists.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.pelnora.util.FileUtils;
import com.pelnora.util.ScreenUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;

public class ChooseImageActivity extends TActivity implements View.OnClickListener {

    /**
     * The same key carries the caller's preselected paths in and the result list out of
     * onChooseOk.
     */
    public static final  String KEY_DATA    = "key_data" ;
    private static final String KEY_MAX_NUM = "key_max_num";

    private static final int MSG_LOAD_IMAGE = 101;

    public static final  int REQUEST_PHOTO  = 102;
    private static final int REQUEST_CODE_CAMERA = 100;

    /**
     * Paths chosen so far, seeded from the caller's list. gotoCamera compares its size with
     * mMaxNum, and checkNumShow displays it.
     */
    ArrayList<String>      mSelectImagePath;
    ChooseImageAdapter     mImageAdapter;
    ChooseImageGroupAdapter mGroupAdapter;
    ImageGroup             mCurrentShowGroup;

    TextView mTitleText;
    View     mTitleSign;
    PopupWindow mPopWindows;

    int     mMaxNum;
    private TextView mNumSelected;

    private GridView  mGridView;
    private View      mEmpty;
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.crime_choose_image_default)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();
    /**
     * Target file of the pending camera capture. It is saved in onSaveInstanceState so that
     * onActivityResult can still add it if the activity was recreated while the camera was open.
     */
    private String            mCameraFilePath;

    private String CAMERA_BUCKET = ManufacturerImage.getManufacturerImage();
    boolean mGroupLoading = false;
    Object mGroupLock = new Object();
    private Thread mWorkerListThread = null;
    /**
     * abortWorker sets this volatile flag, and checkImageList and checkBucketIds test it between
     * groups so the worker stops early.
     */
    private volatile boolean mGroupAbort = false;
    /**
     * Every list made by createImageList, guarded by its own monitor and closed by
     * clearGroupLists. The per-bucket queries built in checkBucketIds are not tracked here.
     */
    private ArrayList<GalleryImageList> mAllLists =
            new ArrayList<GalleryImageList>();
    /**
     * Groups handed from the worker to the UI side; writers hold mGroupLock.
     */
    ArrayList<ImageGroup> newItems = new ArrayList<ImageGroup>();
    /**
     * A single entry, for the camera bucket, which checkImageList turns into the first group.
     * checkBucketIds skips this bucket id so it is not listed twice.
     */
    private ImageListData[] IMAGE_LIST_DATA = new ImageListData[] {
            new ImageListData(2,
                    1, CAMERA_BUCKET,
                    R.string.gallery_camera_bucket_name),
    };

    private ImageLoadThread mLoadImagesThread;
    boolean mImagesLoading = false;
    Object mImagesLock = new Object();
    ArrayList<GalleryImage> newImages = new ArrayList<GalleryImage>();

    private Handler mHandler = new ChooseImageHandler(this);
    private AdapterView.OnItemClickListener mImageItemClickListener = new ChooseImageItemClickListener(this);

    /**
     * A null list starts the picker with nothing selected; maxNum caps how many paths can be
     * returned.
     */
    public static void startForResult(Activity activity, ArrayList<String> selectImageList, int maxNum, int reqCode) {
        Intent intent = new Intent();
        if (selectImageList != null) {
            intent.putStringArrayListExtra(KEY_DATA, selectImageList);
        }
        intent.putExtra(KEY_MAX_NUM, maxNum);
        intent.setClass(activity, ChooseImageActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Fragment variant; the result goes to the fragment's onActivityResult rather than the
     * activity's.
     */
    public static void startForResult(Fragment fragment, ArrayList<String> selectImageList, int maxNum, int reqCode) {
        Intent intent = new Intent();
        if (selectImageList != null) {
            intent.putStringArrayListExtra(KEY_DATA, selectImageList);
        }
        intent.putExtra(KEY_MAX_NUM, maxNum);
        intent.setClass(fragment.getActivity(), ChooseImageActivity.class);
        fragment.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending photo path when the activity is rebuilt while the camera app is in
        // front.
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString("camera_file_path");
        }
        Intent intent = getIntent();

        mSelectImagePath = new ArrayList<>();
        ArrayList<String> selectImageList = intent.getStringArrayListExtra(KEY_DATA);
        if (selectImageList != null) {
            mSelectImagePath.addAll(selectImageList);
        }

        // Defaults to 4 when the caller sent no limit.
        mMaxNum = intent.getIntExtra(KEY_MAX_NUM, 4);

        setContentView(R.layout.activity_crime_choose_image);

        mGridView = (GridView) findViewById(R.id.grid_view);
        mEmpty = findViewById(R.id.empty_view);
        mImageAdapter = new ChooseImageAdapter(this);
        mGridView.setAdapter(mImageAdapter);
        mGridView.setOnItemClickListener(mImageItemClickListener);

        mTitleSign = findViewById(R.id.title_sign);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleText.setText(R.string.gallery_camera_bucket_name);

        findViewById(R.id.crime_choose_image_ok).setOnClickListener(this);
        findViewById(R.id.crime_choose_image_to_camera).setOnClickListener(this);
        mNumSelected = (TextView) findViewById(R.id.crime_choose_image_num);

        findViewById(R.id.title_text).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        mGroupAdapter = new ChooseImageGroupAdapter(this);

        initPopWindows();
        // Hides the counter when nothing was preselected; with two preselected paths it shows "2".
        checkNumShow();

        // 先讀取其他的目錄資料
        startWorkGroup();
        // Asks only when the camera permission is missing; a refusal finishes the picker through
        // onPermissionFail.
        requestAppPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Activity.RESULT_OK 一般可以認為結果：拍照成功！
            if (Activity.RESULT_OK == resultCode) {
                // The path was fixed in gotoCamera before launch. It is appended and the result is
                // returned at once, and then the media scanner indexes the new file.
                mSelectImagePath.add(mCameraFilePath);
                onChooseOk();
                MediaScannerConnection.scanFile(this, new String[]{mCameraFilePath}, null, null);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_path", mCameraFilePath);
    }

    @Override
    protected void onDestroy() {
        // Image loading is stopped first. abortWorker then blocks the calling thread until the
        // group worker has returned.
        if (mLoadImagesThread != null) {
            mLoadImagesThread.cancel();
        }
        abortWorker();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open group popup and reaches the default handling only when no
            // popup is showing.
            if (mPopWindows != null && mPopWindows.isShowing()) {
                mPopWindows.dismiss();
                return true;
            }
        }

        result = super.onKeyDown(keyCode, event);
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_text:
                showPopWindows();
                break;

            case R.id.crime_choose_image_ok:
                onChooseOk();
                break;

            case R.id.btn_back:
                 finish();
                 break;

            case R.id.crime_choose_image_to_camera:
                 gotoCamera();
                break;
        }
    }

    private void gotoCamera() {

        // With the default limit of 4 and four paths already chosen, a toast shows instead of the
        // camera opening.
        if (mSelectImagePath.size() == mMaxNum) {
            showToast(getString(R.string.crime_choose_image_max, mMaxNum));
        } else {

            if (!AppInfo.hasStorage(true)) {
                showToast(R.string.toast_no_sdcard_for_camera);
                return;
            }

            int curApiVersion = Build.VERSION.SDK_INT;

            // The name is timestamped, e.g. img_<millis>.jpg in the app directory, so each capture
            // gets a fresh file.
            mCameraFilePath = FileUtils.getAppDirectory()
                    + File.separator + "img_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

            File theFilePath = new File(mCameraFilePath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Below API 24 the camera gets a plain file Uri. From API 24 on, a file Uri passed in
            // an intent throws FileUriExposedException, so a MediaStore row holding this path is
            // inserted and its content Uri is passed instead.
            if (curApiVersion < 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(theFilePath));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, theFilePath.getAbsolutePath());
                final Uri tempUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            }

            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    private void initPopWindows() {
        // The popup is built once. It is created non-focusable, so the back key still reaches the
        // activity, where onKeyDown closes it.
        if (mPopWindows == null) {
            View popView = LayoutInflater.from(this).
                    inflate(R.layout.crime_choose_image_pop_windows, null);
            mPopWindows = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mPopWindows.setContentView(popView);

            mPopWindows.setOnDismissListener(new ChooseImageDismissListener(this));
            popView.setOnTouchListener(new ChooseImageTouchListener(this));
        }
    }

    final void checkNumShow() {
        int selectSize = mSelectImagePath.size();
        if (selectSize == 0) {
            mNumSelected.setVisibility(View.GONE);
        } else {
            mNumSelected.setVisibility(View.VISIBLE);
            mNumSelected.setText(String.valueOf(selectSize));
        }
    }

    private void showPopWindows() {
        // The group adapter and click listener are re-attached on every show, and the popup is
        // placed horizontally centred, 46 dp down in the window.
        mPopWindows.update();
        mTitleSign.setSelected(true);
        mPopWindows.showAtLocation((View) findViewById(R.id.main_view), Gravity.CENTER_HORIZONTAL,
                0, ScreenUtil.dpToPx(46.0F));
        ListView lv = (ListView) mPopWindows.getContentView().findViewById(R.id.list_view);
        lv.setAdapter(mGroupAdapter);
        lv.setOnItemClickListener(new ChooseImageGroupItemClickListener(this));
    }

    private void onChooseOk() {
        Intent intent = new Intent();
        // Returns the current list, which may be empty, and closes the picker.
        intent.putStringArrayListExtra(KEY_DATA, mSelectImagePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void abortWorker() {
        if (mWorkerListThread != null) {
            mGroupAbort = true;
            // Cleared here because an aborted workerRun skips its own reset of this flag.
            mGroupLoading = false;

            // Joins until the worker ends. If the join is interrupted while the worker itself is
            // not, it waits 10 ms and joins again; otherwise it stops waiting and drops the
            // reference.
            while (true) {
                try {
                    mWorkerListThread.join();
                } catch (InterruptedException ex) {
                    if (!mWorkerListThread.isInterrupted()) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                }
                mWorkerListThread = null;
                break;
            }

            // Lists are closed only after the join, so none is closed while the worker is still
            // creating them.
            clearGroupLists();
        }
    }

    private void clearGroupLists() {
        synchronized (mAllLists) {
            for (GalleryImageList list : mAllLists) {
                list.close();
            }
            mAllLists.clear();
        }
    }

    private void startWorkGroup() {
        mGroupLoading = true;
        updateGroupList();
        mWorkerListThread = new ChooseImageWorkerThread(this, "GalleryPicker Worker");
        mWorkerListThread.start();
    }

    /**
     * Builds the camera group, then, unless aborted in the meantime, the other bucket groups. Only
     * a full run clears mGroupLoading and posts the group update task; an aborted run posts
     * nothing.
     */
    final void workerRun() {

        ArrayList<ImageGroup> groups = new ArrayList<ImageGroup>();
        checkImageList(groups);
        if (!mGroupAbort) {
            checkBucketIds(groups);
            mGroupLoading = false;
            mHandler.post(new ChooseImageGroupUpdateTask(this));
        }

    }

    private void checkImageList(ArrayList<ImageGroup> groups) {
        int N = IMAGE_LIST_DATA.length;
        GalleryImageList[] list = new GalleryImageList[N];
        Context app = PelnoRaApp.getAppContext();

        for (int i = 0; i < N; ++i) {
            ImageListData data = IMAGE_LIST_DATA[i];
            // Checked before each list is created, so an abort stops before another list is
            // opened.
            if (mGroupAbort)
                break;
            list[i] = createImageList(data.inclusion, data.bucketId,
                    app.getContentResolver());
            ImageGroup group = new ImageGroup(data.type, data.bucketId,
                    PelnoRaApp.getAppContext().getString(data.nameResId), list[i]);
            groups.add(group);
            synchronized (mGroupLock) {
                newItems.add(group);
            }
            // Each group from this table is also sent through mHandler as MSG_LOAD_IMAGE, with the
            // group as the payload.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_IMAGE, group));
        }
    }

    private void checkBucketIds(ArrayList<ImageGroup> groups) {
        Context app = PelnoRaApp.getAppContext();
        // External-storage buckets are queried only when storage is present; the internal store is
        // always queried.
        boolean hasSdcard = AppInfo.hasStorage(false);
        ContentResolver resolver = app.getContentResolver();
        ArrayList<BucketSource> bucketSources =
                new ArrayList<BucketSource>();
        if (hasSdcard) {
            BucketSource sdcardBuckets =
                    new BucketQuery(resolver,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            2, null);
            bucketSources.add(sdcardBuckets);
        }
        BucketSource phoneBuckets = new BucketQuery(resolver,
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                2, null);
        bucketSources.add(phoneBuckets);

        for (int i = 0; i < bucketSources.size(); ++i) {
            BucketSource bucketList = bucketSources.get(i);
            // The ids are read into a map and the source is closed right away. Each group then
            // gets its own BucketQuery limited to that one bucket.
            HashMap<String,String> map = bucketList.getBucketIds();
            bucketList.close();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String id = entry.getKey();
                // Null ids and the camera bucket are skipped. An id found in both the external and
                // the internal store yields two groups.
                if (id != null && !id.equals(CAMERA_BUCKET)) {
                    if (mGroupAbort) {
                        return;
                    }

                    BucketQuery query = new BucketQuery(resolver,
                            bucketList.getBaseUri(),
                            2,
                            id);
                    ImageGroup group = new ImageGroup(
                            5,
                            id, entry.getValue(), query);
                    groups.add(group);
                    synchronized (mGroupLock) {
                        newItems.add(group);
                    }
                }
            }
        }
    }

    private GalleryImageList createImageList(int id, String bucket,
                                             ContentResolver resolver) {
        // Every list is registered in mAllLists so that clearGroupLists can close it later.
        GalleryImageList list =
                ImageManager.makeImageList(resolver, GalleryMediaType.ALL,
                        id, 2, bucket);
        synchronized (mAllLists) {
            mAllLists.add(list);
        }
        return list;
    }

    final void updateGroupList() {
        // The refresher is posted to mHandler to run 500 ms later.
        mHandler.postDelayed(new ChooseImageGroupRefresher(this), 500);
    }

    final void updateGroupListEnd() {
        // 加载完成后刷新
        mHandler.post(new ChooseImageGroupFlusher(this));
    }

    final void loadImages(ImageGroup group) {
        // Reselecting the group already shown does nothing. Otherwise the grid is cleared, any
        // running load is cancelled, a new ImageLoadThread starts, and a refresher is scheduled.
        if (mCurrentShowGroup != group) {
            mEmpty.setVisibility(View.GONE);
            mCurrentShowGroup = group;
            mImageAdapter.clear();
            mImagesLoading = true;

            if (mLoadImagesThread != null) {
                mLoadImagesThread.cancel();
            }
            mLoadImagesThread = new ImageLoadThread(this, group);
            mLoadImagesThread.start();
            updateImageList();
        }
    }

    final void updateImageList() {
        mHandler.postDelayed(new ChooseImageListRefresher(this), 500);
    }

    final void updateImageListEnd() {
        mHandler.post(new ChooseImageListFinisher(this));
    }

    final void checkImageListFinished() {
        // Shows the empty view when the finished load left the adapter with no items.
        mImagesLoading = false;
        if (mImageAdapter == null || mImageAdapter.getCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void requestAppPermissions() {
        int cameraResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // Only the camera permission is requested here; gotoCamera checks storage separately
        // through AppInfo.hasStorage.
        if ((cameraResult != PackageManager.PERMISSION_GRANTED)) {
            PermissionGen.with(this)
                    .addRequestCode(REQUEST_CODE_CAMERA)
                    .permissions(new String[] {
                            Manifest.permission.CAMERA
                    })
                    .request();
        }
    }

    @PermissionFail(requestCode = REQUEST_CODE_CAMERA)
    public void onPermissionFail() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Forwards to PermissionGen, which calls the method annotated for the matching request
        // code, here onPermissionFail on refusal.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, results);
    }
}
