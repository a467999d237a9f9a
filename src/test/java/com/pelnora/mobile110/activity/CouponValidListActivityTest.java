package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;

import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pelnora.mobile110.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H1: my usable coupons; a wrong redeem code gets the server's error, a right one adds a coupon. */
@RunWith(RobolectricTestRunner.class)
public class CouponValidListActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void listsCouponsAndRedeemsACode() {
        app.logIn("13800000092");
        CouponValidListActivity coupons = Robolectric.buildActivity(CouponValidListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.coupon_list);
        // two usable coupons and the closing row
        await(() -> list.getAdapter().getItemCount() == 3);

        View dialog = openAddDialog(coupons);
        ((EditText) dialog.findViewById(R.id.coupon_edittext)).setText("NOSUCHCODE");
        dialog.findViewById(R.id.coupon_submit).performClick();
        await(() -> "兑换码无效或已使用".equals(toast()));

        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.coupon_edittext)).setText("PN2026A");
        dialog.findViewById(R.id.coupon_submit).performClick();
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("兑换成功", toast());
    }

    private static View openAddDialog(CouponValidListActivity coupons) {
        coupons.findViewById(R.id.coupon_add).performClick();
        coupons.getFragmentManager().executePendingTransactions();
        for (android.app.Fragment fragment : coupons.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no dialog");
    }
}
