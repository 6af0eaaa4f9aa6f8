package com.lorvaria.cleaner.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdFlags;

/**
 * Stand-in for the app's H5 page server, on this machine at the address of the {@code cleaner.h5.server}
 * setting (AdFlags.getBaseUrl()). It serves the pages kept by path ({@link #putPage}); from the start it
 * holds the Mine tab's page {@code tool_frontend_service/clear/myHome}, which shows the app version it
 * asks the JS bridge for and links to the settings page through the bridge's route call ({@code launch}).
 * The pages call the app through DSBridge ({@code window._dsbridge.call(method, {"data": args,
 * "_dscbstub": callback})}). Other paths get 404. Run {@link #main} to serve from the command line;
 * tests use {@link #start()} and {@link #stop()}.
 */
public class H5Server {

    public static final String MINE_PAGE = "tool_frontend_service/clear/myHome";

    private static final String BRIDGE_SCRIPT = "<script>\n"
            + "var dsBridge = {call: function (method, args, cb) {\n"
            + "  var arg = {data: args === undefined ? null : args};\n"
            + "  if (typeof cb == 'function') {\n"
            + "    var name = 'dscb' + (window.dscbId = (window.dscbId || 0) + 1);\n"
            + "    window[name] = function (v) { cb(JSON.parse(v).data); };\n"
            + "    arg._dscbstub = name;\n"
            + "  }\n"
            + "  return JSON.parse(window._dsbridge.call(method, JSON.stringify(arg))).data;\n"
            + "}};\n"
            + "</script>\n";

    private static final Map<String, String> PAGES = new ConcurrentHashMap<>();

    static {
        PAGES.put("/" + MINE_PAGE, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>我的</title>\n"
                + BRIDGE_SCRIPT
                + "</head><body>\n<h3>我的</h3>\n<p>版本 <span id=\"version\"></span></p>\n"
                + "<a id=\"setting\" href=\"#\" onclick='dsBridge.call(\"launch\", {\"param\": \"/mine/SettingActivity\"}); return false;'>设置</a>\n"
                + "<script>dsBridge.call('currentAppVersion', {}, function (v) {"
                + " document.getElementById('version').textContent = JSON.parse(v).appVersion; });</script>\n"
                + "</body></html>\n");
    }

    private final HttpServer server;

    private H5Server(HttpServer server) {
        this.server = server;
    }

    /** Keeps the page served at the path (relative to the base address). */
    public static void putPage(String path, String html) {
        PAGES.put("/" + path, html);
    }

    /** Serves on the port of the {@code cleaner.h5.server} address. */
    public static H5Server start() throws IOException {
        URI base = URI.create(AdFlags.getBaseUrl());
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", base.getPort()), 0);
        server.createContext("/", H5Server::handle);
        server.start();
        return new H5Server(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String page = PAGES.get(exchange.getRequestURI().getPath());
        byte[] body = (page == null ? "not found" : page).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page == null ? "text/plain" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("H5 pages at " + AdFlags.getBaseUrl());
    }
}
