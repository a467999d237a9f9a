package com.common.util.url;

import java.util.HashMap;
import java.util.Map;

/**
 * A url taken apart: scheme://host?key=value&...
 */
public class UrlParseResult {

    public String scheme;
    public String host;
    public Map<String, String> params = new HashMap<String, String>();
}
