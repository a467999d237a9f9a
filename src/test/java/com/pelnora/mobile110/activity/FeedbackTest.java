package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.pelnora.mobile110.ViewIds;
import com.pelnora.server.MessageRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** M5: feedback with a reason, text and a photo reaches the server, the photo uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    private static <T extends View> List<T> views(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    @Test
    public void feedbackWithPhotoIsSent() throws Exception {
        support.logIn("13800000002");
        Intent open = new Intent(support.context, FeedbackActivity.class)
                .putExtra("type", FeedbackActivity.FeedbackType.getDefault());
        ActivityController<FeedbackActivity> c = Robolectric.buildActivity(FeedbackActivity.class, open).setup();
        Activity feedback = c.get();
        LinearLayout reasons = (LinearLayout) feedback.findViewById(ViewIds.reasonList);
        AccountTestSupport.await(() -> reasons.getChildCount() == 4);
        reasons.getChildAt(1).performClick();

        View root = feedback.getWindow().getDecorView();
        views(root, EditText.class, new ArrayList<>()).get(0).setText("页面显示不全");
        // the photo: the chooser hands back one picture
        File photo = new File(support.context.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the add-photo button, the last picture on the form
        List<ImageView> images = views(root, ImageView.class, new ArrayList<>());
        images.get(images.size() - 1).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(feedback).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(feedback).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_data", paths));

        views(root, Button.class, new ArrayList<>()).get(0).performClick();
        List<MessageRoutes.Feedback> sent = MessageRoutes.of(support.server).feedbacks;
        AccountTestSupport.await(() -> sent.size() == 1 && feedback.isFinishing());
        JsonObject body = sent.get(0).body;
        assertEquals("页面显示异常", body.get("content").getAsString());
        assertEquals("页面显示不全", body.get("extraContent").getAsString());
        assertTrue(body.get("imageIds").getAsString().contains("/files/"));
    }
}
