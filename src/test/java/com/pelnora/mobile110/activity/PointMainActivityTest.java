package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelnora.mobile110.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H2: my points with their tasks, the lottery page, then the records behind them. */
@RunWith(RobolectricTestRunner.class)
public class PointMainActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void showsPointsTasksAndRecords() {
        app.logIn("13800000095");
        PointMainActivity points = Robolectric.buildActivity(PointMainActivity.class).setup().get();
        await(() -> ((RecyclerView) points.findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView list = (RecyclerView) points.findViewById(R.id.recycler_view);
        // the header and two tasks
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("40", ((TextView) list.getChildAt(0).findViewById(R.id.point_total)).getText().toString());

        list.getChildAt(0).findViewById(R.id.point_lottery).performClick();
        WebActivity lottery = AccountTestSupport.next(points, WebActivity.class).get();
        assertTrue(AccountTestSupport.loadedPage(lottery).contains("积分抽奖"));

        list.getChildAt(0).findViewById(R.id.point_records).performClick();
        PointRecordsActivity records = AccountTestSupport.next(points, PointRecordsActivity.class).get();
        RecyclerView recordList = (RecyclerView) records.findViewById(R.id.recycler_view);
        await(() -> recordList.getAdapter().getItemCount() == 3);
    }
}
