package com.pelnora.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * The signing key. android/userscript hands out a Lua script that sets the global pelnora_key to
 * it; the app RC4-encrypts with that key and sends Base64 (the "sign" header: millis + 4 hex
 * digits; and whole bodies on some routes). A sign or body that does not decrypt is 6081.
 */
public final class Signing {

    private static final String ALPHABET = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final SecureRandom random = new SecureRandom();
    private volatile String key;

    Signing() {
        rotate();
    }

    public String key() {
        return key;
    }

    /** A new key: scripts synced before no longer sign right (6081). */
    public void rotate() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        key = sb.toString();
    }

    /**
     * The script the app runs after replacing "{origin}". It spells the key backwards as
     * character codes and assembles it.
     */
    public String luaScript() {
        String k = key;
        StringBuilder codes = new StringBuilder();
        for (int i = k.length() - 1; i >= 0; i--) {
            codes.append(i == k.length() - 1 ? "" : ", ").append((int) k.charAt(i));
        }
        return "local origin = \"{origin}\"\n"
                + "local codes = {" + codes + "}\n"
                + "local chars = {}\n"
                + "for i = #codes, 1, -1 do\n"
                + "  chars[#chars + 1] = string.char(codes[i])\n"
                + "end\n"
                + "pelnora_key = table.concat(chars)\n";
    }

    /** 6081 unless the request's "sign" header decrypts to a millisecond time and 4 hex digits. */
    public void require(Request r) throws ApiError {
        String sign = r.header("sign");
        if (sign == null || sign.isEmpty() || !decrypt(sign).matches("\\d{10,}[0-9a-f]{4}")) {
            throw signError();
        }
    }

    /** Base64 text RC4-decrypted with the key; 6081 when it is not Base64. */
    public String decrypt(String base64) throws ApiError {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            throw signError();
        }
        return new String(rc4(key.getBytes(StandardCharsets.UTF_8), data), StandardCharsets.UTF_8);
    }

    /** An encrypted JSON body (or field) decrypted and parsed; 6081 when it is not JSON after. */
    public JsonElement decryptJson(String base64) throws ApiError {
        try {
            JsonElement json = JsonParser.parseString(decrypt(base64));
            if (json.isJsonObject() || json.isJsonArray()) {
                return json;
            }
        } catch (RuntimeException e) {
            // falls through to the sign error
        }
        throw signError();
    }

    /** Encrypts as the app does (for tests and tools). */
    public String encrypt(String text) {
        return Base64.getEncoder().encodeToString(
                rc4(key.getBytes(StandardCharsets.UTF_8), text.getBytes(StandardCharsets.UTF_8)));
    }

    static ApiError signError() {
        return new ApiError(6081, "签名错误");
    }

    static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
