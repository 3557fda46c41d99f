// Part of the stand-in for the app's backend (see StandInServer): the live area (live details, host posts, more lives, chat history and posting).
package com.tornerex.qianfeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lives: the detail of a live in each status (1 preview, 2 live, 3 ended) with its sources, the
 * host's text-and-picture feed, the other lives of its group, and the chat room: the history a
 * part at a time around a record, and new messages, which go out to the room's WebSockets.
 * Collect and read counts are the news area's, as for any content.
 */
public final class LiveRoutes extends Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** liveId → its chat records, oldest first. */
    private final Map<String, List<JsonObject>> chats = new HashMap<>();
    private int chatSeq;

    public LiveRoutes() {
        super("live");
    }

    @Override
    protected void register(Router router) {
        router.post("/api/content/client/liveClient/getLiveDetail", this::detail);
        router.post("/api/content/client/liveClient/graphics", this::graphics);
        router.post("/api/content/client/liveClient/listLive", this::moreLives);
        router.post("/api/interact/client/chat/getLiveChatRecord", this::chatRecords);
        router.post("/api/interact/client/chat/addLiveChatRecord", this::addChat);
    }

    @Override
    protected void reset() {
        super.reset();
        chats.clear();
        chatSeq = 0;
        for (JsonElement live : data.getAsJsonArray("lives")) {
            List<JsonObject> records = new ArrayList<>();
            live.getAsJsonObject().getAsJsonArray("chats").forEach(chat -> records.add(chat.getAsJsonObject()));
            chats.put(live.getAsJsonObject().get("id").getAsString(), records);
        }
    }

    /** The live's chat records, oldest first. */
    public List<JsonObject> chats(String liveId) {
        return chats.getOrDefault(liveId, List.of());
    }

    private Reply detail(Call call) {
        JsonObject live = find(call.bodyString("id")).deepCopy();
        live.remove("graphics");
        live.remove("chats");
        return Reply.ok(MainRoutes.absolute(call, live));
    }

    /** The host's posts, newest first, with their pictures as full URLs. */
    private Reply graphics(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement post : find(call.bodyString("liveId")).getAsJsonArray("graphics")) {
            JsonObject copy = MainRoutes.absolute(call, post).getAsJsonObject();
            JsonArray pictures = new JsonArray();
            copy.getAsJsonArray("pictures").forEach(p -> pictures.add(call.baseUrl() + p.getAsString()));
            copy.add("pictures", pictures);
            list.add(copy);
        }
        return Reply.ok(list);
    }

    /** A page {current, size} of the other lives of the group: {records, current, pages, total}. */
    private Reply moreLives(Call call) {
        String groupId = call.bodyString("groupId");
        String liveId = call.bodyString("liveId");
        List<JsonObject> lives = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("lives")) {
            JsonObject live = element.getAsJsonObject();
            if (live.get("groupId").getAsString().equals(groupId) && !live.get("id").getAsString().equals(liveId)) {
                JsonObject item = new JsonObject();
                for (String key : List.of("id", "title", "coverImg", "liveStatus", "startTime")) item.add(key, live.get(key));
                lives.add(item);
            }
        }
        int current = call.body().has("current") ? call.body().get("current").getAsInt() : 1;
        int size = call.body().has("size") ? call.body().get("size").getAsInt() : 10;
        JsonObject page = new JsonObject();
        page.add("records", MainRoutes.absolute(call, slice(lives, (current - 1) * size, current * size)));
        page.addProperty("current", current);
        page.addProperty("pages", (lives.size() + size - 1) / size);
        page.addProperty("total", lives.size());
        return Reply.ok(page);
    }

    /**
     * Up to size records, oldest first: mode 0 the latest, mode 1 those before the record chatId,
     * mode 2 those after it.
     */
    private Reply chatRecords(Call call) {
        List<JsonObject> records = chats(call.bodyString("liveId"));
        int size = call.body().get("size").getAsInt();
        String chatId = call.bodyString("chatId");
        int at = 0;
        while (at < records.size() && !records.get(at).get("id").getAsString().equals(chatId)) at++;
        List<JsonObject> part = switch (call.body().get("mode").getAsInt()) {
            case 1 -> records.subList(Math.max(0, at - size), at);
            case 2 -> at == records.size() ? List.of() : records.subList(at + 1, Math.min(records.size(), at + 1 + size));
            default -> records.subList(Math.max(0, records.size() - size), records.size());
        };
        return Reply.ok(MainRoutes.absolute(call, slice(part, 0, part.size())));
    }

    /** A message from the logged-in user: kept, and sent to every socket of the room. */
    private Reply addChat(Call call) {
        JsonObject user = server.area(MainRoutes.class).user(call);
        if (user == null) throw new Reply.Failure(401, "请先登录");
        String liveId = call.bodyString("liveId");
        String content = call.bodyString("content");
        find(liveId);
        if (content == null || content.isBlank()) throw new Reply.Failure(400, "发言内容不能为空");
        String now = LocalDateTime.now().format(TIME);
        JsonObject record = new JsonObject();
        record.addProperty("id", "ch" + (++chatSeq) + "-" + liveId);
        record.addProperty("content", content);
        record.add("userName", user.get("nickName"));
        record.add("userHeaderImage", user.get("avatar"));
        record.addProperty("createTime", now);
        record.addProperty("auditTime", now);
        chats.get(liveId).add(record);
        server.sockets().broadcast(liveId, Reply.GSON.toJson(MainRoutes.absolute(call, record)));
        return Reply.ok(new JsonPrimitive(record.get("id").getAsString()));
    }

    private JsonObject find(String id) {
        for (JsonElement live : data.getAsJsonArray("lives")) {
            if (live.getAsJsonObject().get("id").getAsString().equals(id)) return live.getAsJsonObject();
        }
        throw new Reply.Failure(404, "直播不存在");
    }

    private static JsonArray slice(List<JsonObject> list, int from, int to) {
        JsonArray array = new JsonArray();
        for (int i = from; i < Math.min(to, list.size()); i++) array.add(list.get(i));
        return array;
    }
}
