/*
 * Backs the visa mail-in form. The constructor fills the personal and pass fields from a
 * VisaDetailBean, sets sender and receiver to the applicant's name and the current user's phone,
 * and loads the service windows for the applicant's area. Choices for team, hk, macau and ems are
 * kept as small ints that onCommit maps to request codes, and address edits come back through
 * onSelectAddr. onCommit needs a window from that load, and the sid its submit returns goes
 * through getVisaResult to VisaPostResultCallback.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.VisaAddrActivity;
import com.pelnora.mobile110.activity.VisaPostActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.bean.VisaAddrBean;
import com.pelnora.mobile110.entity.bean.VisaDetailBean;
import com.pelnora.mobile110.entity.event.VisaAddrEvent;
import com.pelnora.mobile110.widget.pickerview.AddressPicker;
import com.pelnora.mobile110.widget.pickerview.model.DistrictModel;
import com.pelnora.util.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class VisaPostViewModel extends ActivityViewModel<VisaPostActivity> {

    /**
     * onCommit turns 0 into 0x0c and any other value into 0x0d.
     */
    public ObservableInt team;

    /**
     * -1 means nothing is chosen; onSelectHK toggles between -1 and the value tapped.
     */
    public ObservableInt hk;

    /**
     * Uses the same -1 meaning and toggling as hk, through onSelectMacau, and is read only when
     * the business has a Macau part.
     */
    public ObservableInt macau;

    /**
     * onCommit maps 0 to emsCode 1 and any other value to 0; it is set to 1 when the business
     * offers no EMS.
     */
    public ObservableInt ems;

    public ObservableField<String> name;

    public ObservableField<String> sex;

    public ObservableField<String> birth;

    public ObservableField<String> card;

    public ObservableField<String> time;

    public ObservableField<String> sender;

    public ObservableField<String> receiver;

    public ObservableField<String> senderPhone;

    public ObservableField<String> receiverPhone;

    public ObservableField<String> sendAddr;

    public ObservableField<String> sendAddr2;

    public ObservableField<String> receiverAddr;

    public ObservableField<String> receiverAddr2;

    public ObservableField<String> winAddr;

    public ObservableField<String> winWork;

    public ObservableField<String> winTime;

    public ObservableField<String> winPhone;

    public ObservableField<String> winName;

    /**
     * Set only when the window picker finds the chosen name, so the window the constructor picks
     * leaves it empty.
     */
    public ObservableField<String> areacode;

    /**
     * True while the receiver is copied from the sender; any address selection clears it.
     */
    public ObservableBoolean sameAddr;

    public ObservableBoolean showPerson;

    public ObservableBoolean showMacau;

    public ObservableBoolean showEms;

    public ObservableBoolean loading;

    /**
     * Gates the hk and macau choices unless the caller passes yakuza as true.
     */
    public ObservableBoolean enable;

    /**
     * Each side's area code and name come only from onSelectAddr or setSameAddr, not from the form
     * fields, and start as 0 and null.
     */
    private int sendAreaCode;

    private String sendAreaName;

    private int receiverAreaCode;

    private String receiverAreaName;

    private VisaDetailBean bean;

    /**
     * The chosen service window. It stays null until the address list arrives, and onCommit does
     * nothing while it is null.
     */
    private VisaAddrBean addr;

    /**
     * All windows returned for the applicant's area, in the order the server gave them; the window
     * picker lists their names.
     */
    private List<VisaAddrBean> addrs;

    public VisaPostViewModel(VisaPostActivity activity, VisaDetailBean bean) {
        super(activity);
        team = new ObservableInt();
        hk = new ObservableInt(-1);
        macau = new ObservableInt(-1);
        ems = new ObservableInt();
        name = new ObservableField<>();
        sex = new ObservableField<>();
        birth = new ObservableField<>();
        card = new ObservableField<>();
        time = new ObservableField<>();
        sender = new ObservableField<>();
        receiver = new ObservableField<>();
        senderPhone = new ObservableField<>();
        receiverPhone = new ObservableField<>();
        sendAddr = new ObservableField<>();
        sendAddr2 = new ObservableField<>();
        receiverAddr = new ObservableField<>();
        receiverAddr2 = new ObservableField<>();
        winAddr = new ObservableField<>();
        winWork = new ObservableField<>();
        winTime = new ObservableField<>();
        winPhone = new ObservableField<>();
        winName = new ObservableField<>();
        areacode = new ObservableField<>();
        sameAddr = new ObservableBoolean();
        showPerson = new ObservableBoolean();
        showMacau = new ObservableBoolean();
        showEms = new ObservableBoolean();
        loading = new ObservableBoolean();
        enable = new ObservableBoolean();
        addrs = new ArrayList<>();

        final String phone = UserManager.getCurrentUser(activity).user_phone;

        this.bean = bean;
        name.set(bean.info.chnname);
        sex.set(bean.info.sex);
        birth.set(bean.info.birthday);
        card.set(bean.passinfo.passno);
        time.set(bean.passinfo.vali);
        showPerson.set(bean.business.existPerson());
        showMacau.set(bean.business.existMacau());
        showEms.set(bean.business.existEms());

        sender.set(bean.info.chnname);
        receiver.set(bean.info.chnname);
        senderPhone.set(phone);
        receiverPhone.set(phone);

        // Only a pass with at least 397 days left turns this on: 400 gives true and 396 gives
        // false.
        enable.set(bean.passinfo.leftdays >= 397);

        // With no EMS on offer, ems is forced to 1, which onCommit sends as emsCode 0.
        if (!showEms.get()) {
            onSelectEms(1);
        }
        // The callback appends to addrs and picks the window whose areaCode equals the
        // applicant's, or the first one if none matches; an empty list leaves addr null.
        RequestManager.getInstance().getVisaAddresses(bean.info.areacode, list -> {
            addrs.addAll(list);
            if (addrs.size() > 0) {
                boolean find = false;
                for (VisaAddrBean addr : list) {
                    if (bean.info.areacode.equals(addr.areaCode)) {
                        fillWinData(addr);
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    fillWinData(list.get(0));
                }
            }
        });
    }

    /**
     * Sets the window that onCommit submits and shows its address, days, phone and name; the
     * morning and afternoon hours are joined with three spaces.
     */
    private void fillWinData(VisaAddrBean addr) {
        this.addr = addr;
        winAddr.set(addr.bookAddress);
        winWork.set(addr.bookWeek);
        winPhone.set(addr.bookRefertel);
        winName.set(addr.bookJddtName);
        winTime.set(addr.bookTimeAm + "   " + addr.bookTimePm);
    }

    final void getVisaResult(final String sid) {
        RequestManager.getInstance().getVisaResult(sid, new VisaPostResultCallback(this, sid));
    }

    /**
     * Copies every field of one side onto the other, including the hidden area code and name: true
     * copies sender to receiver, and false copies the reverse.
     */
    private void setSameAddr(boolean isSend) {
        if (isSend) {
            receiver.set(sender.get());
            receiverPhone.set(senderPhone.get());
            receiverAddr.set(sendAddr.get());
            receiverAddr2.set(sendAddr2.get());
            receiverAreaCode = sendAreaCode;
            receiverAreaName = sendAreaName;
        } else {
            sender.set(receiver.get());
            senderPhone.set(receiverPhone.get());
            sendAddr.set(receiverAddr.get());
            sendAddr2.set(receiverAddr2.get());
            sendAreaCode = receiverAreaCode;
            sendAreaName = receiverAreaName;
        }
    }

    private void toastDisable() {
        ToastManager.getInstance().showToast(R.string.visa_post_toast);
    }

    /**
     * Works out every request code before checking that a window exists.
     */
    public void onCommit() {
        int teamVal = team.get();
        int teamCode = teamVal == 0 ? 0x0c : 0x0d;

        // hk 0 or 1 gives Y03 and any other value, -1 included, gives N01; hk 0 or 2 gives count 1
        // and anything else gives 2. So hk 1 sends Y03 with 2, and hk -1 sends N01 with 2.
        int hkVal = hk.get();
        String hkCode = (hkVal == 0 || hkVal == 1) ? "Y03" : "N01";
        int hkNumber = (hkVal == 0 || hkVal == 2) ? 1 : 2;

        // Without a Macau part the code stays null and the count stays 0; otherwise macau 0 gives
        // Y03, and any other value, -1 included, gives N01, both with count 1.
        String macauCode = null;
        int macauNumber = 0;
        if (bean.business.existMacau()) {
            macauCode = (macau.get() == 0) ? "Y03" : "N01";
            macauNumber = 1;
        }

        int emsVal = ems.get();
        int emsCode = (emsVal == 0) ? 1 : 0;

        int sameCode = sameAddr.get() ? 1 : 0;

        // Nothing is sent and loading stays off until a window has been set.
        if (addr == null) {
            return;
        }

        // loading is set here but not cleared anywhere in this class; the submit callback only
        // passes the sid on.
        loading.set(true);

        RequestManager.getInstance().submitVisaApplication(
                bean.checkid,
                teamCode,
                hkCode,
                hkNumber,
                macauCode,
                macauNumber,
                emsCode,
                sender.get(),
                senderPhone.get(),
                sendAddr.get(),
                sameCode,
                receiver.get(),
                receiverPhone.get(),
                receiverAddr.get(),
                addr.areaCode,
                addr.bookJddtName,
                sendAreaCode,
                sendAreaName,
                receiverAreaCode,
                receiverAreaName,
                sidBean -> getVisaResult(sidBean.getSid()));
    }

    /**
     * Opens the address screen filled in from the chosen side; that side's area code and name are
     * not passed.
     */
    public void onEdit(boolean isSend) {
        String name = isSend ? sender.get() : receiver.get();
        String phone = isSend ? senderPhone.get() : receiverPhone.get();
        String addr = isSend ? sendAddr.get() : receiverAddr.get();
        String addr2 = isSend ? sendAddr2.get() : receiverAddr2.get();
        VisaAddrActivity.Companion.start(activity, isSend, name, phone, addr, addr2);
    }

    /**
     * Turning the flag on copies the sender onto the receiver once; turning it off leaves the
     * copied receiver as it is.
     */
    public void onSameAddr() {
        sameAddr.set(!sameAddr.get());
        if (sameAddr.get()) {
            setSameAddr(true);
        }
    }

    /**
     * Type 1 fills the sender and any other type fills the receiver. The flag is cleared after
     * either, so a copied receiver is no longer tied to the sender.
     */
    public void onSelectAddr(VisaAddrEvent event) {
        if (event.type == 1) { // send address
            sender.set(event.name);
            senderPhone.set(event.phone);
            sendAddr.set(event.addr);
            sendAddr2.set(event.addr2);
            sendAreaName = event.areaName;
            sendAreaCode = event.areaCode;
        } else {
            receiver.set(event.name);
            receiverPhone.set(event.phone);
            receiverAddr.set(event.addr);
            receiverAddr2.set(event.addr2);
            receiverAreaName = event.areaName;
            receiverAreaCode = event.areaCode;
        }

        sameAddr.set(false);
    }

    public void onSelectEms(int type) {
        ems.set(type);
    }

    /**
     * When neither yakuza nor enable is true, only a toast shows. Otherwise tapping the current
     * choice clears it: with hk at 1, tapping 1 gives -1 and tapping 2 gives 2.
     */
    public void onSelectHK(int type, boolean yakuza) {
        boolean safe = yakuza || enable.get();
        if (!safe) {
            toastDisable();
            return;
        }
        if (hk.get() == type) {
            hk.set(-1);
        } else {
            hk.set(type);
        }
    }

    /**
     * Uses the same gate and toggle as onSelectHK, applied to macau.
     */
    public void onSelectMacau(int type, boolean yakuza) {
        boolean safe = yakuza || enable.get();
        if (!safe) {
            toastDisable();
            return;
        }
        if (macau.get() == type) {
            macau.set(-1);
        } else {
            macau.set(type);
        }
    }

    public void onSelectTeam(int type) {
        team.set(type);
    }

    /**
     * Needs addr to be set, since its name is the picker's starting choice; a null addr throws
     * before the picker shows.
     */
    public void onWinSelectAddr() {
        List<String> items = new ArrayList<>();
        for (VisaAddrBean addr : addrs) {
            items.add(addr.bookJddtName);
        }
        AddressPicker picker = new AddressPicker(activity, items, addr.bookJddtName);
        picker.setOnSelectListener(new AddressPicker.OnSelectListener() {
            @Override
            public void onSelect(String s, DistrictModel model) {
                // A name match fills the window and sets areacode; with no match it falls back to
                // the first window and leaves areacode unchanged.
                boolean find = false;
                for (VisaAddrBean addr : addrs) {
                    if (s.equals(addr.bookJddtName)) {
                        fillWinData(addr);
                        find = true;
                        areacode.set(addr.areaCode);
                        break;
                    }
                }
                if (!find) {
                    fillWinData(addrs.get(0));
                }
            }
        });
        picker.show();
    }

}
