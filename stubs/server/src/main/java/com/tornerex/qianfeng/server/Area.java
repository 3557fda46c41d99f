// Part of the stand-in for the app's backend (see StandInServer): one area of the server: its routes, its data file and its state.
package com.tornerex.qianfeng.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * One part of the backend: its routes, and its data, read from resources/&lt;name&gt;.json and kept
 * in memory while the server runs.
 */
public abstract class Area {

    private final String name;
    protected JsonObject data;
    /** The server, for what other areas hold: e.g. server.area(MainRoutes.class).user(call). */
    protected StandInServer server;

    protected Area(String name) {
        this.name = name;
    }

    /** Adds this area's routes. */
    protected abstract void register(Router router);

    /** Reads the data file again, dropping the changes made since. */
    protected void reset() {
        try (InputStream in = Area.class.getResourceAsStream("/" + name + ".json")) {
            if (in == null) throw new IllegalStateException("missing data file " + name + ".json");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
