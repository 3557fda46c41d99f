// Part of the stand-in for the app's backend (see StandInServer): the search area (hot and recommended words, search by keyword and type).
package com.tornerex.qianfeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Search: hot words (the words searched most), recommended words, and search by keyword over the
 * news area's articles, image sets and headlines, the video area's videos, the live area's lives,
 * the service area's services and this area's own topics, government questions, reports, ads and
 * media groups (each with a page of its own), all types at once or one type a page at a time.
 */
public final class SearchRoutes extends Area {

    /** Search type → its list in a result. */
    private static final Map<Integer, String> LISTS = Map.of(1, "newsList", 2, "videoList", 3, "liveList", 15, "subjectList",
            4, "questionList", 5, "revelationList", 9, "advertisementList", 20, "serviceList", 22, "groupList");

    /** Search type → this area's own entries of that type in its data file. */
    private static final Map<Integer, String> OWN = Map.of(15, "subjects", 4, "questions", 5, "revelations", 9, "advertisements", 22, "groups");

    /** Word → times searched. */
    private final Map<String, Integer> history = new HashMap<>();

    public SearchRoutes() {
        super("search");
    }

    @Override
    protected void register(Router router) {
        router.get("/api/content/client/search/history/query", call -> Reply.ok(hotWords()));
        router.post("/api/content/client/search/hotWord/query", call -> Reply.ok(data.get("recommendWords")));
        router.post("/api/content/client/search/all/query", this::searchAll);
        router.post("/api/content/client/search/page", this::searchPage);
        router.get("/static/search/{id}", this::entryPage);
    }

    @Override
    protected void reset() {
        super.reset();
        history.clear();
        data.getAsJsonObject("history").entrySet().forEach(e -> history.put(e.getKey(), e.getValue().getAsInt()));
    }

    /** The ten words searched most, most first. */
    private JsonArray hotWords() {
        JsonArray words = new JsonArray();
        history.entrySet().stream()
                .sorted((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue())
                .limit(10).forEach(e -> words.add(e.getKey()));
        return words;
    }

    /** The first page of every type: {title}; the word counts as searched. */
    private Reply searchAll(Call call) {
        String title = call.bodyString("title");
        if (title != null && !title.isBlank()) history.merge(title.trim(), 1, Integer::sum);
        JsonObject result = new JsonObject();
        LISTS.forEach((type, list) -> result.add(list, page(matches(type, title), 0, 10).get("records")));
        return Reply.ok(MainRoutes.absolute(call, result));
    }

    /** One page of one type: {current (from 0), size, model: {title, type}}. */
    private Reply searchPage(Call call) {
        JsonObject body = call.body();
        JsonObject model = body.getAsJsonObject("model");
        int type = model.get("type").getAsInt();
        int current = body.has("current") ? body.get("current").getAsInt() : 0;
        int size = body.has("size") ? body.get("size").getAsInt() : 10;
        JsonObject page = page(matches(type, model.has("title") ? model.get("title").getAsString() : ""), current, size);
        String list = LISTS.get(type);
        if (list != null) page.add(list, page.get("records"));
        page.remove("records");
        return Reply.ok(MainRoutes.absolute(call, page));
    }

    /** The items of a type whose title (or name) holds the keyword (any case), newest first. */
    private List<JsonObject> matches(int type, String keyword) {
        String word = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> items = new ArrayList<>();
        JsonObject news = server.area(NewsRoutes.class).data;
        switch (type) {
            case 1:
                add(items, news.getAsJsonArray("news"), "1");
                add(items, news.getAsJsonArray("atlases"), "4");
                add(items, news.getAsJsonArray("headlines"), "23");
                break;
            case 2:
                add(items, server.area(VideoRoutes.class).data.getAsJsonArray("videos"), "2");
                break;
            case 3:
                add(items, server.area(LiveRoutes.class).data.getAsJsonArray("lives"), "3");
                break;
            case 20:
                server.area(ServiceRoutes.class).data.getAsJsonArray("groups")
                        .forEach(group -> group.getAsJsonObject().getAsJsonArray("serviceEntityList").forEach(item -> items.add(item.getAsJsonObject())));
                break;
            default:
                if (!OWN.containsKey(type)) break;
                for (JsonElement element : data.getAsJsonArray(OWN.get(type))) {
                    JsonObject item = element.getAsJsonObject().deepCopy();
                    item.remove("summary");
                    item.addProperty("jumpType", "5");
                    item.addProperty("jumpUrl", "static/search/" + item.get("id").getAsString());
                    items.add(item);
                }
                break;
        }
        items.removeIf(item -> !(item.has("title") ? item.get("title") : item.get("name")).getAsString().toLowerCase(Locale.ROOT).contains(word));
        items.sort(Comparator.comparing((JsonObject item) -> item.has("publishTime") ? item.get("publishTime").getAsString() : "").reversed());
        return items;
    }

    /** The contents as search items, opened as details of the given content type. */
    private void add(List<JsonObject> items, JsonArray contents, String contentType) {
        for (JsonElement element : contents) {
            JsonObject content = element.getAsJsonObject();
            String id = content.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.add("title", content.get("title"));
            if (content.has("publishTime")) item.add("publishTime", content.get("publishTime"));
            if (content.has("startTime")) item.add("publishTime", content.get("startTime"));
            if (content.has("coverUrl")) item.add("coverImg", content.get("coverUrl"));
            if (content.has("coverImg")) item.add("coverImg", content.get("coverImg"));
            if (content.has("horizontalCoverImage")) item.add("coverImg", content.get("horizontalCoverImage"));
            if (content.has("videoLength")) item.add("videoLength", content.get("videoLength"));
            if (content.has("liveStatus")) item.add("liveStatus", content.get("liveStatus"));
            item.addProperty("viewCount", server.area(NewsRoutes.class).interaction(id).get("viewCount").getAsString());
            item.addProperty("jumpType", "2");
            item.addProperty("jumpContentType", contentType);
            items.add(item);
        }
    }

    /** The page of one of this area's own entries: its title (or name) and summary. */
    private Reply entryPage(Call call) {
        String id = call.pathParam("id");
        for (String list : OWN.values()) {
            for (JsonElement element : data.getAsJsonArray(list)) {
                JsonObject entry = element.getAsJsonObject();
                if (!id.equals(entry.get("id").getAsString())) continue;
                String title = (entry.has("title") ? entry.get("title") : entry.get("name")).getAsString();
                return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                        + title + "</h3><p>" + entry.get("summary").getAsString() + "</p></body></html>");
            }
        }
        return Reply.notFound(call.path());
    }

    /** Page {current (from 0), size} of the items: {records, current, pages, total}. */
    private static JsonObject page(List<JsonObject> all, int current, int size) {
        JsonArray records = new JsonArray();
        for (int i = current * size; i < Math.min(all.size(), (current + 1) * size); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("total", all.size());
        return page;
    }
}
