package com.pelnora.config;

import com.pelnora.mobile110.api.ServerUrls;

/**
 * URLs of named server endpoints, on the current base URL.
 */
public class UrlConfig {

    public static String getUrl(String name) {
        return ServerUrls.buildUrl(name);
    }
}
