package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.server.SafetyRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 守护关系: one user asks to watch over another (under a nickname), the other accepts from the
 * screen the push opens.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRelationActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();
    private String watcher;
    private String watched;

    @Before
    public void setUp() throws Exception {
        support.server.users().register("13900001212").name = "user1212";
        watched = support.server.users().byPhone("13900001212").uid;
        support.logIn("13900003434");
        watcher = support.server.users().byPhone("13900003434").uid;
    }

    private static Activity open(String userId) {
        UserRelationActivity.start(RuntimeEnvironment.getApplication(), userId, 67108864, 268435456);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(UserRelationActivity.class, intent).setup().get();
        AccountTestSupport.await(() -> screen.findViewById(R.id.user_relation_ask_ok) != null);
        return screen;
    }

    @Test
    public void askAndAccept() {
        // the watcher asks, under a nickname
        Activity ask = open(watched);
        Button send = (Button) ask.findViewById(R.id.user_relation_ask_ok);
        assertEquals(ask.getString(R.string.user_relation_care_send), send.getText().toString());
        send.performClick();
        Intent verify = shadowOf(ask).getNextStartedActivity();
        Activity nickname = Robolectric.buildActivity(VerifyTextCheckActivity.class, verify).setup().get();
        ((EditText) nickname.findViewById(R.id.verify_text_edit)).setText("小明");
        nickname.findViewById(R.id.verify_text_ok).performClick();
        shadowOf(ask).receiveResult(verify, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        AccountTestSupport.await(ask::isFinishing);
        assertEquals(ask.getString(R.string.apply_request_send_success), AccountTestSupport.toast());
        SafetyRoutes.Relation relation = SafetyRoutes.of(support.server).relation(watcher, watched);
        assertEquals(1, relation.status);
        assertEquals("小明", relation.nickname);

        // the watched person accepts (push 301 names the watcher)
        UserManager.logout(support.context);
        support.logIn("13900001212");
        Activity answer = open(watcher);
        assertEquals(answer.getString(R.string.user_relation_ask_agree_tip),
                ((TextView) answer.findViewById(R.id.user_relation_ask_tip)).getText().toString());
        answer.findViewById(R.id.user_relation_ask_ok).performClick();
        AccountTestSupport.await(answer::isFinishing);
        assertEquals(2, relation.status);

    }
}
