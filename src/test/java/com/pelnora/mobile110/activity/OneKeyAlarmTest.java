package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.HomeFragment;
import com.pelnora.mobile110.viewmodel.HomeFragmentViewModel;
import com.pelnora.server.SafetyRoutes;
import com.pelnora.util.LocationHelper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OneKeyAlarmTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();
    private ActivityController<HomeActivity> home;
    private BDLocation lastLocation;

    @Before
    public void setUp() throws Exception {
        lastLocation = LocationHelper.getInstance().getLastLocation();
        ReflectionHelpers.setField(LocationHelper.getInstance(), "lastLocation", LocationClient.defaultLocation());
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        ReflectionHelpers.setField(LocationHelper.getInstance(), "lastLocation", lastLocation);
    }

    /** A tap on the alarm control asks the server for a call-police id and records; the recording is saved under it, then the alarm stops; a tap meanwhile starts no other. */
    @Test
    public void oneKeyAlarmIsRecordedAndStopped() throws Exception {
        support.logIn("13800005678");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.home_loc).performClick();

        SafetyRoutes.State st = SafetyRoutes.of(support.server);
        AccountTestSupport.await(() -> st.oneKeyAlarms.size() == 1);
        SafetyRoutes.OneKeyAlarm alarm = st.oneKeyAlarms.values().iterator().next();
        assertEquals(support.server.users().byPhone("13800005678").uid, alarm.uid);
        assertEquals("13800005678", alarm.params.get("userPhone"));
        HomeFragmentViewModel vm = ((HomeFragment) home.get().getFragmentManager()
                .findFragmentByTag(HomeFragment.class.getName())).getViewModel();
        AccountTestSupport.await(() -> !((String) ReflectionHelpers.getField(vm, "mFilePath")).isEmpty());
        // a second tap while it records starts no second alarm
        home.get().findViewById(R.id.home_loc).performClick();

        // the microphone: Robolectric's recorder writes nothing
        Files.write(Paths.get((String) ReflectionHelpers.getField(vm, "mFilePath")), new byte[]{1, 2, 3});
        // the recording's time runs out: the next tick stops it
        vm.setCostTime(vm.getTYPE_CAN_STOP_RECORD());
        AccountTestSupport.await(() -> alarm.stopped && alarm.fileUrls.size() == 1);
        assertTrue(alarm.fileUrls.get(0).length() > 0);
        assertEquals(1, st.oneKeyAlarms.size());
    }
}
