package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;

import android.support.v7.widget.RecyclerView;

import com.pelnora.mobile110.ViewIds;
import com.pelnora.mobile110.viewmodel.ImmigrationInputViewModel;
import com.pelnora.server.GovRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** G1: the hub lists the signed-in user's past queries; a new query shows up in it at once. */
@RunWith(RobolectricTestRunner.class)
public class ImmigrationActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void listsTheQueriesOfTheUser() {
        app.logIn("13800000134");
        ImmigrationActivity hub = Robolectric.buildActivity(ImmigrationActivity.class).setup().get();
        RecyclerView list = (RecyclerView) hub.findViewById(ViewIds.immigrationList);
        // the header row only
        await(() -> hub.getViewModel().getLogin().get() && list.getAdapter().getItemCount() == 1);

        ImmigrationInputActivity input = Robolectric.buildActivity(ImmigrationInputActivity.class).setup().get();
        ImmigrationInputViewModel query = input.getViewModel();
        query.passno.set("330100201612002");
        query.cond.set("33010619851212002X");
        query.vcode.set(GovRoutes.vcode());
        query.onNextStep();
        await(() -> list.getAdapter().getItemCount() == 2);
    }
}
