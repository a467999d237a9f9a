package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * The user's driver licences (user/driver/licenses).
 */
public class LicenseListBean {
    public List<Item> lics;

    public static class Item {
        public String qid;
        public String name;
        public String left_score;
        public String update_time;
        /** the licence the screens show (not sent by the server) */
        public boolean selected;
    }
}
