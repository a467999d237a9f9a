package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.database.IdCardHistoryCache;
import com.pelnora.mobile110.model.IDCardIdentityResult;
import com.pelnora.mobile110.model.UserIdStatus;
import com.pelnora.mobile110.request.IdCardCheckApplyRequest;
import com.pelnora.mobile110.request.IdStatusRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.widget.IdCardKeyboardView;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.ToastManager;
import com.pelnora.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 身份核验: checks another person's ID number and name. The result comes back as a push (see
 * IdCardBroadcastReceiver); the checks asked from this device are listed below the form.
 */
public class IdCardIdentityActivity extends TActivity {

    private static final String KEY_ID_CARD = "sfzh";
    private static final String KEY_NAME = "xm";
    private static final String KEY_TOAST = "show_toast";
    private static final String KEY_URL = "url";

    IdStatusRequest idStatusRequest;
    UserIdStatus idStatus;
    TextView verifyTimesView;
    TextView verifyStatusView;
    /** the ID number field, typed on the ID keypad */
    EditText idCardEdit;
    /** the same field as the formatter sees it */
    EditText numberEdit;
    EditText nameEdit;
    IdCardKeyboardView keyboardView;
    private IdCardCheckApplyRequest checkRequest;
    private IdCardBroadcastReceiver resultReceiver;
    private String customToast;
    private ListView historyView;

    public static void start(Context context, String idCardNo, String name, String customToast, String customUrl) {
        Intent intent = new Intent(context, IdCardIdentityActivity.class);
        intent.putExtra(KEY_ID_CARD, idCardNo);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_TOAST, customToast);
        intent.putExtra(KEY_URL, customUrl);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_identity);
        customToast = getIntent().getStringExtra(KEY_TOAST);

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        verifyTimesView = (TextView) findViewById(R.id.verify_times);
        verifyStatusView = (TextView) findViewById(R.id.verify_status);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        idCardEdit = (EditText) findViewById(R.id.id_card_edit);
        numberEdit = idCardEdit;
        keyboardView = (IdCardKeyboardView) findViewById(R.id.keyboard_view);
        historyView = (ListView) findViewById(R.id.list_view);

        keyboardView.setEditText(idCardEdit);
        keyboardView.setOnDoneClick(new IdCardDoneClickListener(this));
        idCardEdit.setOnFocusChangeListener(new IdCardFocusChangeListener(this));
        idCardEdit.setOnClickListener(new IdCardKeyboardClickListener(this));
        numberEdit.addTextChangedListener(new IdCardNumberFormatWatcher(this));
        numberEdit.setOnEditorActionListener(new IdCardEditorActionListener(this));
        findViewById(R.id.submit).setOnClickListener(new IdCardSubmitClickListener(this));
        findViewById(R.id.scan).setOnClickListener(new IdCardScanClickListener(this));

        String idCardNo = getIntent().getStringExtra(KEY_ID_CARD);
        String name = getIntent().getStringExtra(KEY_NAME);
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setText(name);
        }
        if (!TextUtils.isEmpty(idCardNo)) {
            numberEdit.setText(idCardNo);
        }

        resultReceiver = new IdCardBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver,
                new IntentFilter(UserIdCardActivity.ACTION_ID_CARD_VERIFY));

        idStatusRequest = new IdStatusRequest(this);
        idStatusRequest.addListener(new IdCardVerifyStatusListener(this));
        idStatusRequest.startRequest(RequestThread.MODE_USE_SERVER);
        showHistory();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        idStatusRequest.cancel();
        if (checkRequest != null) {
            checkRequest.cancel();
        }
        super.onDestroy();
    }

    /** 6-4-4-4: "330203198506120011" -> "330203 1985 0612 0011". */
    String formatNumber(String text) {
        String digits = text.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 6 || i == 10 || i == 14) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    void submit() {
        String name = nameEdit.getText().toString().trim();
        String idCard = numberEdit.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(name) || idCard.length() != 18) {
            showToast(R.string.id_card_identity_invalid);
            return;
        }
        keyboardView.hideKeyboard();
        ViewUtils.setVisible((IndeterminateLoadingView) findViewById(R.id.loading), true);
        checkRequest = new IdCardCheckApplyRequest(this, idCard, name, null);
        checkRequest.addListener((thread, statusCode, subStatusCode) -> {
            showHistory();
            if (statusCode == 0) {
                String message = TextUtils.isEmpty(customToast)
                        ? getString(R.string.id_card_identity_submitted) : customToast;
                DialogUtils.showMessageDialog(this, message, new IdCardClearDialogListener(this));
                idStatusRequest.startRequest(RequestThread.MODE_USE_SERVER);
            } else {
                hideProgress();
                ToastManager.getInstance().resolveErrorText(thread, subStatusCode, null);
            }
        });
        checkRequest.startPlain();
    }

    void hideProgress() {
        ViewUtils.setVisible((IndeterminateLoadingView) findViewById(R.id.loading), false);
    }

    /** No checks left today: nothing more can be submitted. */
    void onVerifyTimesUsedUp() {
        findViewById(R.id.submit).setEnabled(false);
    }

    private void showHistory() {
        List<String> rows = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (IDCardIdentityResult r : IdCardHistoryCache.getInstance().getHistory()) {
            rows.add(r.name + "  " + r.card_id + "  " + format.format(new Date(r.requestTime)));
        }
        historyView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
