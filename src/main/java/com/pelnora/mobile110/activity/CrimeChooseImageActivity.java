/*
 * Lets the user pick up to maxCount local images, or take one with the camera, and returns the
 * chosen paths under KEY_DATA. onCreate copies the caller's selection, builds the grid and bucket
 * popup, then startWorker launches a WorkerThread. loadBuckets queries the preset camera bucket
 * and then each device bucket, adding buckets to the shared list under bucketLock and keeping
 * every opened ImageCursor in loaders. Results reach the UI through handler, and switchBucket
 * empties the grid and starts a BucketLoader for the chosen bucket. onDestroy cancels that loader,
 * raises cancelled so the loading loops stop, waits for the thread and closes all cursors.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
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
import com.pelnora.util.FileUtils;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.AppInfo;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.gallery.BucketSource;
import com.pelnora.mobile110.gallery.ImageCursor;
import com.pelnora.mobile110.gallery.ImageItem;
import com.pelnora.mobile110.gallery.ImageManager;
import com.pelnora.mobile110.gallery.MediaStoreSource;
import com.pelnora.mobile110.gallery.MediaType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Crime选择本地图片页面，此界面会提供相册浏览，相机拍照和预览功能
 */
public class CrimeChooseImageActivity extends TActivity implements View.OnClickListener {
    // 预设的相册
    private static final BucketSpec[] presetBuckets = {
            new BucketSpec(2, 1, ImageManager.CAMERA_BUCKET_ID, R.string.gallery_camera_bucket_name)
    };

    // 相机文件的bucket名称
    private static final String bucketName = ImageManager.CAMERA_BUCKET_ID;

    /**
     * Intent extra for the list of selected paths. It is read in onCreate and written back by
     * finishWithResult.
     */
    public static final String KEY_DATA = "key_data";

    /**
     * Intent extra for the selection limit; onCreate uses 4 when it is absent.
     */
    public static final String KEY_MAX_NUM = "key_max_num";

    private GridView gridView;

    // Title默认会显示当前选中的Bucket
    TextView titleView;

    // Title末尾的箭头，在popup时改变状态
    View titleSignView;

    // Bucket浏览弹出界面
    PopupWindow popupWindow;

    // 弹出界面的Bucket列表Adapter
    PopupBucketAdapter popupAdapter;

    // 底部选中图片个数与展示图片按钮
    private TextView selectedCountView;

    // 当前桶
    Bucket currentBucket;

    // 后台加载线程
    private BucketLoader bucketLoader;

    // 图片列表Adapter，每次设置一个新的bucket，adapter中的内容全被清空
    ImageGridAdapter imageAdapter;

    // 调用界面已经选中的列表
    ArrayList<String> selectedPaths;

    // 可选图片的最大张数
    int maxCount;

