// Part of the stand-in for the app's backend (see StandInServer): a reply in the backend's envelope.
package com.tornerex.qianfeng.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A response. API replies are the app's envelope {code, msg, isSuccess, data} (code 0 on success),
 * sent with HTTP 200 like the backend does; pages are HTML.
 */
public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int status;
    private final String contentType;
    private final byte[] body;

    private Reply(int status, String contentType, String body) {
        this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply ok(JsonElement data) {
        return envelope(0, "success", data == null ? JsonNull.INSTANCE : data);
    }

    public static Reply fail(int code, String msg) {
        return envelope(code, msg, JsonNull.INSTANCE);
    }

    public static Reply notFound(String what) {
        return new Reply(404, "application/json; charset=utf-8", envelopeText(404, "no such path: " + what, JsonNull.INSTANCE));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html);
    }

    private static Reply envelope(int code, String msg, JsonElement data) {
        return new Reply(200, "application/json; charset=utf-8", envelopeText(code, msg, data));
    }

    private static String envelopeText(int code, String msg, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.addProperty("isSuccess", code == 0);
        json.add("data", data);
        return GSON.toJson(json);
    }

    void send(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    /** Thrown by a handler to answer with a failure envelope. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
