package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnora.mobile110.ViewIds;
import com.pelnora.mobile110.api.IconsCache;
import com.pelnora.mobile110.viewmodel.ImmigrationInputViewModel;
import com.pelnora.server.GovRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;

/**
 * G1: the hub lists the signed-in user's past queries; its query button (with the page addresses
 * Home got) opens the query screen (G2), and a new query shows up in the list at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ImmigrationActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void listsTheQueriesOfTheUser() throws Exception {
        app.logIn("13800000134");
        // Home fetches the server's page addresses (common/urls)
        IconsCache.IconRepository.setUrlType3(null);
        app.openHome();
        await(() -> IconsCache.IconRepository.getUrlType3() != null);
        ImmigrationActivity hub = Robolectric.buildActivity(ImmigrationActivity.class).setup().get();
        RecyclerView list = (RecyclerView) hub.findViewById(ViewIds.immigrationList);
        // the header row only
        await(() -> hub.getViewModel().getLogin().get() && list.getAdapter().getItemCount() == 1);

        // the header's first button: query
        ((View) ReflectionHelpers.getField(DataBindingUtil.getBinding(list.getChildAt(0)), "mboundView1")).performClick();
        ImmigrationInputActivity input = AccountTestSupport.next(hub, ImmigrationInputActivity.class).get();
        ImmigrationInputViewModel query = input.getViewModel();
        query.passno.set("330100201612002");
        query.cond.set("33010619851212002X");
        query.vcode.set(GovRoutes.vcode());
        query.onNextStep();
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        // the record's row: its page, at the server's address for it (fetched percent-encoded, as a
        // device's client sends the record's Chinese status; the JVM's own client sends it raw)
        list.getChildAt(1).performClick();
        String url = shadowOf(hub).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.startsWith(app.server.baseUrl() + "ja/entry_exit/record.html?"));
        assertTrue(AccountTestSupport.pageText(new URI(url).toASCIIString()).contains("受理编号 330100201612002"));
    }
}
