// Part of the stand-in for the app's backend (see StandInServer): the video area (video column pages, video details).
package com.tornerex.qianfeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Short videos: the video column and the videos of a list component, a page at a time, each with
 * the caller's interaction (counts, like and collect state, kept by the news area with every other
 * content's); video details as static JSON. The counts and comments the data file gives the videos
 * are put into the news area's interactions.
 */
public final class VideoRoutes extends Area {

    public VideoRoutes() {
        super("video");
    }

    @Override
    protected void register(Router router) {
        router.get("/api/content/client/videoClient/shortVideo/list", this::list);
        router.get("/static/{tenant}/detail/video/{id}", call -> Reply.ok(MainRoutes.absolute(call, find(stripJson(call.pathParam("id"))))));
    }

    @Override
    protected void reset() {
        super.reset();
        NewsRoutes news = server.area(NewsRoutes.class);
        for (Map.Entry<String, JsonElement> video : data.getAsJsonObject("interactions").entrySet()) {
            JsonObject counts = news.interaction(video.getKey());
            video.getValue().getAsJsonObject().entrySet().forEach(e -> counts.add(e.getKey(), e.getValue().deepCopy()));
        }
    }

    /**
     * A page of size videos of the component nodeComponentContentId (the video column without it):
     * from startId on (the first video when it is not listed), or after lastId (none when it is not listed).
     */
    private Reply list(Call call) {
        String component = call.query("nodeComponentContentId");
        JsonArray ids = component == null ? data.getAsJsonArray("column") : data.getAsJsonObject("components").getAsJsonArray(component);
        if (ids == null) throw new Reply.Failure(404, "no video list " + component);
        int size = call.query("size") == null ? 10 : Integer.parseInt(call.query("size"));
        int from = 0;
        if (call.query("startId") != null) {
            from = Math.max(0, indexOf(ids, call.query("startId")));
        } else if (call.query("lastId") != null) {
            int last = indexOf(ids, call.query("lastId"));
            from = last < 0 ? ids.size() : last + 1;
        }
        NewsRoutes news = server.area(NewsRoutes.class);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(ids.size(), from + size); i++) {
            String id = ids.get(i).getAsString();
            JsonObject video = find(id).deepCopy();
            video.add("interactiveModel", news.interactive(call, id));
            page.add(video);
        }
        return Reply.ok(MainRoutes.absolute(call, page));
    }

    private JsonObject find(String id) {
        for (JsonElement video : data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("id").getAsString().equals(id)) return video.getAsJsonObject();
        }
        throw new Reply.Failure(404, "视频不存在");
    }

    private static int indexOf(JsonArray ids, String id) {
        for (int i = 0; i < ids.size(); i++) if (ids.get(i).getAsString().equals(id)) return i;
        return -1;
    }

    private static String stripJson(String name) {
        return name.endsWith(".json") ? name.substring(0, name.length() - 5) : name;
    }
}
