package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.GuideMoreFragment;
import com.pelnora.mobile110.fragment.GuideResultFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** G4: the guides by theme, a work theme chosen, a department chosen in its tab, then words searched within it. */
@RunWith(RobolectricTestRunner.class)
public class GovGuideActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    private static RecyclerView list(GovGuideActivty guide, int id) {
        return (RecyclerView) guide.findViewById(id);
    }

    private static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void browsesThemesFiltersByDepartmentAndSearches() {
        GovGuideActivty guide = Robolectric.buildActivity(GovGuideActivty.class).setup().get();
        // first page of themes, each a title row and its guides two by two
        RecyclerView themes = list(guide, R.id.guide_business_recyclerview);
        await(() -> themes.getAdapter().getItemCount() > 0);
        RecyclerView results = (RecyclerView) guide.getFragmentManager().findFragmentByTag(GuideResultFragment.GuideResultCompanion.getTAG())
                .getView().findViewById(R.id.guide_more_recycler_view);

        // a work theme as the app names it (交通管理, below the targets' row), then the same again: none
        guide.getBinding().guideTabMore.performClick();
        RecyclerView more = (RecyclerView) guide.getFragmentManager().findFragmentByTag(GuideMoreFragment.GuideMoreCompanion.getTAG()).getView();
        tapRow(more, 3);
        await(() -> guide.getViewModel() != null && results.getAdapter().getItemCount() == 2);
        guide.getBinding().guideTabMore.performClick();
        tapRow(more, 3);

        guide.getBinding().guideTabDepartment.performClick();
        RecyclerView departments = list(guide, R.id.guide_department_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> departments.getAdapter().getItemCount() == 8);
        tapRow(departments, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("户政管理处", guide.getBinding().guideTabDepartment.getText().toString());

        await(() -> guide.getViewModel() != null && results.getAdapter().getItemCount() == 3);

        ((EditText) guide.findViewById(R.id.guide_search)).setText(" 入户 ");
        await(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("入户", guide.getLastQuery());
        tapRow(results, 0);
        assertEquals("新生儿入户", ((TextView) results.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.service_name)).getText().toString());
        Intent detail = shadowOf(guide).getNextStartedActivity();
        assertEquals(GuideDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1005", detail.getStringExtra("guideid"));
    }
}
