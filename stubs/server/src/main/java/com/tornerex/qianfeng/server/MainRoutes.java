// Part of the stand-in for the app's backend (see StandInServer): the main area (skin, bottom tabs, launch ads, users, login and tokens, upgrade).
package com.tornerex.qianfeng.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * The app's start: protocols and their pages, launch ads, users and their tokens (one-key login,
 * token refresh),
 * the bottom tabs, skin and logo of the main screen, app releases, and placeholder images.
 */
public final class MainRoutes extends Area {

    static final long ACCESS_SECONDS = 2 * 60 * 60;
    static final long REFRESH_SECONDS = 30L * 24 * 60 * 60;

    private final Jwt jwt = new Jwt();
    private final Set<String> usedRefreshTokens = new HashSet<>();
    private final Set<String> usedLoginTokens = new HashSet<>();
    private int refreshCount;

    public MainRoutes() {
        super("main");
    }

    @Override
    protected void register(Router router) {
        router.get("/api/system/client/protocol/info", this::protocolInfo);
        router.get("/api/system/client/protocol/page", this::protocolPage);
        router.get("/api/content/client/advertisementClient/launch", this::launchAds);
        router.post("/api/user/client/token/refresh", this::refreshToken);
        router.post("/api/user/client/login/oneKey", this::oneKeyLogin);
        router.get("/api/user/client/user/status", this::userStatus);
        router.get("/api/system/client/skin", call -> Reply.ok(data.get("skin")));
        router.get("/api/system/client/logo", call -> Reply.ok(absolute(call, data.get("logo"))));
        router.get("/static/{tenant}/bottom_menu.json", this::bottomTabs);
        router.get("/api/system/client/app/upgrade", this::appUpgrade);
        router.get("/static/apk/{name}", call -> Reply.bytes("application/vnd.android.package-archive", apk()));
        router.get("/static/image/{name}", this::image);
        router.get("/static/h5/{name}", this::h5Page);
    }

    @Override
    protected void reset() {
        super.reset();
        refreshCount = 0;
    }

    /** How many tokens were refreshed since the last reset. */
    public int refreshCount() {
        return refreshCount;
    }

    /** The newest release of the data file, which a test may change. */
    public JsonObject upgrade() {
        return data.getAsJsonObject("upgrade");
    }

    /** The launch ads of the data file, which a test may change. */
    public JsonArray ads() {
        return data.getAsJsonObject("launch").getAsJsonArray("ads");
    }

    /**
     * A user of the data file with a new token pair: the access token expires after accessSeconds
     * (negative: already expired), the refresh token after thirty days.
     */
    public JsonObject login(String userId, long accessSeconds) {
        JsonObject user = findUser(userId);
        if (user == null) throw new IllegalArgumentException("no user " + userId);
        JsonObject info = user.deepCopy();
        info.remove("status");
        long now = System.currentTimeMillis() / 1000;
        info.addProperty("token", jwt.sign(claims(userId, "access", now, now + accessSeconds)));
        info.addProperty("refreshToken", jwt.sign(claims(userId, "refresh", now, now + REFRESH_SECONDS)));
        return info;
    }

    /** The user whose valid access token the request carries in its "token" header, or null. */
    public JsonObject user(Call call) {
        JsonObject claims = jwt.verify(call.header("token"));
        if (claims == null || !"access".equals(claims.get("typ").getAsString()) || expired(claims)) return null;
        return findUser(claims.get("sub").getAsString());
    }

    private Reply protocolInfo(Call call) {
        JsonObject protocol = protocol(call);
        JsonObject info = new JsonObject();
        info.addProperty("type", protocol.get("type").getAsInt());
        info.addProperty("name", protocol.get("name").getAsString());
        info.addProperty("version", protocol.get("version").getAsString());
        info.addProperty("url", call.baseUrl() + "api/system/client/protocol/page?type=" + protocol.get("type").getAsInt());
        return Reply.ok(info);
    }

