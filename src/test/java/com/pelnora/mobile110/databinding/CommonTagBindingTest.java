package com.pelnora.mobile110.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.LayoutInflater;

import com.pelnora.mobile110.BR;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.CommonTagViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTagBindingTest {

    /** Setting the view model's observable fields rebinds the tag's text and colour on the main thread. */
    @Test
    public void changedFieldsOfTheViewModelShowInTheTag() {
        Context context = RuntimeEnvironment.getApplication();
        CommonTagBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_tag, null, false,
                DataBindingUtil.getDefaultComponent());
        CommonTagViewModel viewModel = new CommonTagViewModel(context);
        viewModel.setText("微信");
        binding.setVariable(BR.viewModel, viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信", binding.tag.getText().toString());
        assertEquals(context.getColor(R.color.gray6), binding.tag.getCurrentTextColor());

        viewModel.setText("支付宝");
        viewModel.setSelect(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付宝", binding.tag.getText().toString());
        assertEquals(context.getColor(R.color.green), binding.tag.getCurrentTextColor());
    }
}
