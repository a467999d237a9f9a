/*
 * Edits a name, phone and two-part address for either the sender or the receiver, prefilled from
 * the constructor arguments. Changes to the four fields notify VisaAddrChangeCallback. checkEnable
 * sets enable from length rules on those fields. onSelectAddr fills addr and the area from
 * AddressPicker. onSave posts a VisaAddrEvent, type 1 for sender and 2 otherwise, then finishes
 * the activity.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.activity.VisaAddrActivity;
import com.pelnora.mobile110.entity.event.VisaAddrEvent;
import com.pelnora.mobile110.widget.pickerview.AddressPicker;

import org.greenrobot.eventbus.EventBus;

public class VisaAddrViewModel extends ActivityViewModel<VisaAddrActivity> {
    public ObservableBoolean sender = new ObservableBoolean();
    public ObservableBoolean enable = new ObservableBoolean();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> addr = new ObservableField<>();
    public ObservableField<String> addr2 = new ObservableField<>();

    private int areaCode;
    private String areaName;

    public VisaAddrViewModel(VisaAddrActivity activity, boolean isSender, String invoiceReceiver, String applicantPhone, String receiverYo, String receiverAddr) {
        super(activity);

        // The prefilled values are set before the callbacks are registered, so they notify
        // nothing, and enable stays false until a field changes.
        sender.set(isSender);
        name.set(invoiceReceiver);
        phone.set(applicantPhone);
        addr.set(receiverYo);
        addr2.set(receiverAddr);

        VisaAddrChangeCallback callback = new VisaAddrChangeCallback(this);
        // Every field checked by checkEnable is registered, so a change to any of them notifies this callback.
        name.addOnPropertyChangedCallback(callback);
        addr.addOnPropertyChangedCallback(callback);
        phone.addOnPropertyChangedCallback(callback);
        addr2.addOnPropertyChangedCallback(callback);
    }

    final void checkEnable() {
        // Needs a name of at least 2 characters, addr2 of 2 to 35, a phone of 1 to 12 and a
        // non-empty addr. For example, name "Li", an 11-digit phone, a 10-character addr2 and a
        // chosen addr enable saving; a 36-character addr2 disables it.
        if (!TextUtils.isEmpty(name.get()) && name.get().length() >= 2 &&
                !TextUtils.isEmpty(addr2.get()) && addr2.get().length() >= 2 && addr2.get().length() <= 35 &&
                !TextUtils.isEmpty(phone.get()) && phone.get().length() <= 12 &&
                !TextUtils.isEmpty(addr.get()) && addr.get().length() > 0
        ) {
            enable.set(true);
        } else {
            enable.set(false);
        }
    }

    public void onSelectAddr() {
        // The picker mode is 2 for the sender and 1 otherwise, with a fixed initial region string.
        AddressPicker addressPicker = new AddressPicker(activity, sender.get() ? 2 : 1, "浙江省");
        addressPicker.setOnSelectListener((addressName, addressCode) -> {
            addr.set(addressName);
            // areaCode and areaName are only set here. If no address is picked, onSave sends 0 and
            // null.
            areaCode = addressCode.getAreacode();
            areaName = addressCode.getName();
        });

        addressPicker.show();
    }

    public void onSave() {
        VisaAddrEvent event = new VisaAddrEvent(sender.get() ? 1 : 2);
        // Null text fields become empty strings in the event, while areaName is passed as it is.
        event.name = name.get() == null ? "" : name.get();
        event.phone = phone.get() == null ? "" : phone.get();
        event.addr = addr.get() == null ? "" : addr.get();
        event.addr2 = addr2.get() == null ? "" : addr2.get();
        event.areaCode = areaCode;
        event.areaName = areaName;

        // The event is posted before finish, so subscribers receive it while this activity is
        // closing.
        EventBus.getDefault().post(event);
        activity.finish();
    }
}