    private Reply protocolPage(Call call) {
        JsonObject protocol = protocol(call);
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + protocol.get("name").getAsString()
                + "</title></head><body><h3>" + protocol.get("name").getAsString() + "（" + protocol.get("version").getAsString()
                + "）</h3><p>" + protocol.get("content").getAsString() + "</p></body></html>");
    }

    private JsonObject protocol(Call call) {
        String type = call.query("type");
        for (JsonElement element : data.getAsJsonArray("protocols")) {
            if (element.getAsJsonObject().get("type").getAsString().equals(type)) return element.getAsJsonObject();
        }
        throw new Reply.Failure(404, "no protocol of type " + type);
    }

    /** The ads that are on (status 1) and within their dates today, in their sort order. */
    private Reply launchAds(Call call) {
        JsonObject launch = data.getAsJsonObject("launch");
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        ads().asList().stream()
                .map(JsonElement::getAsJsonObject)
                .filter(ad -> ad.get("status").getAsInt() == 1)
                .filter(ad -> ad.get("startDate").getAsString().compareTo(today) <= 0 && ad.get("endDate").getAsString().compareTo(today) >= 0)
                .sorted(Comparator.comparingInt(ad -> ad.get("sort").getAsInt()))
                .forEach(ad -> list.add(absolute(call, ad)));
        JsonObject reply = new JsonObject();
        reply.add("voList", list);
        reply.add("interval", launch.get("interval"));
        reply.add("countdown", launch.get("countdown"));
        reply.add("skipAd", launch.get("skipAd"));
        return Reply.ok(reply);
    }

    /** The tabs that are on (status 1), in their order. */
    private Reply bottomTabs(Call call) {
        JsonArray tabs = new JsonArray();
        data.getAsJsonArray("bottomTabs").asList().stream()
                .filter(tab -> tab.getAsJsonObject().get("status").getAsInt() == 1)
                .forEach(tabs::add);
        return Reply.ok(absolute(call, tabs));
    }

    /**
     * The newest release when it is newer than the caller's versionCode, else no data. Its package
     * is named after the MD5 of its bytes, which the app checks after downloading.
     */
    private Reply appUpgrade(Call call) {
        JsonObject upgrade = upgrade();
        if (upgrade.get("versionCode").getAsInt() <= Integer.parseInt(call.query("versionCode"))) return Reply.ok(null);
        JsonObject reply = upgrade.deepCopy();
        reply.remove("apk");
        reply.addProperty("apkUrl", "static/apk/" + md5(apk()) + ".apk");
        return Reply.ok(absolute(call, reply));
    }

    /** The bytes of the newest release's package. */
    private byte[] apk() {
        return upgrade().get("apk").getAsString().repeat(64).getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A valid, unused refresh token buys a new pair; the old one is used up. */
    private Reply refreshToken(Call call) {
        String token = call.bodyString("refreshToken");
        JsonObject claims = jwt.verify(token);
        if (claims == null || !"refresh".equals(claims.get("typ").getAsString()) || expired(claims)
                || usedRefreshTokens.contains(claims.get("jti").getAsString())) {
            return Reply.fail(401, "登录已失效，请重新登录");
        }
        usedRefreshTokens.add(claims.get("jti").getAsString());
        refreshCount++;
        return Reply.ok(absolute(call, login(claims.get("sub").getAsString(), ACCESS_SECONDS)));
    }

    /**
     * One-key login: the token the phone's operator gave ("JV.number.nonce", once only) buys the
     * user of that number, made on first login, and a token pair.
     */
    private Reply oneKeyLogin(Call call) {
        String loginToken = call.bodyString("loginToken");
        String[] parts = loginToken == null ? new String[0] : loginToken.split("\\.");
        if (parts.length != 3 || !parts[0].equals("JV") || !parts[1].matches("1\\d{10}") || !usedLoginTokens.add(loginToken)) {
            return Reply.fail(400, "一键登录失败，请使用其他方式登录");
        }
        String phone = parts[1];
        JsonObject user = data.getAsJsonArray("users").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(u -> u.get("phone").getAsString().equals(phone)).findFirst().orElse(null);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", "u" + (1001 + data.getAsJsonArray("users").size()));
            user.addProperty("nickName", "用户" + phone.substring(7));
            user.addProperty("avatar", "static/image/999999.png");
            user.addProperty("phone", phone);
            user.addProperty("attribution", "四川");
            user.add("status", JsonParser.parseString("{\"weixin\":false,\"weibo\":false,\"qq\":false}"));
            data.getAsJsonArray("users").add(user);
        }
        return Reply.ok(absolute(call, login(user.get("userId").getAsString(), ACCESS_SECONDS)));
    }

    private Reply userStatus(Call call) {
        JsonObject user = user(call);
        if (user == null) return Reply.fail(401, "请先登录");
        return Reply.ok(user.get("status"));
    }

    private Reply h5Page(Call call) {
        JsonElement page = data.getAsJsonObject("h5Pages").get(call.pathParam("name"));
        if (page == null) return Reply.notFound(call.path());
        String title = page.getAsJsonObject().get("title").getAsString();
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + page.getAsJsonObject().get("body").getAsString() + "</p></body></html>");
    }

    /** A 64×64 PNG of one colour: /static/image/e03131.png */
    private Reply image(Call call) {
        String name = call.pathParam("name");
        Color color = new Color(Integer.parseInt(name.replace(".png", ""), 16));
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.bytes("image/png", out.toByteArray());
    }

    private JsonObject findUser(String userId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject claims(String userId, String type, long issuedAt, long expiresAt) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", userId);
        claims.addProperty("typ", type);
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("iat", issuedAt);
        claims.addProperty("exp", expiresAt);
        return claims;
    }

    private static boolean expired(JsonObject claims) {
        return claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000;
    }

    /** A copy in which every string that is a path on this server (static/…) becomes a full URL. */
    static JsonElement absolute(Call call, JsonElement element) {
        if (element == null || element.isJsonNull()) return element;
        JsonElement copy = element.deepCopy();
        absoluteInPlace(call.baseUrl(), copy);
        return copy;
    }

    private static void absoluteInPlace(String baseUrl, JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(child -> absoluteInPlace(baseUrl, child));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : object.keySet()) {
                JsonElement value = object.get(key);
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("static/")) {
                    object.addProperty(key, baseUrl + value.getAsString());
                } else {
                    absoluteInPlace(baseUrl, value);
                }
            }
        }
    }
}
