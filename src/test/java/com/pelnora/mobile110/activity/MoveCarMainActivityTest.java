package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveCarCalledFragment;
import com.pelnora.mobile110.fragment.MoveCarInfoFragment;
import com.pelnora.mobile110.fragment.MoveCarUnansweredFragment;
import com.pelnora.mobile110.viewmodel.MoveCarInfoViewModel;
import com.pelnora.server.MoveCarRoutes;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MoveCarMainActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();
    private MoveCarRoutes moveCar;

    @Before
    public void setUp() {
        moveCar = moveCarRoutes(support, 400);
    }

    @After
    public void tearDown() {
        MoveCarRoutes.stepMs = 1500;
    }

    /**
     * The server's move-car routes, the owner's answer stepMs apart (the test puts 1500 back), no
     * sticky event left from another test.
     */
    static MoveCarRoutes moveCarRoutes(AccountTestSupport support, long stepMs) {
        MoveCarRoutes.stepMs = stepMs;
        EventBus.getDefault().removeAllStickyEvents();
        return MoveCarRoutes.of(support.server);
    }

    /** The move-car screen of a logged-in user, on its form page; closed after the test. */
    static ActivityController<MoveCarMainActivity> openForm(AccountTestSupport support) {
        ActivityController<MoveCarMainActivity> main = support.closeAfter(Robolectric.buildActivity(MoveCarMainActivity.class).setup());
        AccountTestSupport.await(() -> page(main.get()) instanceof MoveCarInfoFragment);
        return main;
    }

    static Fragment page(Activity main) {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Plate, one photo (as the photo picker hands it back), "notify the owner". */
    static void request(Activity main, String plate) throws Exception {
        MoveCarInfoFragment form = (MoveCarInfoFragment) page(main);
        AccountTestSupport.await(() -> ((TextView) form.getView().findViewById(R.id.car_get_address)).length() > 0);
        ((EditText) form.getView().findViewById(R.id.car_num_text)).setText(plate);
        File photo = new File(main.getCacheDir(), "car.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        form.onActivityResult(100, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_data", chosen));
        // the photo goes up once the uploader has its COS credentials
        AccountTestSupport.await(() -> ReflectionHelpers.getField(
                ((MoveCarInfoViewModel) form.getViewModel()).getMNetHelper(), "transferManager") != null);
        form.getView().findViewById(R.id.btn_info_next).performClick();
    }

    @Test
    public void ownerAnswersAndTheRequestFollowsToItsEnd() throws Exception {
        support.logIn("13800000021");
        ActivityController<MoveCarMainActivity> main = openForm(support);
        // the server's hint tags
        TagFlowLayout tags = (TagFlowLayout) page(main.get()).getView().findViewById(R.id.tag_layout);
        AccountTestSupport.await(() -> tags.getChildCount() == 4);
        assertEquals("您的车挡住了我的车", ((TextView) ((TagView) tags.getChildAt(0)).getChildAt(0)).getText().toString());
        // the plate as sent: the province shown, then what was typed
        String plate = ((TextView) page(main.get()).getView().findViewById(R.id.car_num_pro_text)).getText() + "B12345";
        moveCar.owners.put(plate, "owner-uid");

        request(main.get(), "B12345");

        // calling, the owner answers, then comes: the countdown page
        AccountTestSupport.await(() -> page(main.get()) instanceof MoveCarCalledFragment);
        MoveCarRoutes.Shift shift = moveCar.shifts.values().iterator().next();
        assertEquals(plate, shift.plateNo);
        assertEquals(1, moveCar.files.size());
        assertTrue(shift.body.get("imageIds").getAsString().startsWith(support.server.baseUrl() + "cos/"));
        TextView tip = (TextView) page(main.get()).getView().findViewById(R.id.move_car_tip);
        assertEquals("已通知车主，5分钟后可再次呼叫", tip.getText().toString());

        // the owner came: "end the request"
        main.get().findViewById(R.id.pull_text).performClick();
        AccountTestSupport.await(() -> main.get().isFinishing());
        assertEquals("finish", shift.closed);
    }

    @Test
    public void unknownPlateIsNotReachedAndCanBeGivenUp() throws Exception {
        support.logIn("13800000022");
        ActivityController<MoveCarMainActivity> main = openForm(support);

        request(main.get(), "C54321");

        AccountTestSupport.await(() -> page(main.get()) instanceof MoveCarUnansweredFragment);
        page(main.get()).getView().findViewById(R.id.btn_confirm).performClick();
        AccountTestSupport.await(() -> main.get().isFinishing());
        assertEquals("exit", moveCar.shifts.values().iterator().next().closed);
    }
}
