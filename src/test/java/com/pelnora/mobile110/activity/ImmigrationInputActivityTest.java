package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean;
import com.pelnora.mobile110.viewmodel.ImmigrationInputViewModel;
import com.pelnora.server.GovRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * G2: a progress query that finds nothing; then the picture code is asked for (its image loads
 * from the server), a wrong one is refused with a new image, the right one shows the
 * application's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class ImmigrationInputActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void queriesProgressPastTheCaptcha() {
        ImmigrationInputActivity input = Robolectric.buildActivity(ImmigrationInputActivity.class).setup().get();
        ImmigrationInputViewModel vm = input.getViewModel();
        vm.passno.set("330100201612001");
        vm.cond.set("330102199001011230");
        assertTrue(vm.enable.get());
        vm.onNextStep();
        await(() -> "未查询到办证信息，请核对受理编号和身份证号".equals(toast()));

        vm.cond.set("33010219900101123X");
        vm.onNextStep();
        await(() -> vm.showVode.get());
        // the captcha image (the layout's binding_7) loads from the server
        ImageView captcha = ReflectionHelpers.getField(DataBindingUtil.getBinding(input.findViewById(R.id.root)), "mboundView7");
        await(() -> captcha.getDrawable() != null);
        Drawable first = captcha.getDrawable();

        // a wrong code: refused, and a new image comes
        vm.vcode.set("0000");
        vm.onNextStep();
        await(() -> "图形验证码错误".equals(toast()));
        await(() -> captcha.getDrawable() != null && captcha.getDrawable() != first);
        // a tap on the image brings another
        Drawable second = captcha.getDrawable();
        captcha.performClick();
        await(() -> captcha.getDrawable() != second);

        vm.vcode.set(GovRoutes.vcode());
        vm.onNextStep();
        await(input::isFinishing);
        Intent progress = shadowOf(input).getNextStartedActivity();
        assertEquals(ImmigrationProgressActivity.class.getName(), progress.getComponent().getClassName());
        ImmigrationProgressBean bean = progress.getParcelableExtra("bean");
        assertEquals("张三", bean.chnName);
        assertEquals("审批", bean.statusDesc);
        assertEquals(2, bean.statusInfos.size());
        Robolectric.buildActivity(ImmigrationProgressActivity.class, progress).setup();
    }
}
