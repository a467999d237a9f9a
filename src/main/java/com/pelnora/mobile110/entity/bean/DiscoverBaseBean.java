package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * A news item of the discover feed (types 0 and 8; the picture types extend it).
 */
public class DiscoverBaseBean extends FeedBaseBean {
    public int is_ads;
    public int webview_theme;
    public String title;
    public String visit_url;
    public List<String> cover;
    public String visit_count;
    public int status;
    private boolean isAd;

    public boolean isAd() {
        return isAd || is_ads == 1;
    }
}
