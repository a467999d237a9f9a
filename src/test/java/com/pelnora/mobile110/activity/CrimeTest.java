package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.adapter.CrimeListRowData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The wanted list: filtered, a warrant opened, a sighting with images sent and then shown among
 * the user's clues for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrimeTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        support.logIn("13800001402");
    }

    private static ListView rows(Activity list) {
        return ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
    }

    private static CrimeListRowData row(ListView rows, int position) {
        return (CrimeListRowData) rows.getAdapter().getView(position, null, rows).getTag();
    }

    /** The rank filter narrows the list to the second-rank warrant, which opens its detail. */
    @Test
    public void filtersTheListByRankAndOpensAWarrant() {
        CrimeListActivity list = Robolectric.buildActivity(CrimeListActivity.class).setup().get();
        ListView rows = rows(list);
        AccountTestSupport.await(() -> rows.getAdapter().getCount() == 4);

        list.findViewById(R.id.crime_filter_layout_3).performClick();
        Intent filter = shadowOf(list).peekNextStartedActivityForResult().intent;
        CrimeFilterActivity levels = AccountTestSupport.next(list, CrimeFilterActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("通缉级别", ((TextView) levels.findViewById(R.id.title_text)).getText().toString());
        ListView options = (ListView) levels.findViewById(R.id.list_view);
        options.performItemClick(options.getAdapter().getView(2, null, options), 2, 2);
        assertTrue(levels.isFinishing());
        shadowOf(list).receiveResult(filter, shadowOf(levels).getResultCode(), shadowOf(levels).getResultIntent());

        AccountTestSupport.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("二级", ((TextView) list.findViewById(R.id.crime_filter_text_3)).getText().toString());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("李某", ((CrimeListRowData) first.getTag()).crime.target_name);

        rows.performItemClick(first, 0, 0);
        CrimeDetailActivity detail = AccountTestSupport.next(list, CrimeDetailActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李某", ((TextView) detail.findViewById(R.id.crime_detail_name)).getText().toString());
        assertEquals("案件编号:A33021220260002",
                ((TextView) detail.findViewById(R.id.crime_detail_wanted_num)).getText().toString());
    }

    /** The census filter's city list (by letter) narrows the list to the warrants born there. */
    @Test
    public void filtersTheListByCensusPlace() {
        CrimeListActivity list = Robolectric.buildActivity(CrimeListActivity.class).setup().get();
        ListView rows = rows(list);
        AccountTestSupport.await(() -> rows.getAdapter().getCount() == 4);

        list.findViewById(R.id.crime_filter_layout_1).performClick();
        Intent filter = shadowOf(list).peekNextStartedActivityForResult().intent;
        CrimeFilterActivity census = AccountTestSupport.next(list, CrimeFilterActivity.class).get();
        ListView cities = (ListView) census.findViewById(R.id.city_list);
        // the "all" row, then the letters' headers and cities
        AccountTestSupport.await(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 1);
        View wenzhou = null;
        int position = -1;
        for (int i = 1; i < cities.getAdapter().getCount() && wenzhou == null; i++) {
            View row = cities.getAdapter().getView(i, null, cities);
            TextView name = (TextView) row.findViewById(R.id.text);
            if (row.getTag() != null && !(row.getTag() instanceof TextView) && "温州".equals(name.getText().toString())) {
                wenzhou = row;
                position = i;
            }
        }
        cities.performItemClick(wenzhou, position, position);
        assertTrue(census.isFinishing());
        shadowOf(list).receiveResult(filter, shadowOf(census).getResultCode(), shadowOf(census).getResultIntent());

        AccountTestSupport.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("温州", ((TextView) list.findViewById(R.id.crime_filter_text_1)).getText().toString());
        assertEquals("李某", row(rows, 0).crime.target_name);
    }

    /** A sighting needs its text; sent with two images, it shows under the warrant as the user's. */
    @Test
    public void submitsASightingWithImages() throws Exception {
        CrimeListActivity list = Robolectric.buildActivity(CrimeListActivity.class).setup().get();
        ListView rows = rows(list);
        AccountTestSupport.await(() -> rows.getAdapter().getCount() == 4);
        CrimeDetailActivity.start(list, row(rows, 0).crime, false);
        CrimeDetailActivity detail = AccountTestSupport.next(list, CrimeDetailActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();

        detail.findViewById(R.id.choose_destination_start_btn).performClick();
        CrimeSubmitActivity submit = AccountTestSupport.next(detail, CrimeSubmitActivity.class).get();
        submit.findViewById(R.id.bottom_button).performClick();
        assertEquals("请填写线索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) submit.findViewById(R.id.crime_submit_text)).setText("今天下午在火车站南广场见到此人");
        View addSlot = ((android.view.ViewGroup) submit.findViewById(R.id.crime_submit_image_panel))
                .getChildAt(0).findViewById(R.id.image);
        addSlot.performClick();
        Intent pick = shadowOf(submit).getNextStartedActivity();
        assertEquals(ChooseImageActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("a.jpg"));
        photos.add(photo("b.jpg"));
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ChooseImageActivity.KEY_DATA, photos));
        assertEquals(2, submit.imagePaths.size());

        submit.findViewById(R.id.bottom_button).performClick();
        AccountTestSupport.await(submit::isFinishing);
        assertEquals("线索已提交，感谢您的协助", ShadowToast.getTextOfLatestToast());

        // the list again: the warrant is now one the user reported on, and opens their clues
        list.reload();
        AccountTestSupport.await(() -> rows.getAdapter().getCount() == 4 && row(rows, 0).crime.hasReport());
        View first = rows.getAdapter().getView(0, null, rows);
        rows.performItemClick(first, 0, 0);
        CrimeDetailActivity clues = AccountTestSupport.next(list, CrimeDetailActivity.class).get();
        AccountTestSupport.await(() -> clues.findViewById(R.id.list_view) != null
                && ((ListView) clues.findViewById(R.id.list_view)).getAdapter() != null);
        ListView clueRows = (ListView) clues.findViewById(R.id.list_view);
        // the warrant's header, then the sighting
        assertEquals(2, clueRows.getAdapter().getCount());
        View sighting = clueRows.getAdapter().getView(1, null, clueRows);
        assertEquals("今天下午在火车站南广场见到此人",
                ((TextView) sighting.findViewById(R.id.my_clue_item_text)).getText().toString());
        assertEquals(View.VISIBLE, sighting.findViewById(R.id.my_clue_item_image_2).getVisibility());

        // another sighting while the clue page is open: it reloads with both
        CrimeSubmitActivity.start(clues, row(rows, 0).crime.id);
        CrimeSubmitActivity second = AccountTestSupport.next(clues, CrimeSubmitActivity.class).get();
        ((EditText) second.findViewById(R.id.crime_submit_text)).setText("傍晚又在公交总站出现");
        second.findViewById(R.id.bottom_button).performClick();
        AccountTestSupport.await(() -> second.isFinishing()
                && ((ListView) clues.findViewById(R.id.list_view)).getAdapter().getCount() == 3);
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
