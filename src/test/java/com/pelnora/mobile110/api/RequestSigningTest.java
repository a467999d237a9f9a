package com.pelnora.mobile110.api;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.activity.AccountTestSupport;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.request.SmsCodeRequest2;
import com.pelnora.server.AppServer;
import com.pelnora.util.LuaScriptManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Request signing against the server replacement: the app syncs the Lua script, signs through
 * both stacks, and re-syncs when the server answers 6081.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {

    private AppServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new AppServer();
        server.start(0);
        context = RuntimeEnvironment.getApplication();
        ServerUrls.saveUrl(context, server.baseUrl());
        AccountTestSupport.runDownloadService(context);
        // Robolectric's network has no type name, which a device's has
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ReflectionHelpers.setField(cm.getActiveNetworkInfo(), "mTypeName", "MOBILE");
        LuaScriptManager.luaReady = false;
        LuaScriptManager.luaSyncing = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bothStacksSignWithTheSyncedKey() {
        syncScript();
        assertEquals(server.signing().key(), LuaScriptManager.getLuaKey());

        List<Integer> codes = new ArrayList<>();
        RequestManager.getInstance().sendVerifyCode("13800000001", 1, new RequestCallback<LWBean<Object>>() {
            @Override
            public void onSuccess(LWBean<Object> bean) {
                codes.add(bean.error);
            }

            @Override
            public void onFail(Throwable e) {
                codes.add(-1);
            }
        });
        await(() -> !codes.isEmpty());
        assertEquals(Arrays.asList(0), codes);
        assertNotNull(server.users().lastSmsCode("13800000001"));

        int[] status = {-1, -1};
        SmsCodeRequest2 request = new SmsCodeRequest2(context, "13800000002", 1);
        request.addListener((thread, s, code) -> {
            status[0] = s;
            status[1] = code;
        });
        request.startPlain();
        await(() -> status[0] != -1);
        assertEquals(0, status[0]);
        assertNotNull(server.users().lastSmsCode("13800000002"));
    }

    /** A request/ class hands the server's error code to its listeners. */
    @Test
    public void serverErrorCodeReachesTheListeners() {
        syncScript();

        int[] status = {-1, -1};
        SmsCodeRequest2 request = new SmsCodeRequest2(context, "12345", 1);
        request.addListener((thread, s, code) -> {
            status[0] = s;
            status[1] = code;
        });
        request.startPlain();
        await(() -> status[0] != -1);
        assertEquals(1, status[0]);
        assertEquals(6004, status[1]);
    }

    /** After the server's key changes the app gets 6081, syncs the script again and retries. */
    @Test
    public void signErrorResyncsAndRetries() {
        syncScript();
        String oldKey = server.signing().key();
        server.signing().rotate();

        List<Integer> codes = new ArrayList<>();
        RequestCallback<LWBean<Object>> callback = new RequestCallback<LWBean<Object>>() {
            @Override
            public void onSuccess(LWBean<Object> bean) {
                codes.add(bean.error);
                // what the app's verify-code callbacks do on a sign error
                if (bean.isSignError()) {
                    LuaScriptManager.syncLuaScript(
                            () -> RequestManager.getInstance().sendVerifyCode("13800000003", 1, this));
                }
            }

            @Override
            public void onFail(Throwable e) {
                codes.add(-1);
            }
        };
        RequestManager.getInstance().sendVerifyCode("13800000003", 1, callback);
        await(() -> codes.size() == 2);
        assertEquals(Arrays.asList(6081, 0), codes);
        assertNotEquals(oldKey, LuaScriptManager.getLuaKey());
        assertEquals(server.signing().key(), LuaScriptManager.getLuaKey());
    }

    /** Syncs the Lua script from the server and waits until it is ready. */
    private static void syncScript() {
        boolean[] synced = {false};
        LuaScriptManager.syncLuaScript(() -> synced[0] = true);
        await(() -> synced[0]);
    }
}
