package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.ListView;

import com.pelnora.mobile110.R;
import com.pelnora.server.MoveCarRoutes;
import com.pelnora.server.Users;
import com.pelnora.mobile110.core.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MoveCarInfoActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();
    private MoveCarRoutes moveCar;

    @Before
    public void setUp() throws Exception {
        moveCar = MoveCarRoutes.of(support.server);
        MoveCarRoutes.stepMs = 200;
    }

    @After
    public void tearDown() {
        MoveCarRoutes.stepMs = 1500;
    }

    /** A call to the server replacement as another user's app would make it; returns the body. */
    private String call(String method, String path, String token, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(support.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", token);
        c.setRequestProperty("sign", support.server.signing().encrypt(System.currentTimeMillis() + "0a1b"));
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void ownerGetsThePushAndChatsWithTheRequester() throws Exception {
        support.logIn("13800000031");
        String ownerUid = support.server.users().byPhone("13800000031").uid;
        moveCar.owners.put("京A11111", ownerUid);
        Users.User requester = support.server.users().register("13800000032");
        String requesterToken = support.server.users().login(requester, "other-device");

        // someone asks the owner of 京A11111 to move the car
        call("POST", "movecar/shift", requesterToken, "application/json",
                "{\"plateNo\":\"京A11111\",\"carType\":\"02\",\"imageIds\":\"http://cos.example/a.jpg\"}");
        String sid = String.valueOf(moveCar.shifts.values().iterator().next().id);

        // the owner's push (PushMessageHandler opens the session from it)
        String messages = call("GET", "v2/messages", UserManager.getToken(support.context), null, null);
        assertTrue(messages, messages.contains("\"msg_type\":2018") && messages.contains("\"sid\":\"" + sid + "\""));

        // the owner opens it with the chat panel, once the call is through
        Thread.sleep(2 * MoveCarRoutes.stepMs);
        MoveCarInfoActivity.startFromMessage(support.context, sid, true);
        MoveCarInfoActivity info = Robolectric.buildActivity(MoveCarInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        AccountTestSupport.await(() -> info.findViewById(R.id.input_layout) != null
                && info.findViewById(R.id.input_layout).isShown());

        ((EditText) info.findViewById(R.id.input_edit)).setText("马上到");
        info.findViewById(R.id.input_send).performClick();
        MoveCarRoutes.Shift shift = moveCar.shifts.get(Integer.valueOf(sid));
        AccountTestSupport.await(() -> shift.comments.size() == 1);
        assertEquals(ownerUid, shift.comments.get(0).uid);

        // the requester answers; the push of it makes the open chat load it
        call("POST", "car/shift/comment", requesterToken, "application/x-www-form-urlencoded",
                "sid=" + sid + "&text=" + URLEncoder.encode("谢谢", "UTF-8"));
        LocalBroadcastManager.getInstance(info).sendBroadcast(new Intent("action_move_car_new_msg"));
        ListView list = (ListView) info.findViewById(R.id.list_view);
        // header, the two messages, footer
        AccountTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
    }
}
