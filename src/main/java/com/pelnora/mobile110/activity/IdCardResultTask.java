/*
 * Task that parses the verification JSON into an IdCardResult and renders it on the result
 * activity. run builds the result, and result(Object) receives it and shows it.
 */
package com.pelnora.mobile110.activity;

import android.widget.ImageView;

import com.common.task.BackgroundTask;
import com.pelnora.mobile110.R;

class IdCardResultTask extends BackgroundTask {

    final String json;
    final IdCardIdentifyResultActivity activity;

    IdCardResultTask(IdCardIdentifyResultActivity idcardidentifyresultactivity, String s) {
        super();
        activity = idcardidentifyresultactivity;
        json = s;
    }

    public IdCardResult buildResult() {
        IdCardResult idcardresult = new IdCardResult();
        idcardresult.parseJson(json);
        return idcardresult;
    }

    public void showResult(IdCardResult idcardresult) {
        boolean flag;
        boolean flag1;
        flag = true;
        // Status 1 picks the true-card image. Any other status, including a missing one parsed as
        // 0, picks the false-card image.
        activity.cardImage.setImageResource(((idcardresult.status == 1) ? R.drawable.id_card_identify_result_true_card : R.drawable.id_card_identify_result_false_card));
        activity.nameText.setText(idcardresult.name);
        activity.idCardText.setText(idcardresult.maskedIdCard);
        ImageView imageview = activity.resultImage;
        int i;
        if (idcardresult.status == 1)
            i = R.drawable.id_card_result_true;
        else
            i = R.drawable.id_card_result_error;
        imageview.setImageResource(i);
        // Button flags: status 1 with statusImg 1 or 3 gives showButtons(true, false). Status 1
        // with any other statusImg gives (false, false). Any other status gives (false, true).
        if (idcardresult.status == 1) {
            if (idcardresult.statusImg == 1) {
                flag1 = false;
            } else if (idcardresult.statusImg == 3) {
                flag1 = false;
            } else {
                flag1 = false;
                flag = false;
            }
        } else {
            flag1 = true;
            flag = false;
        }
        activity.showButtons(flag, flag1);
    }

    public void result(Object obj) {
        // Unchecked cast: the value passed here is the one returned by run.
        showResult((IdCardResult) obj);
    }

    public Object run() {
        return buildResult();
    }
}
