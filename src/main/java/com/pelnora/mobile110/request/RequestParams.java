/*
 * Holds request fields in a string-keyed map. The typed put overloads store numbers as decimal
 * strings, strings as given and ContentBody values as file parts, and each returns this so that
 * calls chain. getEntries exposes the map's entries for sending, and toString renders a query-like
 * string.
 */
package com.pelnora.mobile110.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.entity.mime.content.ContentBody;

public class RequestParams implements Serializable {

    private Map<String, Object> params;

    /**
     * Keeps the caller's map itself, so later puts write into that map, and a null map turns every
     * put into a no-op.
     */
    public RequestParams(Map<String, Object> queryParams) {
        params = queryParams;
    }

    public RequestParams() {
        params = new HashMap<String, Object>();
    }

    public RequestParams put(String key, int value) {
        if (params != null) {
            // Putting the same key twice replaces the earlier value.
            params.put(key, Integer.toString(value));
        }
        return this;
    }

    public RequestParams put(String key, long value) {
        if (params != null) {
            params.put(key, Long.toString(value));
        }
        return this;
    }

    public RequestParams put(String key, String value) {
        if (params != null) {
            params.put(key, value);
        }
        return this;
    }

    public RequestParams put(String key, ContentBody value) {
        if (params != null) {
            params.put(key, value);
        }
        return this;
    }

    public Iterator<Map.Entry<String, Object>> getEntries() {
        // Returns null rather than an empty iterator when there is no map.
        Iterator<Map.Entry<String, Object>> iterator = null;
        if (params != null) {
            Set<Map.Entry<String, Object>> s = params.entrySet();
            if (s != null) {
                iterator = s.iterator();
            }
        }
        return iterator;
    }

    @Override
    public String toString() {
        // The leading _=1 means no string starts with an ampersand, so {a=1} renders as _=1&a=1.
        // Values are not URL-encoded, and HashMap gives no fixed key order.
        String str = "_=1";
        for (String key : params.keySet()) {
            str += String.format("&%s=%s", key, params.get(key));
        }
        return str;
    }
}
