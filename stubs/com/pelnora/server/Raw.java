package com.pelnora.server;

import java.nio.charset.StandardCharsets;

/**
 * A result written without the envelope: bytes with a content type (files, images, a bean the
 * app reads at the top level).
 */
public class Raw {
    public final String contentType;
    public final byte[] bytes;
    public final int status;

    public Raw(String contentType, byte[] bytes) {
        this(200, contentType, bytes);
    }

    public Raw(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public static Raw json(Object value) {
        return new Raw("application/json; charset=utf-8",
                AppServer.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Raw text(String text) {
        return new Raw("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
