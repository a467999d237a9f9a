/*
 * Describes one wanted-person entry with case, personal and bounty fields, plus two integer flags.
 * status marks capture and flag marks reporting; the helpers read each flag as true only when it
 * equals 1.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

public class CrimeItem implements Serializable {

    public String id;
    public String case_no;
    public String target_name;
    public String head_img;
    public String gender;
    public String birth_date;
    public String birth_date_hr;
    public String birth_addr;
    public String height;
    public String idcard_no;
    public String phsy_character;
    public String sort_id;
    public String level;
    public String issued_date;
    public String issued_date_hr;
    public int bounty;
    public String case_desc;
    public int status; // 0 等待抓获; 1 已抓获
    public int flag; // 0 未上报; 1 已上报
    public int rank;
    public String special_marker;

    public boolean hasCatch() {
        return status == 1;
    }

    public boolean hasReport() {
        return flag == 1;
    }

    /**
     * Changes only this in-memory copy, with no request made; hasReport returns true afterwards.
     */
    public void setReported() {
        flag = 1;
    }
}
