package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * Result of a visa application (ja/commitResult/hkm_passer/{sid}): the receipt code, EMS or a
 * pickup window, and the costs. Parcelled as its JSON.
 */
public class VisaResultBean extends JsonParcelable {
    public String code;
    public int ems;
    public VisaAddrBean receipttbl;
    public List<Cost> visaCosts;

    public boolean isEms() {
        return ems == 1;
    }

    public static class Cost {
        public String costDesc;
        public int cost;
    }

    public static final Creator<VisaResultBean> CREATOR = creator(VisaResultBean.class);
}
