package com.pp.sdk.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.pelnora.server.AppServer;
import com.pelnora.server.PpSdkRoutes;
import com.pp.sdk.SdkTestSupport;
import com.pp.sdk.ajs.WebDownloadHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = SdkTestSupport.startStore();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Two seconds after the SDK's screen stops, the click logs gathered there reach the server. */
	@Test
	public void leavingTheScreenSendsTheClickLogs() throws Exception {
		ActivityController<TheActivity> screen = Robolectric.buildActivity(TheActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TheActivity.class).putExtra("target", 0)).setup();
		Bundle bundle = new Bundle();
		bundle.putInt("appId", 555);
		bundle.putByte("resourceType", (byte) 1);
		bundle.putString("key_app_name", "游戏");
		new WebDownloadHandler(screen.get(), null).getHandler().obtainMessage(1, bundle).sendToTarget();

		screen.pause().stop();
		List<Map<String, Object>> logs = PpSdkRoutes.store(server).clickLogs;
		SdkTestSupport.waitFor(() -> !logs.isEmpty(), 20000);

		assertEquals("down", logs.get(0).get("clickTarget"));
		assertEquals("game", logs.get(0).get("resType"));
		assertEquals("555", logs.get(0).get("resId"));
	}
}
