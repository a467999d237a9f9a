package com.pelnora.mobile110.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelnora.mobile110.fragment.CouponAddFragment;
import com.pelnora.mobile110.viewmodel.CouponAddViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentCouponAddBindingTest {

    /** The redeem code is bound both ways: set in the view model it shows, typed in the field it is set. */
    @Test
    public void redeemCodeIsBoundBothWays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CouponAddFragment.CouponAddDialogLauncher.show(activity);
        activity.getFragmentManager().executePendingTransactions();
        CouponAddFragment fragment = (CouponAddFragment) activity.getFragmentManager().getFragments().get(0);
        FragmentCouponAddBinding binding = fragment.getBinding();
        CouponAddViewModel viewModel = fragment.getViewModel();

        viewModel.getCode().set("GIFT2018");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GIFT2018", binding.couponEdittext.getText().toString());

        binding.couponEdittext.setText("PP1234");
        assertEquals("PP1234", viewModel.getCode().get());
    }
}
