package com.pelnora.entity;

import org.json.JSONObject;

/**
 * The envelope of a server answer: "error" (0 = success) and "message".
 */
public class ServerResponse {

    /** The "error" code; 20489 when the answer has none. */
    public int resultCode;
    /** The same code, as RequestSaveModel reads it. */
    public int code;
    public String message;

    public static void parse(ServerResponse response, JSONObject json) {
        response.resultCode = json.optInt("error", 20489);
        response.code = response.resultCode;
        response.message = json.optString("message");
    }
}
