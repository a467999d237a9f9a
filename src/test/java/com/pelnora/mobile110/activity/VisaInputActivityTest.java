package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.VisaInputViewModel;
import com.pelnora.mobile110.viewmodel.VisaPostViewModel;
import com.pelnora.mobile110.viewmodel.VisaResultViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** G3: a pass checked, a pass whose record offers Macau, a Macau trip alone by post to a window, the receipt billing that one. */
@RunWith(RobolectricTestRunner.class)
public class VisaInputActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void appliesForAnEndorsementByPost() {
        app.logIn("13800000133");
        VisaInputActivity input = Robolectric.buildActivity(VisaInputActivity.class).setup().get();
        VisaInputViewModel vm = input.getViewModel();
        vm.passno.set("C10000001");
        vm.cond.set("33010219900101123X");
        vm.onNextStep();
        await(() -> shadowOf(input).peekNextStartedActivity() != null);

        VisaPostActivity post = AccountTestSupport.next(input, VisaPostActivity.class).get();
        VisaPostViewModel form = post.getViewModel();
        assertEquals("张三", form.name.get());
        await(() -> "杭州市公安局出入境管理局".equals(form.winName.get()));
        assertTrue(form.showMacau.get());
        // the pass is valid for 900 more days (at least 397), so every Hong Kong choice is open;
        // the second tap takes it back
        form.onSelectHK(2, false);
        assertEquals(2, form.hk.get());
        form.onSelectHK(2, false);
        form.onSelectMacau(0, true);
        form.onSelectEms(1);
        form.onCommit();
        await(() -> shadowOf(post).peekNextStartedActivity() != null);

        VisaResultActivity result = AccountTestSupport.next(post, VisaResultActivity.class).get();
        VisaResultViewModel receipt = result.getViewModel();
        assertTrue(receipt.success.get());
        assertEquals(15, receipt.cost.get());
        ViewGroup costs = (ViewGroup) result.findViewById(R.id.visa_cost_container);
        assertEquals(1, costs.getChildCount());
        assertEquals("澳门签注", ((TextView) costs.getChildAt(0).findViewById(R.id.visa_cost_desc)).getText().toString());
        assertTrue(input.isFinishing());
    }
}
