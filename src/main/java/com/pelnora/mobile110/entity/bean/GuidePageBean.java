package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * One work theme of the service guide with its guides.
 */
public class GuidePageBean {
    public String workTheme;
    public List<Guide> guides;

    public static class Guide {
        public String serviceName;
        public String guideId;
    }
}
