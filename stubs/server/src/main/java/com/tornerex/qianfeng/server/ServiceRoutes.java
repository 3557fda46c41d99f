// Part of the stand-in for the app's backend (see StandInServer): the services area (service groups, contacts, weather).
package com.tornerex.qianfeng.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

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

    /**
     * The live weather of the city asked for (with its district), or, with no city, of the city
     * nearest to longitude/latitude (with that city's district).
     */
    private Reply weather(Call call) {
        JsonObject cities = data.getAsJsonObject("weather");
        String city = call.query("city");
        String district = call.query("district");
        if (city == null || city.isEmpty()) {
            double longitude = parse(call.query("longitude"));
            double latitude = parse(call.query("latitude"));
            if (Double.isNaN(longitude) || Double.isNaN(latitude)) return Reply.fail(400, "缺少城市或经纬度");
            city = cities.keySet().stream().min(Comparator.comparingDouble(name -> {
                JsonObject entry = cities.getAsJsonObject(name);
                return Math.hypot(entry.get("longitude").getAsDouble() - longitude, entry.get("latitude").getAsDouble() - latitude);
            })).orElse(null);
            if (city != null) district = cities.getAsJsonObject(city).get("district").getAsString();
        }
        JsonElement live = city == null ? null : cities.get(city);
        if (live == null) return Reply.fail(404, "没有该城市的天气");
        JsonObject weather = live.getAsJsonObject().deepCopy();
        weather.remove("longitude");
        weather.remove("latitude");
        weather.addProperty("city", city);
        weather.addProperty("district", district);
        return Reply.ok(weather);
    }

    private static double parse(String number) {
        try {
            return number == null ? Double.NaN : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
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
