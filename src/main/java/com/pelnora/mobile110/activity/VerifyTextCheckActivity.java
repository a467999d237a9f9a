package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;

/**
 * Asks for a short text (the nickname a guardian request is sent under) and returns it under
 * "key_text".
 */
public class VerifyTextCheckActivity extends TActivity implements View.OnClickListener {

    private EditText textEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_text_check);
        textEdit = (EditText) findViewById(R.id.verify_text_edit);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.verify_text_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.verify_text_ok:
                Intent data = new Intent();
                data.putExtra("key_text", textEdit.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
