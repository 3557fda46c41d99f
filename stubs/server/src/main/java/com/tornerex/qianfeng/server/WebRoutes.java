// Part of the stand-in for the app's backend (see StandInServer): the web area (static pages and documents, uploads, share settings, column pop-up ads).
package com.tornerex.qianfeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages for the in-app browser: web pages (one calls the app's JS API), PDF documents the server
 * writes from their page texts, the column pop-up ads, the share settings, and file uploads.
 */
public final class WebRoutes extends Area {

    private final Map<String, byte[]> uploads = new HashMap<>();
    private int popupRequests;

    public WebRoutes() {
        super("web");
    }

    @Override
    protected void register(Router router) {
        router.get("/static/web/{name}", this::page);
        router.get("/static/doc/{name}", this::document);
        router.get("/static/upload/{name}", this::uploaded);
        router.get("/static/{tenant}/conf/share.json", call -> Reply.ok(MainRoutes.absolute(call, data.get("share"))));
        router.get("/api/content/client/column/popup", this::columnPopup);
        router.post("/api/system/client/file/upload", this::upload);
    }

    @Override
    protected void reset() {
        super.reset();
        uploads.clear();
        popupRequests = 0;
    }

    /** How many times the column pop-up ads were asked for since the last reset. */
    public int popupRequests() {
        return popupRequests;
    }

    /** The names of the files uploaded since the last reset. */
    public List<String> uploads() {
        return new ArrayList<>(uploads.keySet());
    }

    private Reply columnPopup(Call call) {
        popupRequests++;
        return Reply.ok(MainRoutes.absolute(call, data.getAsJsonObject("columnPopups").get(call.query("columnId"))));
    }

    private Reply page(Call call) {
        JsonObject page = object(data.getAsJsonObject("pages"), call);
        String title = page.get("title").getAsString();
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + page.get("body").getAsString() + "<script>" + page.get("script").getAsString()
                + "</script></body></html>");
    }

    private Reply document(Call call) {
        JsonArray pages = object(data.getAsJsonObject("docs"), call).getAsJsonArray("pages");
        List<String> texts = new ArrayList<>();
        pages.forEach(text -> texts.add(text.getAsString()));
        return Reply.bytes("application/pdf", pdf(texts));
    }

    private Reply uploaded(Call call) {
        byte[] bytes = uploads.get(call.pathParam("name"));
        return bytes == null ? Reply.notFound(call.path()) : Reply.bytes("application/octet-stream", bytes);
    }

    /** A multipart/form-data upload of the part "file": kept in memory, answered with its URL. */
    private Reply upload(Call call) {
        String type = call.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return Reply.fail(400, "not a multipart upload");
        byte[] body = call.bodyBytes();
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, delimiter, 0); start >= 0; ) {
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String name = (uploads.size() + 1) + "-" + fileName.replaceAll("[^\\w.-]", "_");
                byte[] content = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                uploads.put(name, content);
                JsonObject reply = new JsonObject();
                reply.addProperty("url", call.baseUrl() + "static/upload/" + name);
                return Reply.ok(reply);
            }
            start = next;
        }
        return Reply.fail(400, "no file in the upload");
    }

    private static JsonObject object(JsonObject map, Call call) {
        JsonElement element = map.get(call.pathParam("name"));
        if (element == null) throw new Reply.Failure(404, "no such file: " + call.pathParam("name"));
        return element.getAsJsonObject();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A PDF of A4 pages, each showing one line of (ASCII) text. */
    static byte[] pdf(List<String> texts) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < texts.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + texts.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < texts.size(); i++) {
            String stream = "BT /F1 24 Tf 72 760 Td (" + texts.get(i).replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xrefOffset = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xrefOffset + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
