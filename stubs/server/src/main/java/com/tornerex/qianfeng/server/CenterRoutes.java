// Part of the stand-in for the app's backend (see StandInServer): the "Mine" area (its page, user info, unread messages, points, help, third-party binding).
package com.tornerex.qianfeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * The "Mine" tab: its entries, the logged-in user's info, unread messages and points, the help
 * list (paged), and binding third-party accounts (weixin, weibo, qq) to the user.
 */
public final class CenterRoutes extends Area {

    private static final List<String> THIRD_PARTY_TYPES = List.of("weixin", "weibo", "qq");

    public CenterRoutes() {
        super("center");
    }

    @Override
    protected void register(Router router) {
        router.get("/static/{tenant}/personal_center.json", call -> Reply.ok(data.get("minePage")));
        router.get("/api/user/client/user/info", call -> Reply.ok(MainRoutes.absolute(call, userInfo(user(call)))));
        router.get("/api/user/client/message/unreadCount", this::unreadCount);
        router.get("/api/user/client/integral/my", call -> Reply.ok(integral(user(call))));
        router.get("/api/system/client/help/page", this::helpPage);
        router.post("/api/user/client/user/bindThirdParty", this::bind);
        router.post("/api/user/client/user/unbindThirdParty", this::unbind);
    }

    /** The points of a user; none recorded is 0. */
    public JsonPrimitive integral(JsonObject user) {
        JsonElement points = data.getAsJsonObject("integral").get(user.get("userId").getAsString());
        return new JsonPrimitive(points == null ? 0 : points.getAsInt());
    }

    /** Gives the user points (reading, commenting, liking, signing in). */
    public void addIntegral(String userId, int points) {
        JsonObject integral = data.getAsJsonObject("integral");
        integral.addProperty(userId, (integral.has(userId) ? integral.get(userId).getAsInt() : 0) + points);
    }

    /** Whether the user has an account of the type (weixin, weibo, qq) bound. */
    public boolean bound(String userId, String type) {
        return data.getAsJsonObject("bindings").getAsJsonObject(type).entrySet().stream().anyMatch(e -> e.getValue().getAsString().equals(userId));
    }

    private JsonObject user(Call call) {
        JsonObject user = server.area(MainRoutes.class).user(call);
        if (user == null) throw new Reply.Failure(401, "请先登录");
        return user;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("status");
        return info;
    }

    private Reply unreadCount(Call call) {
        String userId = user(call).get("userId").getAsString();
        long count = data.getAsJsonArray("messages").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(m -> m.get("userId").getAsString().equals(userId) && !m.get("read").getAsBoolean())
                .count();
        return Reply.ok(new JsonPrimitive(count));
    }

    /** Page "current" (from 1) of "size" help entries. */
    private Reply helpPage(Call call) {
        int current = Math.max(1, parse(call.query("current"), 1));
        int size = Math.max(1, parse(call.query("size"), 10));
        JsonArray helps = data.getAsJsonArray("helps");
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(helps.size(), current * size); i++) records.add(helps.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", helps.size());
        page.addProperty("pages", (helps.size() + size - 1) / size);
        return Reply.ok(page);
    }

    /** Binds the platform account (openId) to the user; an account bound to another user is refused. */
    private Reply bind(Call call) {
        JsonObject user = user(call);
        String type = type(call);
        String openId = call.bodyString("openId");
        if (openId == null || openId.isEmpty()) return Reply.fail(400, "缺少第三方账号");
        JsonObject bindings = data.getAsJsonObject("bindings").getAsJsonObject(type);
        JsonElement owner = bindings.get(openId);
        String userId = user.get("userId").getAsString();
        if (owner != null && !owner.getAsString().equals(userId)) return Reply.fail(409, "该账号已绑定其他用户");
        bindings.entrySet().removeIf(e -> e.getValue().getAsString().equals(userId));
        bindings.addProperty(openId, userId);
        user.getAsJsonObject("status").addProperty(type, true);
        return Reply.ok(new JsonPrimitive("绑定成功"));
    }

    private Reply unbind(Call call) {
        JsonObject user = user(call);
        String type = type(call);
        if (!user.getAsJsonObject("status").get(type).getAsBoolean()) return Reply.fail(400, "未绑定该账号");
        String userId = user.get("userId").getAsString();
        data.getAsJsonObject("bindings").getAsJsonObject(type).entrySet().removeIf(e -> e.getValue().getAsString().equals(userId));
        user.getAsJsonObject("status").addProperty(type, false);
        return Reply.ok(new JsonPrimitive("解绑成功"));
    }

    private static String type(Call call) {
        String type = call.bodyString("type");
        if (!THIRD_PARTY_TYPES.contains(type)) throw new Reply.Failure(400, "不支持的账号类型 " + type);
        return type;
    }

    private static int parse(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
