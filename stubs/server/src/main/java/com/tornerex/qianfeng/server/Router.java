// Part of the stand-in for the app's backend (see StandInServer): the paths the areas serve.
package com.tornerex.qianfeng.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Routes "METHOD /path" to a handler; a path segment written {name} matches any one segment and is
 * handed on as a path parameter.
 */
public final class Router {

    private record Route(String method, String[] segments, Function<Call, Reply> handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Function<Call, Reply> handler) {
        routes.add(new Route("GET", split(path), handler));
    }

    public void post(String path, Function<Call, Reply> handler) {
        routes.add(new Route("POST", split(path), handler));
    }

    Reply dispatch(Call call) {
        String[] segments = split(call.path());
        for (Route route : routes) {
            if (!route.method.equals(call.method()) || route.segments.length != segments.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                String pattern = route.segments[i];
                if (pattern.startsWith("{") && pattern.endsWith("}")) {
                    params.put(pattern.substring(1, pattern.length() - 1), segments[i]);
                } else {
                    match = pattern.equals(segments[i]);
                }
            }
            if (match) return route.handler.apply(call.withPathParams(params));
        }
        return Reply.notFound(call.method() + " " + call.path());
    }

    private static String[] split(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
