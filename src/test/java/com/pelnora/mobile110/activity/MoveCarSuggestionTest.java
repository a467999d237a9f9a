package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveCarSuggestionFragment;
import com.pelnora.server.MoveCarRoutes;
import com.pelnora.server.Users;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MoveCarSuggestionTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();
    private MoveCarRoutes moveCar;

    @Before
    public void setUp() throws Exception {
        moveCar = MoveCarRoutes.of(support.server);
    }

    @Test
    public void feedbackOnAFinishedMoveGoesWithItsPhoto() throws Exception {
        support.logIn("13800000041");
        Users.User owner = support.server.users().register("13800000042");
        moveCar.owners.put("京A22222", owner.uid);
        MoveCarRoutes.Shift shift = moveCar.request(support.server.users().byPhone("13800000041"),
                "{\"plateNo\":\"京A22222\",\"imageIds\":\"http://cos.example/a.jpg\"}");
        shift.closed = "finish";

        MoveCarInfoActivity.startFromMessage(support.context, String.valueOf(shift.id), false);
        MoveCarInfoActivity info = Robolectric.buildActivity(MoveCarInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView done = (TextView) info.findViewById(R.id.move_car_done_cancel_text);
        AccountTestSupport.await(() -> "京A22222已完成挪车".equals(done.getText().toString()));

        info.findViewById(R.id.move_car_suggest).performClick();
        AccountTestSupport.await(() -> info.getFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MoveCarSuggestionFragment && f.getView() != null));
        MoveCarSuggestionFragment page = (MoveCarSuggestionFragment) info.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoveCarSuggestionFragment).findFirst().get();
        TagFlowLayout tags = (TagFlowLayout) page.getView().findViewById(R.id.suggestion_tags);
        ((TagView) tags.getChildAt(0)).performClick();
        ((EditText) page.getView().findViewById(R.id.suggestion_extra)).setText("车主很快就来了");
        File photo = new File(info.getCacheDir(), "moved.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        page.onActivityResult(102, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_data", chosen));
        page.getView().findViewById(R.id.suggestion_commit).performClick();

        AccountTestSupport.await(() -> moveCar.feedbacks.size() == 1);
        MoveCarRoutes.Feedback feedback = moveCar.feedbacks.get(0);
        assertEquals(String.valueOf(shift.id), feedback.sid);
        assertEquals("车主很快就来了", feedback.extra);
        assertEquals(getStringArray()[0], feedback.comment);
        assertEquals(1, feedback.images);
        assertEquals(support.server.users().byPhone("13800000041").uid, feedback.uid);
    }

    private static String[] getStringArray() {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.move_car_suggestion);
    }
}
