package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * The home and "more" service icons (v2/common/icon).
 */
public class IconsInfoBean {
    public List<Icon> home_icon;
    public List<IconEx> more_icon;
    public String icon_background;

    public static class Icon {
        public String icon_url;
        public String icon_title;
        public String action_url;
        public int action_type;
    }

    public static class IconEx {
        public String module_name;
        public List<Icon> icon_data;
    }
}
