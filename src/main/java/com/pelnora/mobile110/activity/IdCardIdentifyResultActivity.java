package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.common.task.TaskRunner;
import com.pelnora.mobile110.R;

/**
 * The result of a check of someone's ID number and name, from the JSON its push carries:
 * {name, idcard (first three and last digit), status (1 = match), status_img}.
 */
public class IdCardIdentifyResultActivity extends TActivity {

    private static final String KEY_JSON = "json";

    ImageView cardImage;
    ImageView resultImage;
    TextView nameText;
    TextView idCardText;
    private View doneButton;
    private View againButton;

    public static void start(Context context, String json) {
        Intent intent = new Intent(context, IdCardIdentifyResultActivity.class);
        intent.putExtra(KEY_JSON, json);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_identify_result);
        cardImage = (ImageView) findViewById(R.id.card_image);
        resultImage = (ImageView) findViewById(R.id.result_image);
        nameText = (TextView) findViewById(R.id.name);
        idCardText = (TextView) findViewById(R.id.id_number);
        doneButton = findViewById(R.id.btn_done);
        againButton = findViewById(R.id.btn_again);
        doneButton.setOnClickListener(new IdCardResultClickListener(this, true));
        againButton.setOnClickListener(new IdCardResultClickListener(this, false));
        TaskRunner.execute(new IdCardResultTask(this, getIntent().getStringExtra(KEY_JSON)));
    }

    /** done: the check passed; again: it failed and may be asked again. */
    void showButtons(boolean done, boolean again) {
        doneButton.setVisibility(done ? View.VISIBLE : View.GONE);
        againButton.setVisibility(again ? View.VISIBLE : View.GONE);
    }

    void identifyAgain() {
        IdCardIdentityActivity.start(this, null, null, null, null);
        finish();
    }
}
