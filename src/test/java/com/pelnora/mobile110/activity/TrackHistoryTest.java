package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.server.Users;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * T4: a friend's walk shows in the guardian's list of the friend's moves and replays with its
 * events (start, message, arrival).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackHistoryTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Test
    public void guardianReplaysAFriendsWalk() throws Exception {
        Users.User friend = support.server.users().register("13800002222");
        friend.name = "小李";
        String token = support.server.users().login(friend, "friend-phone");
        // the guardian entered the friend's invite code
        support.logIn("13800003333");
        post(UserManager.getToken(support.context), "guardian/" + friend.uid + "/connect");

        // the friend walks on their own phone
        String pos = "{\"lng\":116397500,\"lat\":39908700,\"loc_name\":\"东长安街\",\"time\":0}";
        String dest = "{\"lng\":116407500,\"lat\":39918700,\"loc_name\":\"王府井\"}";
        post(token, "move/start", "pos", pos, "context",
                "{\"type\":1,\"start_time\":" + System.currentTimeMillis() / 1000 + ",\"expect\":900,\"to_pos\":" + dest + "}");
        post(token, "loc", "pos", pos, "move_id", "1", "file_type", "4", "text", "路上有点黑");
        post(token, "move/1/end", "pos", dest, "move_id", "1", "arrived", "1");

        Intent intent = new Intent(support.context, MoveTracksActivity.class).putExtra("key_user_id", friend.uid);
        MoveTracksActivity tracks = Robolectric.buildActivity(MoveTracksActivity.class, intent).setup().get();
        ListView list = (ListView) tracks.findViewById(R.id.list_view);
        await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        TrackHistoryActivity replay = next(tracks, TrackHistoryActivity.class).get();
        await(() -> replay.findViewById(R.id.title_text) != null
                && ((TextView) replay.findViewById(R.id.title_text)).getText().length() > 0);
        assertEquals("事件（3）", ((TextView) replay.findViewById(R.id.title_text)).getText().toString());
        assertEquals("王府井", ((TextView) replay.findViewById(R.id.txt_end_loc_name)).getText().toString());
    }

    private void post(String token, String path, String... params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(support.server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
