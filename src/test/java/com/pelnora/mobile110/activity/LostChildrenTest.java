package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnora.mobile110.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Lost children: the list, a child's detail, and a clue with a photo reported for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LostChildrenTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The list from the server, a row opened: its detail with the report's photos. */
    @Test
    public void browsesTheListAndOpensAChild() {
        ActivityController<LostChildrenListActivity> list =
                Robolectric.buildActivity(LostChildrenListActivity.class).setup();
        LostChildrenListActivity screen = list.get();
        AccountTestSupport.await(() -> screen.children.size() == 3);
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("小明", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("5岁", ((TextView) first.findViewById(R.id.age)).getText().toString());

        // the library's list has its pull header at row 0: the first child is row 1
        rows.performItemClick(first, 1, 1);
        LostChildrenDetailActivity detail = AccountTestSupport.next(screen, LostChildrenDetailActivity.class).get();
        AccountTestSupport.await(() -> detail.extraInfo != null);
        assertEquals("身穿红色羽绒服，蓝色牛仔裤，说宁波话", detail.extraInfo);
        assertEquals(2, detail.imageUrls.size());
        ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_button).getVisibility());
    }

    /** A clue with a photo for a child: uploaded, reported, then shown in the child's clue list. */
    @Test
    public void reportsAClueWithAPhoto() throws Exception {
        support.logIn("13800001401");
        // as a push for the child (type 0) opens it
        LostChildrenDetailActivity.start(support.context, "102", 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LostChildrenDetailActivity detail =
                Robolectric.buildActivity(LostChildrenDetailActivity.class, open).setup().get();
        AccountTestSupport.await(() -> "朵朵".equals(detail.childName));

        detail.findViewById(R.id.bottom_button).performClick();
        Intent reportIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ActivityController<LostChildrenClueReportActivity> controller =
                AccountTestSupport.next(detail, LostChildrenClueReportActivity.class);
        LostChildrenClueReportActivity report = controller.get();
        View submit = report.findViewById(R.id.bottom_button);
        ((EditText) report.findViewById(R.id.city)).setText("宁波市");
        ((EditText) report.findViewById(R.id.address)).setText("中山东路");
        ((EditText) report.findViewById(R.id.extra_info)).setText("在公交站看到一个扎辫子的小女孩");
        assertEquals("15/200", ((TextView) report.findViewById(R.id.extra_count)).getText().toString());
        // a clue needs a photo
        assertFalse(submit.isEnabled());

        report.findViewById(R.id.image_1).performClick();
        Intent pick = shadowOf(report).getNextStartedActivity();
        assertEquals(ChooseImageActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("girl.jpg"));
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ChooseImageActivity.KEY_DATA, photos));
        assertTrue(submit.isEnabled());

        submit.performClick();
        // the SMS to 110 goes at once
        Intent sms = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        AccountTestSupport.await(() -> report.findViewById(R.id.mask_view).getVisibility() == View.VISIBLE);
        report.findViewById(R.id.mask_view).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        assertTrue(report.isFinishing());

        shadowOf(detail).receiveResult(reportIntent, Activity.RESULT_OK, new Intent());
        AccountTestSupport.await(() -> detail.clues.size() == 1);
        JSONObject clue = detail.clues.get(0);
        assertEquals("宁波市中山东路", clue.optString("report_loc"));
        assertEquals(1, detail.splitFiles(clue.optString("files")).length);
        ListView rows = ((PullToRefreshListView) detail.findViewById(R.id.list_view)).getRefreshableView();
        // the detail header, then the clue
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("在公交站看到一个扎辫子的小女孩", ((TextView) row.findViewById(R.id.extra_info)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_0).getVisibility());
    }

    /**
     * The reporter's own child is marked in the list; its detail offers withdrawing instead of a
     * clue. Withdrawn, the list no longer has it, and its detail shows it found and closes.
     */
    @Test
    public void ownerWithdrawsTheirReport() throws Exception {
        String token = support.logIn("13800001403");
        // a report of the user's own, made as the publishing screen would send it
        java.net.HttpURLConnection post = (java.net.HttpURLConnection)
                new java.net.URL(support.server.baseUrl() + "lost/child/report").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("token", token);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(("name=" + java.net.URLEncoder.encode("小雨", "UTF-8")
                + "&sex=1&age=6&time=2026-12-15&location=" + java.net.URLEncoder.encode("宁波南站", "UTF-8"))
                .getBytes("UTF-8"));
        assertEquals(200, post.getResponseCode());

        LostChildrenListActivity screen = Robolectric.buildActivity(LostChildrenListActivity.class).setup().get();
        AccountTestSupport.await(() -> screen.children.size() == 4);
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        View mine = rows.getAdapter().getView(0, null, rows);
        assertEquals("小雨", ((TextView) mine.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.image_my).getVisibility());
        String lostId = screen.children.get(0).optString("lost_id");

        rows.performItemClick(mine, 1, 1);
        Intent opened = shadowOf(screen).peekNextStartedActivityForResult().intent;
        LostChildrenDetailActivity detail = AccountTestSupport.next(screen, LostChildrenDetailActivity.class).get();
        AccountTestSupport.await(() -> detail.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_button).getVisibility());
        detail.findViewById(R.id.btn_delete).performClick();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, null);
        AccountTestSupport.await(() -> screen.children.size() == 3);

        // the withdrawn report: found, and the screen closes once the message is read
        LostChildrenDetailActivity.start(support.context, lostId, 0);
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LostChildrenDetailActivity gone = Robolectric.buildActivity(LostChildrenDetailActivity.class, again).setup().get();
        AccountTestSupport.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, gone.findViewById(R.id.found_mark).getVisibility());
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(gone::isFinishing);
    }

    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
