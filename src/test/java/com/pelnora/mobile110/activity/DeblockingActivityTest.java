package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelnora.mobile110.R;
import com.pelnora.server.InfoRoutes;
import com.pelnora.server.Users;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** H3: plates, platforms, how many cars and a licence photo make a deblocking application. */
@RunWith(RobolectricTestRunner.class)
public class DeblockingActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void submitsAnApplication() throws Exception {
        app.logIn("13800000093");
        DeblockingActivity deblocking = Robolectric.buildActivity(DeblockingActivity.class).setup().get();
        ((EditText) deblocking.findViewById(R.id.numbers_input)).setText("浙A12345");
        ViewGroup platforms = (ViewGroup) deblocking.findViewById(R.id.platform_layout);
        platforms.getChildAt(0).performClick();
        platforms.getChildAt(2).performClick();
        ((ViewGroup) deblocking.findViewById(R.id.deblocking_number_layout)).getChildAt(1).performClick();

        deblocking.findViewById(R.id.add_photo_view).performClick();
        Intent pick = shadowOf(deblocking).getNextStartedActivityForResult().intent;
        File photo = new File(app.context.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(deblocking).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_data", paths));

        deblocking.findViewById(R.id.deblocking_commit).performClick();
        await(deblocking::isFinishing);
        Users.User user = app.server.users().byPhone("13800000093");
        List<Map<String, Object>> applications = InfoRoutes.unlockApplications(user);
        assertEquals(1, applications.size());
        assertEquals("浙A12345", applications.get(0).get("carNos"));
        assertEquals("微信|交管12123", applications.get(0).get("where"));
        assertEquals("2辆", applications.get(0).get("count"));
    }
}
