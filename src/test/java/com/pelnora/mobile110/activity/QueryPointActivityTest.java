package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 驾照查分: the licence number and archive number give the licence's points and their details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class QueryPointActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900006666");
    }

    @Test
    public void queriesALicenceAndShowsItsPoints() {
        QueryPointActivity activity = Robolectric.buildActivity(QueryPointActivity.class).setup().get();
        // no licence yet: the query form
        AccountTestSupport.await(() -> activity.findViewById(R.id.license_btn_ok) != null);
        ((EditText) activity.findViewById(R.id.license_number)).setText("330203198506120011");
        ((EditText) activity.findViewById(R.id.license_da)).setText("330200999999");
        activity.findViewById(R.id.license_btn_ok).performClick();
        AccountTestSupport.await(() -> "驾驶证号或档案编号有误，请核对后重新输入".equals(AccountTestSupport.toast()));

        ((EditText) activity.findViewById(R.id.license_da)).setText("330200123456");
        activity.findViewById(R.id.license_btn_ok).performClick();
        Intent[] detail = {null};
        AccountTestSupport.await(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(LicensePointDetailActivity.class.getName())) {
                    detail[0] = next;
                }
            }
            return detail[0] != null;
        });
        LicenseDetailBean bean = detail[0].getParcelableExtra("license_detail_bean");
        assertEquals("张晓明", bean.info.xm);
        assertEquals(7, bean.info.syjf);

        LicensePointDetailActivity points = Robolectric.buildActivity(LicensePointDetailActivity.class, detail[0]).setup().get();
        RecyclerView list = (RecyclerView) findRecycler(points.getWindow().getDecorView());
        assertNotNull(list);
        // the header and the two deductions
        assertEquals(3, list.getAdapter().getItemCount());
    }

    private static android.view.View findRecycler(android.view.View v) {
        if (v instanceof RecyclerView) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
