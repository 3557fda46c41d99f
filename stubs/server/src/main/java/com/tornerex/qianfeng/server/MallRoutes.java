// Part of the stand-in for the app's backend (see StandInServer): the points area (sign-in, points records, addresses, tasks, albums).
package com.tornerex.qianfeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Points and the mall: the daily sign-in (once a day; the signed days of this month and the points a
 * sign-in gives), the points record (paged, newest first, sign-ins included), the shipping addresses
 * (paged), and the source albums that the album dialog lists.
 */
public final class MallRoutes extends Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The days each user has signed in on; the data file gives them as days before today. */
    private final Map<String, TreeSet<LocalDate>> signed = new HashMap<>();

    public MallRoutes() {
        super("mall");
    }

    @Override
    protected void register(Router router) {
        router.get("/api/user/client/sign/info", this::signInfo);
        router.post("/api/user/client/sign/in", this::signIn);
        router.get("/api/user/client/integral/record/page", call -> page(call, list("records", userId(call))));
        router.get("/api/mall/client/address/page", call -> page(call, list("addresses", userId(call))));
    }

    @Override
    protected void reset() {
        super.reset();
        signed.clear();
        LocalDate today = LocalDate.now();
        data.getAsJsonObject("signedDaysAgo").entrySet().forEach(e -> e.getValue().getAsJsonArray()
                .forEach(ago -> days(e.getKey()).add(today.minusDays(ago.getAsLong()))));
    }

    /** The days the user has signed in on, oldest first. */
    public List<LocalDate> signedDays(String userId) {
        return new ArrayList<>(days(userId));
    }

    /** The albums of the album dialog, with their images' full URLs on this server. */
    public JsonArray albums() {
        JsonArray albums = data.getAsJsonArray("albums").deepCopy();
        albums.forEach(album -> album.getAsJsonObject().addProperty("albumImage", server.url() + album.getAsJsonObject().get("albumImage").getAsString()));
        return albums;
    }

    private TreeSet<LocalDate> days(String userId) {
        return signed.computeIfAbsent(userId, id -> new TreeSet<>());
    }

    private String userId(Call call) {
        JsonObject user = server.area(MainRoutes.class).user(call);
        if (user == null) throw new Reply.Failure(401, "请先登录");
        return user.get("userId").getAsString();
    }

    private JsonArray list(String name, String userId) {
        JsonObject lists = data.getAsJsonObject(name);
        if (!lists.has(userId)) lists.add(userId, new JsonArray());
        return lists.getAsJsonArray(userId);
    }

    private Reply signInfo(Call call) {
        LocalDate today = LocalDate.now();
        JsonArray days = new JsonArray();
        for (LocalDate day : days(userId(call))) {
            if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) days.add(day.getDayOfMonth());
        }
        JsonObject info = new JsonObject();
        info.add("signDays", days);
        info.add("number", data.get("signPoints"));
        return Reply.ok(info);
    }

    /** Signs the user in for today, once; the sign-in goes into the points record. */
    private Reply signIn(Call call) {
        String userId = userId(call);
        if (!days(userId).add(LocalDate.now())) return Reply.fail(409, "今日已签到");
        JsonObject record = new JsonObject();
        record.addProperty("title", "每日签到");
        record.add("integral", data.get("signPoints"));
        record.addProperty("createTime", LocalDateTime.now().format(TIME));
        JsonArray records = list("records", userId);
        JsonArray updated = new JsonArray();
        updated.add(record);
        updated.addAll(records);
        data.getAsJsonObject("records").add(userId, updated);
        return Reply.ok(new JsonPrimitive("签到成功"));
    }

    /** Page "current" (from 1) of "size" entries of the list. */
    private static Reply page(Call call, JsonArray all) {
        int current = Math.max(1, parse(call.query("current"), 1));
        int size = Math.max(1, parse(call.query("size"), 10));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + size - 1) / size);
        return Reply.ok(page);
    }

    private static int parse(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
