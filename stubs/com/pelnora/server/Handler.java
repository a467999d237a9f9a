package com.pelnora.server;

/**
 * Answers one route of the {@link AppServer}. The returned object becomes the envelope's "data"
 * (serialised with Gson); a {@link Raw} result is written as it is, without the envelope.
 */
public interface Handler {
    Object handle(Request r) throws ApiError;
}
