/*
 * Plain holder for one history entry: text fields plus a numeric infoId, with no methods and no
 * parceling.
 */
package com.pelnora.mobile110.entity.bean;

public class ImmigrationHistoryBean {
    public String code;
    public String cond;
    public int infoId;
    public String lastQueryDate;
    public String statusMsg;
    public String chnName;
    public String passType;
    public String passTypeShow;
    public String statusDesc;
}
