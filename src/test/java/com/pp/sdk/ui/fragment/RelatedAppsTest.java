package com.pp.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.server.AppServer;
import com.pelnora.server.PpSdkRoutes;
import com.pp.sdk.SdkTestSupport;
import com.pp.sdk.main.TheActivity;
import com.pp.sdk.ui.download.TaskItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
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

	private static void collect(View view, List<TaskItemView> items) {
		if (view instanceof TaskItemView) {
			items.add((TaskItemView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), items);
			}
		}
	}

	/** The secondary screen lists the apps the server relates to the given ones, with a download button. */
	@Test
	public void secondaryScreenShowsRelatedAppsFromServer() throws Exception {
		PpSdkRoutes.Store store = PpSdkRoutes.store(server);
		store.addApp(101, 9001, 0, "演示", "com.demo.app", 5, "1.5", "demo.apk");
		store.addApp(103, 9003, 1, "游戏", "com.demo.game", 2, "2.0", "game.apk");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheActivity.class)
				.putIntegerArrayListExtra("key_related_ids", new ArrayList<>(Arrays.asList(101)));
		TheActivity activity = Robolectric.buildActivity(TheActivity.class, intent).setup().get();

		List<TaskItemView> items = new ArrayList<>();
		SdkTestSupport.waitFor(() -> {
			items.clear();
			collect(activity.getWindow().getDecorView(), items);
			return !items.isEmpty();
		}, 20000);

		assertEquals(1, items.size());
		assertEquals("游戏", ((TextView) items.get(0).getChildAt(2)).getText().toString());
		assertEquals("下载", items.get(0).actionButton.getText().toString());
	}
}
