// Stand-in for the app's backend (which can't be had): serves the endpoint paths the app calls, from its own data files, on 127.0.0.1.
package com.tornerex.qianfeng.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The stand-in server: one {@link Area} per part of the app, each with its routes and its data file
 * (resources/&lt;area&gt;.json). Start it with {@link #start(int)} (port 0 takes a free one), or from
 * the command line: {@code java ... StandInServer [port]}.
 */
public final class StandInServer {

    /** Every area of the app; a new area is added here. */
    private static List<Area> areas() {
        return List.of(new MainRoutes(), new WebRoutes(), new CenterRoutes(), new NewsRoutes(), new MallRoutes(), new ServiceRoutes(), new LiveRoutes(), new VideoRoutes(), new SearchRoutes());
    }

    private final HttpServer http;
    private final Router router = new Router();
    private final List<Area> areas = areas();
    private final LiveSockets sockets;

    private StandInServer(HttpServer http, LiveSockets sockets) {
        this.http = http;
        this.sockets = sockets;
        for (Area area : areas) {
            area.server = this;
            area.register(router);
        }
        reset();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, LiveSockets.start());
        http.start();
        return server;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The base URL of the WebSocket endpoints (another port), ending in "/". */
    public String wsUrl() {
        return sockets.url();
    }

    /** The live rooms' WebSocket endpoints. */
    public LiveSockets sockets() {
        return sockets;
    }

    /** Every area goes back to the state of its data file (tokens issued so far stay valid). */
    public void reset() {
        for (Area area : areas) area.reset();
    }

    @SuppressWarnings("unchecked")
    public <T extends Area> T area(Class<T> type) {
        for (Area area : areas) if (type.isInstance(area)) return (T) area;
        throw new IllegalArgumentException("no area " + type.getSimpleName());
    }

    public void stop() {
        http.stop(0);
        sockets.close();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Call call = new Call(exchange);
            Reply reply;
            try {
                reply = router.dispatch(call);
            } catch (Reply.Failure failure) {
                reply = Reply.fail(failure.code, failure.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.fail(500, String.valueOf(e.getMessage()));
            }
            reply.send(exchange);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server: " + server.url() + " (WebSocket " + server.wsUrl() + ")");
    }
}
