package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.gallery.ImageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChooseImageActivityTest {

    /** The device's media store: images of the external volume, the internal one empty. */
    public static class MediaProvider extends ContentProvider {
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT,"
                    + " bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (!uri.getPath().startsWith("/external/images/media")) {
                return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
            }
            return db.query("images", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private static String cameraShot(File dir, String name, long taken) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("mime_type", "image/jpeg");
        values.put("bucket_id", ImageManager.DEFAULT_IMAGE);
        values.put("bucket_display_name", "Camera");
        values.put("datetaken", taken);
        MediaProvider.db.insert("images", null, values);
        return file.getPath();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void picksTwoCameraShotsAndBrowsesThemFullScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        String older = cameraShot(dir, "a.jpg", 1000L);
        String newer = cameraShot(dir, "b.jpg", 2000L);
        cameraShot(dir, "c.jpg", 500L);

        Intent intent = new Intent(app, ChooseImageActivity.class).putExtra("key_max_num", 3);
        ActivityController<ChooseImageActivity> controller =
                Robolectric.buildActivity(ChooseImageActivity.class, intent).setup();
        ChooseImageActivity picker = controller.get();
        GridView grid = (GridView) picker.findViewById(R.id.grid_view);
        idleUntil(() -> grid.getAdapter().getCount() == 3);

        // newest first: b, a, c
        for (int position : new int[]{0, 1}) {
            View cell = grid.getAdapter().getView(position, null, grid);
            grid.performItemClick(cell, position, position);
        }
        picker.findViewById(R.id.crime_choose_image_ok).performClick();

        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> paths = result.getStringArrayListExtra(ChooseImageActivity.KEY_DATA);
        assertEquals(2, paths.size());
        assertEquals(newer, paths.get(0));
        assertEquals(older, paths.get(1));

        ImageBrowserActivity.start(picker, paths, 1, null);
        Intent browse = shadowOf(picker).getNextStartedActivity();
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, browse).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) browser.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(pager.findViewById(R.id.new_image));
    }
}
