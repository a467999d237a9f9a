package com.pp.sdk.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelnora.server.AppServer;
import com.pelnora.server.PpSdkRoutes;
import com.pp.sdk.SdkTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

	/** Two seconds after the store's screen stops, the click logs gathered there reach the server. */
	@Test
	public void leavingTheScreenSendsTheClickLogs() throws Exception {
		PpSdkRoutes.store(server).addApp(555, 9555, 1, "游戏", "com.demo.game", 2, "2.0", "game.apk");
		ActivityController<TheActivity> screen = SdkTestSupport.openStore(server);
		View root = screen.get().getWindow().getDecorView();
		SdkTestSupport.waitFor(() -> !SdkTestSupport.items(root).isEmpty(), 20000);
		SdkTestSupport.items(root).get(0).actionButton.performClick();

		screen.pause().stop();
		List<Map<String, Object>> logs = PpSdkRoutes.store(server).clickLogs;
		SdkTestSupport.waitFor(() -> !logs.isEmpty(), 20000);

		assertEquals("down", logs.get(0).get("clickTarget"));
		assertEquals("game", logs.get(0).get("resType"));
		assertEquals("555", logs.get(0).get("resId"));
	}
}
