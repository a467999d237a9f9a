/*
 * Keeps the face appeal form's phone, ID card and name fields and derives enable from them and
 * from the activity's agreement checkbox. A single FaceAppealChangeCallback is registered on all
 * three fields.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.activity.FaceAppealActivity;

public class FaceAppealViewModel extends ActivityViewModel<FaceAppealActivity> {
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> idcard = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableBoolean enable = new ObservableBoolean();

    public FaceAppealViewModel(FaceAppealActivity activity) {
        super(activity);
        FaceAppealChangeCallback faceAppealChangeCallback = new FaceAppealChangeCallback(this);
        phone.addOnPropertyChangedCallback(faceAppealChangeCallback);
        idcard.addOnPropertyChangedCallback(faceAppealChangeCallback);
        name.addOnPropertyChangedCallback(faceAppealChangeCallback);
    }

    public void checkEnable() {
        // A field that was never set is still null, so any null disables the form before length()
        // is called.
        if (phone.get() == null || idcard.get() == null || name.get() == null) {
            enable.set(false);
            return;
        }
        int phoneLength = phone.get().length();
        int idcardLength = idcard.get().length();
        int nameLength = name.get().length();
        boolean agreement = activity.isAgreementChecked();
        // Agreement is required, but after that any one length rule is enough. For example, an
        // 11-character phone with an empty name and ID card still enables the form.
        enable.set(agreement && (phoneLength == 11 || idcardLength == 21 || nameLength >= 2));
    }
}
