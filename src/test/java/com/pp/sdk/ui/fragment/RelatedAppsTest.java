package com.pp.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.pelnora.server.AppServer;
import com.pelnora.server.PpSdkRoutes;
import com.pp.sdk.SdkTestSupport;
import com.pp.sdk.ui.download.TaskItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RelatedAppsTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = SdkTestSupport.startStore();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** A page's gopage://download opens the store on the server's guess-you-like list, each app with a download button. */
	@Test
	public void storeShowsGuessYouLikeFromServer() throws Exception {
		PpSdkRoutes.Store store = PpSdkRoutes.store(server);
		store.addApp(101, 9001, 0, "演示", "com.demo.app", 5, "1.5", "demo.apk");
		store.addApp(103, 9003, 1, "游戏", "com.demo.game", 2, "2.0", "game.apk");
		View screen = SdkTestSupport.openStore(server).get().getWindow().getDecorView();

		SdkTestSupport.waitFor(() -> !SdkTestSupport.items(screen).isEmpty(), 20000);

		List<TaskItemView> items = SdkTestSupport.items(screen);
		assertEquals(2, items.size());
		assertEquals("游戏", ((TextView) items.get(1).getChildAt(2)).getText().toString());
		assertEquals("下载", items.get(1).actionButton.getText().toString());
	}
}
