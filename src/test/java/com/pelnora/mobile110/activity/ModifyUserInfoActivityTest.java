package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.server.Users;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** A5: name, gender and a new avatar (uploaded, then the profile update). */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserInfoActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void editsNameGenderAndAvatar() throws Exception {
        app.logIn("13800000051");
        Activity info = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.modify_user_name)).setText("阿明");
        info.findViewById(R.id.modify_user_female).performClick();

        // the avatar row opens the picture picker; it answers with a picture
        info.findViewById(R.id.modify_user_avatar).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File picture = new File(app.context.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        info.findViewById(R.id.btn_ok).performClick();
        await(info::isFinishing);
        Users.User user = app.server.users().byPhone("13800000051");
        assertEquals("阿明", user.name);
        assertEquals(2, user.gender);
        assertTrue(user.avatar, user.avatar.startsWith(app.server.baseUrl() + "files/"));
        assertEquals("阿明", UserManager.getCurrentUser(app.context).user_name);
    }
}
