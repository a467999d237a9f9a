package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.server.TrafficRoutes;
import com.pelnora.server.Users;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A queried licence from the history: its points, and deleting it from the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class QueryPointResultActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900006666");
    }

    @Test
    public void showsTheLicenceAndDeletesIt() {
        Users.User user = support.server.users().byPhone("13900006666");
        String qid = TrafficRoutes.of(support.server).addQueriedLicence(user, "330212199203040015");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryPointResultActivity.class)
                .putExtra("qid", qid);
        QueryPointResultActivity activity = Robolectric.buildActivity(QueryPointResultActivity.class, intent)
                .setup().get();
        AccountTestSupport.await(() -> activity.findViewById(R.id.name) != null);
        assertEquals("李建国", ((TextView) activity.findViewById(R.id.name)).getText().toString());

        activity.findViewById(R.id.btn_delete).performClick();
        AccountTestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(qid, shadowOf(activity).getResultIntent().getStringExtra("hid"));
        assertTrue(TrafficRoutes.of(support.server).queriedLicences(user).isEmpty());
    }
}
