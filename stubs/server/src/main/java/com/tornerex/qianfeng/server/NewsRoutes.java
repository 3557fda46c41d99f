// Part of the stand-in for the app's backend (see StandInServer): the news area (details, related news, comments, likes, collects, counts).
package com.tornerex.qianfeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * News and the interaction on any content: article, image-set and headline details (API and static
 * JSON), related news, paged component lists, attachments; read, like and collect counts and the
 * user's like, collect and follow state; comments and replies; points for reading, commenting and
 * liking (kept with the user's points in the center area).
 */
public final class NewsRoutes extends Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** contentId → its counts and comments; made on first use for content the data file does not list. */
    private final Map<String, JsonObject> interactions = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    private final Map<String, Set<String>> fans = new HashMap<>();
    private final Set<String> pointsGiven = new HashSet<>();
    private int commentSeq;

    public NewsRoutes() {
        super("news");
    }

    @Override
    protected void register(Router router) {
        router.post("/api/content/client/newsClient/getNewsDetail", call -> Reply.ok(news(call, call.bodyString("id"))));
        router.get("/static/{tenant}/detail/news/{id}", call -> Reply.ok(news(call, stripJson(call.pathParam("id")))));
        router.get("/static/news/{id}", this::newsPage);
        router.get("/api/content/client/newsClient/queryNewsRelatedById", this::related);
        router.post("/api/content/client/newsClient/image/info", call -> Reply.ok(item(call, "atlases", call.bodyString("id"))));
        router.get("/static/{tenant}/detail/images/{id}", call -> Reply.ok(item(call, "atlases", stripJson(call.pathParam("id")))));
        router.post("/api/content/client/mictopClient/findMictopDetail", call -> Reply.ok(item(call, "headlines", call.bodyString("id"))));
        router.post("/api/layout/client/nodeClient/getPageRelatedWithCache", this::pagedList);
        router.get("/static/file/{name}", this::file);

        router.post("/api/interact/client/read/add", this::addRead);
        router.post("/api/interact/client/statistics/list", this::statistics);
        router.get("/api/interact/client/interaction/status", this::status);
        router.post("/api/interact/client/like/update", this::like);
        router.post("/api/interact/client/like/repeat", this::repeatLike);
        router.post("/api/interact/client/collect/update", this::collect);
        router.post("/api/interact/client/comment/add", this::addComment);
        router.post("/api/interact/client/comment/page", this::comments);
        router.post("/api/content/client/groupClient/fans", this::follow);
        router.post("/api/user/client/integral/add", this::addPoints);
    }

    @Override
    protected void reset() {
        super.reset();
        interactions.clear();
        likes.clear();
        collects.clear();
        fans.clear();
        pointsGiven.clear();
        commentSeq = 0;
        data.getAsJsonObject("interactions").entrySet().forEach(e -> interactions.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy()));
        // the news holds an article for each article row of the paged lists, made from the row
        JsonArray news = data.getAsJsonArray("news");
        data.getAsJsonObject("pagedLists").entrySet().forEach(list -> list.getValue().getAsJsonArray().forEach(element -> {
            JsonObject row = element.getAsJsonObject();
            String id = row.get("jumpId").getAsString();
            if (!"1".equals(row.get("jumpContentType").getAsString()) || news.asList().stream().anyMatch(n -> n.getAsJsonObject().get("id").getAsString().equals(id))) return;
            JsonObject article = new JsonObject();
            article.addProperty("id", id);
            article.add("title", row.get("title"));
            article.add("publishTime", row.get("publishTime"));
            article.add("coverUrl", row.get("minImageUrl"));
            article.addProperty("body", "<p>" + row.get("title").getAsString() + "。</p>");
            article.add("related", new JsonArray());
            news.add(article);
        }));
    }

    /** Whether the user has collected the content. */
    public boolean collected(String contentId, String userId) {
        return users(collects, contentId).contains(userId);
    }

    /** The counts and comments of a content (viewCount, likeCount, comments). */
    public JsonObject interaction(String contentId) {
        return interactions.computeIfAbsent(contentId, id -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("viewCount", 0);
            counts.addProperty("likeCount", 0);
            counts.add("comments", new JsonArray());
            return counts;
        });
    }

    // ---------------------------------------------------------------- content

    /** An article with its static page, and whether the caller follows its media group. */
    private JsonObject news(Call call, String id) {
        JsonObject news = find("news", id).deepCopy();
        news.remove("body");
        news.remove("related");
        news.addProperty("staticUrl", "static/news/" + id + ".html");
        news.addProperty("groupIsFans", isFans(call, news.get("groupId")));
        return (JsonObject) MainRoutes.absolute(call, news);
    }

    private Reply newsPage(Call call) {
        JsonObject news = find("news", stripSuffix(call.pathParam("id"), ".html"));
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + news.get("title").getAsString()
                + "</title></head><body>" + news.get("body").getAsString() + "</body></html>");
    }

    /** The news the article lists as related, as list items. */
    private Reply related(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement id : find("news", call.query("id")).getAsJsonArray("related")) {
            JsonObject news = find("news", id.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("jumpId", id.getAsString());
            item.addProperty("jumpType", "2");
            item.addProperty("jumpContentType", "1");
            item.add("title", news.get("title"));
            item.add("minImageUrl", news.get("coverUrl"));
            item.add("publishTime", news.get("publishTime"));
            list.add(item);
        }
        return Reply.ok(MainRoutes.absolute(call, list));
    }

    /** A detail of the given kind, with whether the caller follows its media group. */
    private JsonObject item(Call call, String kind, String id) {
        JsonObject item = find(kind, id).deepCopy();
        if (item.has("groupId")) item.addProperty("groupIsFans", isFans(call, item.get("groupId")));
        return (JsonObject) MainRoutes.absolute(call, item);
    }

    /** One page of a paged component's items: {current, size, model: {nodeComponentId}}. */
    private Reply pagedList(Call call) {
        JsonObject body = call.body();
        JsonObject model = body.getAsJsonObject("model");
        String componentId = model == null || model.get("nodeComponentId").isJsonNull() ? null : model.get("nodeComponentId").getAsString();
        JsonElement items = data.getAsJsonObject("pagedLists").get(String.valueOf(componentId));
        if (items == null) throw new Reply.Failure(404, "no paged component " + componentId);
        return Reply.ok(MainRoutes.absolute(call, page(items.getAsJsonArray(), body)));
    }

    private Reply file(Call call) {
        JsonElement text = data.getAsJsonObject("files").get(call.pathParam("name"));
        if (text == null) return Reply.notFound(call.path());
        return Reply.bytes("application/octet-stream", text.getAsString().getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------ interaction

    private Reply addRead(Call call) {
        JsonObject counts = interaction(call.bodyString("contentId"));
        counts.addProperty("viewCount", counts.get("viewCount").getAsInt() + 1);
        return Reply.ok(new JsonPrimitive(true));
    }

    private Reply statistics(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement id : call.body().getAsJsonArray("ids")) list.add(statisticsOf(id.getAsString()));
        return Reply.ok(list);
    }

    private Reply status(Call call) {
        return Reply.ok(interactive(call, call.query("contentId")));
    }

    /** The counts of a content and the caller's like and collect state: {statistics, status}. */
    public JsonObject interactive(Call call, String id) {
        JsonObject user = user(call, false);
        JsonObject status = new JsonObject();
        status.addProperty("isLike", user != null && users(likes, id).contains(userId(user)));
        status.addProperty("isCollect", user != null && users(collects, id).contains(userId(user)));
        JsonObject reply = new JsonObject();
        reply.add("statistics", statisticsOf(id));
        reply.add("status", status);
        return reply;
    }

    /** Likes (isLike 1) or takes the like back (0); the count changes only when the state does. */
    private Reply like(Call call) {
        String userId = userId(user(call, true));
        String id = call.bodyString("contentId");
        boolean like = "1".equals(call.bodyString("isLike"));
        JsonObject counts = interaction(id);
        boolean changed = like ? users(likes, id).add(userId) : users(likes, id).remove(userId);
        if (changed) counts.addProperty("likeCount", counts.get("likeCount").getAsInt() + (like ? 1 : -1));
        return Reply.ok(likeStatus(id, userId));
    }

    /** A continuous like: the count goes up by virtualLike (1 when not given). */
    private Reply repeatLike(Call call) {
        String userId = userId(user(call, true));
        String id = call.bodyString("contentId");
        String times = call.bodyString("virtualLike");
        JsonObject counts = interaction(id);
        users(likes, id).add(userId);
        counts.addProperty("likeCount", counts.get("likeCount").getAsInt() + (times == null ? 1 : Integer.parseInt(times)));
        return Reply.ok(likeStatus(id, userId));
    }

    private Reply collect(Call call) {
        String userId = userId(user(call, true));
        String id = call.bodyString("contentId");
        boolean collect = "1".equals(call.bodyString("isCollect"));
        if (collect) users(collects, id).add(userId);
        else users(collects, id).remove(userId);
        return Reply.ok(new JsonPrimitive(collect));
    }

    /** A comment, or with topId a reply under that comment; blank text is refused. */
    private Reply addComment(Call call) {
        JsonObject user = user(call, true);
        String id = call.bodyString("contentId");
        String content = call.bodyString("content");
        if (id == null || content == null || content.isBlank()) throw new Reply.Failure(400, "评论内容不能为空");
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "c" + (++commentSeq) + "-" + id);
        comment.add("userId", user.get("userId"));
        comment.add("userName", user.get("nickName"));
        comment.add("userHeaderImage", user.get("avatar"));
        comment.addProperty("content", content);
        comment.addProperty("createTime", LocalDateTime.now().format(TIME));
        comment.add("attr", user.get("attribution"));
        String topId = call.bodyString("topId");
        JsonArray comments = interaction(id).getAsJsonArray("comments");
        if (topId == null || topId.isEmpty()) {
            comment.add("replyList", new JsonArray());
            comments.add(comment);
        } else {
            JsonObject top = comments.asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(c -> c.get("commentId").getAsString().equals(topId)).findFirst()
                    .orElseThrow(() -> new Reply.Failure(404, "评论不存在"));
            top.getAsJsonArray("replyList").add(comment);
        }
        return Reply.ok(MainRoutes.absolute(call, comment));
    }

    /** The comments of a content, newest first, a page at a time: {current, size, model: {contentId}}. */
    private Reply comments(Call call) {
        JsonObject body = call.body();
        String id = body.getAsJsonObject("model").get("contentId").getAsString();
        List<JsonElement> newestFirst = new ArrayList<>(interaction(id).getAsJsonArray("comments").asList());
        Collections.reverse(newestFirst);
        JsonArray all = new JsonArray();
        newestFirst.forEach(all::add);
        return Reply.ok(MainRoutes.absolute(call, page(all, body)));
    }

    private Reply follow(Call call) {
        String userId = userId(user(call, true));
        String groupId = call.bodyString("groupId");
        boolean follow = Boolean.parseBoolean(call.bodyString("isFans"));
        if (follow) users(fans, groupId).add(userId);
        else users(fans, groupId).remove(userId);
        return Reply.ok(new JsonPrimitive(follow));
    }

    /** Points once per user, kind (1 read, 2 comment, 3 like, 4 sign in) and content (a sign-in once a day). */
    private Reply addPoints(Call call) {
        String userId = userId(user(call, true));
        String type = call.bodyString("type");
        String key = userId + "/" + type + "/" + (type.equals("4") ? LocalDate.now() : call.bodyString("contentId"));
        JsonElement worth = data.getAsJsonObject("points").get(type);
        int added = worth != null && pointsGiven.add(key) ? worth.getAsInt() : 0;
        server.area(CenterRoutes.class).addIntegral(userId, added);
        return Reply.ok(new JsonPrimitive(added));
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject statisticsOf(String id) {
        JsonObject counts = interaction(id);
        JsonObject statistics = new JsonObject();
        statistics.addProperty("contentId", id);
        statistics.add("viewCount", counts.get("viewCount"));
        statistics.add("likeCount", counts.get("likeCount"));
        int comments = 0;
        for (JsonElement comment : counts.getAsJsonArray("comments")) {
            comments += 1 + comment.getAsJsonObject().getAsJsonArray("replyList").size();
        }
        statistics.addProperty("commentCount", comments);
        return statistics;
    }

    private JsonObject likeStatus(String id, String userId) {
        JsonObject status = new JsonObject();
        status.addProperty("isLike", users(likes, id).contains(userId));
        status.add("likeCount", interaction(id).get("likeCount"));
        return status;
    }

    private boolean isFans(Call call, JsonElement groupId) {
        JsonObject user = user(call, false);
        return user != null && groupId != null && !groupId.isJsonNull() && users(fans, groupId.getAsString()).contains(userId(user));
    }

    private JsonObject user(Call call, boolean required) {
        JsonObject user = server.area(MainRoutes.class).user(call);
        if (user == null && required) throw new Reply.Failure(401, "请先登录");
        return user;
    }

    private static String userId(JsonObject user) {
        return user.get("userId").getAsString();
    }

    private static Set<String> users(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }

    private JsonObject find(String kind, String id) {
        for (JsonElement element : data.getAsJsonArray(kind)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new Reply.Failure(404, "内容不存在");
    }

    /** Page {current, size} of the list: {records, current, pages, total}. */
    private static JsonObject page(JsonArray all, JsonObject body) {
        int current = body.has("current") ? body.get("current").getAsInt() : 1;
        int size = body.has("size") ? body.get("size").getAsInt() : 10;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("total", all.size());
        return page;
    }

    private static String stripJson(String name) {
        return stripSuffix(name, ".json");
    }

    private static String stripSuffix(String name, String suffix) {
        return name.endsWith(suffix) ? name.substring(0, name.length() - suffix.length()) : name;
    }
}