    // 图片加载配置
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.crime_choose_image_default).cacheOnDisk(true)
            .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
            .build();

    // 后台加载标志
    boolean loading = false;

    // 同步锁，修改bucket列表时需要
    Object bucketLock = new Object();

    // 加载线程
    private Thread workerThread = null;

    // 中断标志
    private volatile boolean cancelled = false;

    // 保存所有查询到的Cursor
    private ArrayList<ImageCursor> loaders = new ArrayList<ImageCursor>();

    // 保存加载到的bucket列表
    ArrayList<Bucket> buckets = new ArrayList<Bucket>();

    // 切换图片的bucket时并不会加loading闪烁，切换时，若当前数据为空，不会显示空消息，而是显示loading
    boolean switching = false;

    Object listLock = new Object();

    ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();

    private Handler handler = new ImageHandler(this);

    // 生成一个ImageCursor后，即放进cursor列表中
    private ImageCursor queryImages(int filterType, String album, ContentResolver resolver) {
        // Every query is recorded in loaders so releaseLoaders can close it later, even one that
        // never becomes a bucket because it is empty.
        ImageCursor cursor = ImageManager.createImageList(resolver, MediaType.ALL, filterType, 2, album);

        // Locked because releaseLoaders iterates and clears the same list.
        synchronized (loaders) {
            loaders.add(cursor);
        }

        return cursor;
    }

    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    final void updateSelectedCount() {
        // With 0 selected the badge is hidden; with 3 it shows "3".
        int total = selectedPaths.size();

        if (total == 0) {
            selectedCountView.setVisibility(View.GONE);
        } else {
            selectedCountView.setVisibility(View.VISIBLE);
            selectedCountView.setText(String.valueOf(total));
        }
    }

    /**
     * 界面开始入口
     */
    public static void start(Activity context, ArrayList<String> paths, int maxNum, int requestCode) {
        Intent intent = new Intent();
        // A null list is simply left out of the intent, and onCreate then starts from an empty
        // selection.
        if (paths != null) {
            intent.putStringArrayListExtra(KEY_DATA, paths);
        }

        intent.putExtra(KEY_MAX_NUM, maxNum);
        intent.setClass(context, CrimeChooseImageActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 更换当前选中的bucket,将图片清空并重新加载
     */
    private void switchBucket(Bucket newBucket) {
        // Choosing the bucket already shown does nothing, so no reload happens.
        if (currentBucket != newBucket) {
            currentBucket = newBucket;
            imageAdapter.clear();

            switching = true;
            // The previous loader is cancelled before the field is replaced, so onDestroy only
            // ever has one loader to cancel.
            if (bucketLoader != null) {
                bucketLoader.cancel();
            }

            bucketLoader = new BucketLoader(this, newBucket);
            bucketLoader.start();

            // The grid refresh is posted 500 ms later rather than right away.
            refreshGridDelayed();
        }
    }

    private void loadPresetBuckets(ArrayList<Bucket> albums) {
        int length = presetBuckets.length;
        ImageCursor[] cursors = new ImageCursor[length];
        ContentResolver contentResolver = PelnoRaApp.getInstance().getContentResolver();

        // 遍历查询所有预设的相册
        for (int i = 0; i < length; i++) {
            BucketSpec spec = presetBuckets[i];
            // cancelled is checked only between queries; a query already running finishes first.
            if (cancelled) {
                break;
            } else {
                cursors[i] = queryImages(spec.filter, spec.bucketId, contentResolver);

                // 可能返回为空
                if (cursors[i].isEmpty()) {
                    continue;
                }

                // 与前面第3个相册图片数相同时不加入
                if (i >= 3 && cursors[i].getCount() == cursors[i - 3].getCount()) {
                    continue;
                }

                Bucket camera = new Bucket(spec.bucketType, spec.bucketId, PelnoRaApp.getInstance().getString(
                        spec.nameResId), cursors[i]);

                // Each bucket goes to the caller's local list and, under bucketLock, to the shared
                // buckets list.
                albums.add(camera);
                synchronized (bucketLock) {
                    this.buckets.add(camera);
                }

                // 将加载结果交给UI处理
                handler.sendMessage(handler.obtainMessage(101, camera));
            }
        }
    }

    /**
     * 关闭界面并保留选中结果
     */
    private void finishWithResult() {
        Intent data = new Intent();
        // The result carries the full selection, including any paths the caller passed in.
        data.putStringArrayListExtra(KEY_DATA, selectedPaths);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void loadDeviceBuckets(ArrayList<Bucket> albums) {
        Context context = PelnoRaApp.getInstance();
        // External storage is queried only when AppInfo.hasStorage(false) is true; internal
        // storage is always queried.
        boolean sdcardMounted = AppInfo.hasStorage(false);
        ContentResolver contentResolver = context.getContentResolver();
        ArrayList<BucketSource> sourceList = new ArrayList<BucketSource>();

        if (sdcardMounted) {
            sourceList.add(new MediaStoreSource(contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2, null));
        }

        sourceList.add(new MediaStoreSource(contentResolver, MediaStore.Images.Media.INTERNAL_CONTENT_URI, 2,
                null));

        for (int i = 0; i < sourceList.size(); i++) {
            BucketSource dataSource = sourceList.get(i);
            // The map's keys serve as bucket ids and its values as display names. The listing
            // source is closed right away, and each bucket gets its own MediaStoreSource on the
            // same base URI.
            HashMap<String, String> directories = dataSource.getBucketIds();
            dataSource.close();

            for (Map.Entry<String, String> entry : directories.entrySet()) {
                String key = entry.getKey();
                // Null ids are skipped, and so is the camera bucket id, because the preset pass
                // already covers it.
                if (key == null || key.equals(bucketName)) {
                    // 预设中已包含了
                    continue;
                }

                // A cancel ends the whole device pass, not just this source.
                if (cancelled) {
                    return;
                } else {
                    MediaStoreSource mediaStoreSource = new MediaStoreSource(contentResolver,
                            dataSource.getBaseUri(), 2, key);
                    Bucket misc = new Bucket(5, key, entry.getValue(),
                            mediaStoreSource);

                    // 空目录也会加入
                    albums.add(misc);

                    synchronized (bucketLock) {
                        this.buckets.add(misc);
                    }
                }
            }
        }
    }

    // 跳转到拍摄界面
    private void openCamera() {
        // Reaching the limit exactly blocks the camera. With the default 4 and 4 paths chosen,
        // only the toast appears.
        if (selectedPaths.size() == maxCount) {
            showToast(R.string.crime_choose_image_max);
            return;
        }

        if (!AppInfo.hasStorage(true)) {
            showToast(R.string.toast_no_sdcard_for_camera);
            return;
        }

        // The path is kept in a field because the camera writes to it and onActivityResult adds it
        // after returning. The millisecond timestamp gives each shot its own img_<millis>.jpg
        // name.
        cameraImagePath = FileUtils.getAppDirectory() + File.separator
                + "img_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

        Uri output = Uri.fromFile(new File(cameraImagePath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);

        // 启动拍摄
        startActivityForResult(intent, 100);
    }

    private void ensurePopup() {
        // Built only once; later calls reuse the same window.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.crime_choose_image_pop_windows, null);
            // The last argument makes the popup non-focusable, so the back key reaches onKeyDown,
            // which dismisses it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setContentView(view);
            popupWindow.setOnDismissListener(new PopupDismissListener(this));
            view.setOnTouchListener(new PopupTouchListener(this));
        }
    }

    private void showBucketPopup() {
        // The popup is placed centred horizontally, 46 dp from the top of main_view. Its list
        // adapter and item listener are set again on every show.
        popupWindow.update();
        titleSignView.setSelected(true);
        popupWindow.showAtLocation(findViewById(R.id.main_view),
                Gravity.CENTER_HORIZONTAL, 0, ScreenUtil.dpToPx(46.0F));
        ListView listView = (ListView) popupWindow.getContentView().findViewById(R.id.list_view);
        listView.setAdapter(popupAdapter);
        listView.setOnItemClickListener(new PopupItemClickListener(this));
    }

    final void showLoadingDelayed() {
        handler.postDelayed(new ShowLoadingRunnable(this), 500);
    }

    final void showLoading() {
        handler.post(new ShowLoadingNow(this));
    }

    final void refreshGridDelayed() {
        handler.postDelayed(new RefreshGridRunnable(this), 500);
    }

    final void refreshGrid() {
        handler.post(new RefreshGridNow(this));
    }

    final void checkEmptyState() {
        switching = false;
        // A null or empty adapter counts as empty, and switching is cleared either way.
        if (imageAdapter == null || imageAdapter.getCount() == 0) {
            showToast(R.string.user_no_image);
        }
    }

    private void startWorker() {
        // loading is set and a delayed loading indicator is scheduled before the thread starts.
        loading = true;
        showLoadingDelayed();

        workerThread = new WorkerThread(this, "GalleryPicker Worker");
        workerThread.start();
    }

    final void loadBuckets() {
        ArrayList<Bucket> albums = new ArrayList<Bucket>();
        // Presets load first, so the camera bucket precedes device buckets in buckets. A cancel
        // after the preset pass skips the device pass and the done post.
        loadPresetBuckets(albums);
        if (cancelled) {
            return;
        } else {
            loadDeviceBuckets(albums);
            loading = false;
            handler.post(new LoadDoneRunnable(this));
        }
    }

    private void stopWorker() {
        if (workerThread != null) {
            // cancelled is raised before the join, so the loops in loadPresetBuckets and
            // loadDeviceBuckets stop at their next check instead of running to the end.
            cancelled = true;
            loading = false;

            // The join is retried when interrupted, after a 10 ms sleep. Waiting stops only when
            // the worker thread's own interrupt flag is set.
            while (true) {
                try {
                    workerThread.join();
                    break;
                } catch (InterruptedException ex) {
                    if (!workerThread.isInterrupted()) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException exx) {
                            exx.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }
            }

            // Cursors are closed only after the wait, including empty ones that never became
            // buckets.
            workerThread = null;

            // 释放游标
            releaseLoaders();
        }
    }

    private void releaseLoaders() {
        synchronized (loaders) {
            for (ImageCursor cursor : loaders) {
                cursor.close();
            }
            loaders.clear();
        }
    }

    private String cameraImagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回结果
        if (requestCode == 100 && RESULT_OK == resultCode) {
            // The new shot is appended and the result returned at once. The media scan then lets
            // other apps index the file.
            selectedPaths.add(cameraImagePath);
            finishWithResult();
            MediaScannerConnection.scanFile(this, new String[] {
                    cameraImagePath
            }, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.title_text:
                showBucketPopup();
                break;
            case R.id.crime_choose_image_to_camera:
                openCamera();
                break;
            case R.id.crime_choose_image_ok:
                finishWithResult();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path, so a capture still resolves if this activity was
        // recreated while the camera was open.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("camera_image_path");
        }

        // 获取启动该界面的Intent
        Intent intent = getIntent();
        // The caller's list is copied into a fresh list, so appends here do not touch the caller's
        // object.
        selectedPaths = new ArrayList<String>();
        ArrayList<String> selected = intent.getStringArrayListExtra(KEY_DATA);
        if (selected != null) {
            selectedPaths.addAll(selected);
        }

        maxCount = intent.getIntExtra(KEY_MAX_NUM, 4);

        setContentLayout(R.layout.activity_crime_choose_image);

        gridView = (GridView) findViewById(R.id.grid_view);
        imageAdapter = new ImageGridAdapter(this);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(itemClickListener);

        titleSignView = findViewById(R.id.title_sign);

        titleView = (TextView) findViewById(R.id.title_text);
        // The title starts on the camera bucket name because that is the first preset loaded.
        titleView.setText(R.string.gallery_camera_bucket_name);

        findViewById(R.id.crime_choose_image_ok).setOnClickListener(this);
        findViewById(R.id.crime_choose_image_to_camera).setOnClickListener(this);

        selectedCountView = (TextView) findViewById(R.id.crime_choose_image_num);
        findViewById(R.id.title_text).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        popupAdapter = new PopupBucketAdapter(this);
        // The popup is created up front so showBucketPopup can update and show it without a null
        // check.
        ensurePopup();
        updateSelectedCount();

        // 启动加载
        startWorker();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_image_path", cameraImagePath);
    }

    @Override
    protected void onDestroy() {
        // The bucket loader and the worker are both stopped before the base class is torn down.
        if (bucketLoader != null) {
            bucketLoader.cancel();
        }

        stopWorker();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup is open, back only closes it; otherwise normal handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
            // 处理 Popup的返回事件
            popupWindow.dismiss();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
