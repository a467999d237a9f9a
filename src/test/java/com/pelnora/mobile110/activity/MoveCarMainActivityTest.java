package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveCarCalledFragment;
import com.pelnora.mobile110.fragment.MoveCarInfoFragment;
import com.pelnora.mobile110.fragment.MoveCarNotReachFragment;
import com.pelnora.mobile110.fragment.MoveCarOverFragment;
import com.pelnora.mobile110.fragment.MoveCarUnansweredFragment;
import com.pelnora.mobile110.fragment.MoveCarUncontactFragment;
import com.pelnora.mobile110.viewmodel.MoveCarInfoViewModel;
import com.pelnora.server.MoveCarRoutes;
import com.pelnora.server.TrafficRoutes;
import com.pelnora.server.Users;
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
import org.robolectric.shadows.ShadowDialog;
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
        MoveCarRoutes.callSuccessTimeoutMs = 5 * 60 * 1000;
    }

    /** A user who bound the plate as its owner through traffic's cars (绑定我的车辆), signed in on a device or not. */
    private Users.User owner(String phone, String plate, boolean signedIn) {
        Users.User owner = support.server.users().register(phone);
        TrafficRoutes.of(support.server).addCar(owner, plate, true);
        if (signedIn) {
            support.server.users().login(owner, "owner-device");
        }
        return owner;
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
        Users.User owner = owner("13800000023", plate, true);

        request(main.get(), "B12345");

        // calling, the owner answers, then comes: the countdown page
        AccountTestSupport.await(() -> page(main.get()) instanceof MoveCarCalledFragment);
        MoveCarRoutes.Shift shift = moveCar.shifts.values().iterator().next();
        assertEquals(plate, shift.plateNo);
        assertEquals(owner.uid, shift.ownerUid);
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

    /**
     * An owner signed in on no device can't be reached (13); a request whose owner did not come in
     * time, after the second call too, has run out (40) and is done.
     */
    @Test
    public void unreachableOwnerAndARequestThatRanOut() throws Exception {
        support.logIn("13800000024");
        ActivityController<MoveCarMainActivity> main = openForm(support);
        String province = ((TextView) page(main.get()).getView().findViewById(R.id.car_num_pro_text)).getText().toString();
        Users.User owner = owner("13800000025", province + "D24680", false);

        request(main.get(), "D24680");
        AccountTestSupport.await(() -> page(main.get()) instanceof MoveCarUncontactFragment);
        page(main.get()).getView().findViewById(R.id.btn_confirm).performClick();
        AccountTestSupport.await(() -> main.get().isFinishing());
        // closed, so its pages take no more of the statuses
        main.pause().stop().destroy();

        // signed in now, but the owner does not come within the time given
        support.server.users().login(owner, "owner-device");
        MoveCarRoutes.callSuccessTimeoutMs = 1000;
        ActivityController<MoveCarMainActivity> again = openForm(support);
        request(again.get(), "D24680");
        AccountTestSupport.await(() -> page(again.get()) instanceof MoveCarNotReachFragment);
        // call the owner once more
        page(again.get()).getView().findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(() -> page(again.get()) instanceof MoveCarOverFragment);
        page(again.get()).getView().findViewById(R.id.tv_finish).performClick();
        AccountTestSupport.await(() -> again.get().isFinishing());
    }
}
