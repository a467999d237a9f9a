package com.pelnora.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer with a non-zero "error" code: {"error":code,"message":message[,"data":data]}.
 * {@link #with} adds a top-level field (the 6015 answer carries "token").
 */
public class ApiError extends Exception {
    public final int code;
    public Object data;
    public final Map<String, Object> extra = new LinkedHashMap<>();

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiError data(Object data) {
        this.data = data;
        return this;
    }

    public ApiError with(String name, Object value) {
        extra.put(name, value);
        return this;
    }
}
