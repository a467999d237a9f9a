package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelnora.mobile110.entity.event.VisaAddrEvent;
import com.pelnora.mobile110.viewmodel.VisaAddrViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** G3: the sender's area picked province, city, district (Zhejiang's, from area_china.json). */
@RunWith(RobolectricTestRunner.class)
public class VisaAddrActivityTest {

    private VisaAddrEvent saved;

    @Subscribe
    public void onSaved(VisaAddrEvent event) {
        saved = event;
    }

    private static Button confirm(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = confirm(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void picksTheSendersArea() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisaAddrActivity.class)
                .putExtra("vsia_sender", true).putExtra("name", "张三").putExtra("phone", "13800000135")
                .putExtra("addr", "").putExtra("addr2", "解放路100号");
        VisaAddrActivity screen = Robolectric.buildActivity(VisaAddrActivity.class, intent).setup().get();
        VisaAddrViewModel vm = screen.getViewModel();
        vm.onSelectAddr();
        Dialog picker = ShadowDialog.getLatestDialog();
        confirm(picker.getWindow().getDecorView()).performClick();
        assertEquals("浙江省杭州市上城区", vm.addr.get());
        assertTrue(vm.enable.get());

        EventBus.getDefault().register(this);
        vm.onSave();
        EventBus.getDefault().unregister(this);
        assertEquals(330102, saved.areaCode);
        assertEquals("上城区", saved.areaName);
        assertTrue(screen.isFinishing());
    }
}
