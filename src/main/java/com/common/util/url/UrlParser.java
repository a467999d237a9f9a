package com.common.util.url;

/**
 * Splits a url such as "gopage://wzcxlist?hphm=A1&cond=2" into scheme, host and query parameters.
 */
public class UrlParser {

    /**
     * Null when the text has no "scheme://".
     */
    public static UrlParseResult parse(String url) {
        if (url == null) {
            return null;
        }
        int sep = url.indexOf("://");
        if (sep <= 0) {
            return null;
        }
        UrlParseResult result = new UrlParseResult();
        result.scheme = url.substring(0, sep);
        String rest = url.substring(sep + 3);
        int query = rest.indexOf('?');
        String authority = query < 0 ? rest : rest.substring(0, query);
        int slash = authority.indexOf('/');
        result.host = slash < 0 ? authority : authority.substring(0, slash);
        if (query >= 0) {
            for (String pair : rest.substring(query + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    result.params.put(pair, "");
                } else {
                    result.params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return result;
    }
}
