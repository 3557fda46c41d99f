package com.tornerex.qianfeng.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The services tab: service groups with their items (and each item's page), the contacts directory
 * by category, and the live weather of a city.
 */
public final class ServiceRoutes extends Area {

    public ServiceRoutes() {
        super("service");
    }

    @Override
    protected void register(Router router) {
        router.get("/api/service/client/service/index", call -> Reply.ok(MainRoutes.absolute(call, data.get("groups"))));
        router.get("/api/service/client/contact/list", call -> Reply.ok(data.get("contacts")));
        router.get("/api/system/client/weather/live", this::weather);
        router.get("/static/service/{id}", this::itemPage);
    }

    /** The service groups, to change in a test. */
    public JsonElement groups() {
        return data.get("groups");
    }

    /** The live weather of the city, with the district asked for. */
    private Reply weather(Call call) {
        String city = call.query("city");
        JsonElement live = city == null ? null : data.getAsJsonObject("weather").get(city);
        if (live == null) return Reply.fail(404, "没有该城市的天气");
        JsonObject weather = live.getAsJsonObject().deepCopy();
        weather.addProperty("city", city);
        weather.addProperty("district", call.query("district"));
        return Reply.ok(weather);
    }

    /** The page of a service item: static/service/{id}.html. */
    private Reply itemPage(Call call) {
        String id = call.pathParam("id").replace(".html", "");
        for (JsonElement group : data.getAsJsonArray("groups")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("serviceEntityList")) {
                if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                    String name = item.getAsJsonObject().get("name").getAsString();
                    return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                            + name + "</h3></body></html>");
                }
            }
        }
        return Reply.notFound(call.path());
    }
}
