package com.xm.ark.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ad SDK's server, on this machine at the address of the {@code xm.ark.server}
 * setting (NetSeverUtils.getHost()). Every request is a POST of JSON with a phead; the answer is the
 * {code, msg, data} envelope the net layer reads:
 * <ul>
 * <li>a body with {@code position} asks for that position's config: one ad source of the stand-in
 * ad network ("StandIn") with its load wait and countdown;</li>
 * <li>a body with {@code supportGroupPackages} asks for the global config: no source configs, so
 * the SDK's defaults apply;</li>
 * <li>anything else (statistics and the like) gets an empty data object.</li>
 * </ul>
 * GET {@code /standin/ad.png} serves the image of the stand-in network's native ads.
 * Run {@link #main} to serve from the command line; tests use {@link #start()} and {@link #stop()}.
 */
public class SdkServer {

    public static final String STAND_IN_PLATFORM = "StandIn";

    private final HttpServer server;

    private SdkServer(HttpServer server) {
        this.server = server;
    }

    public static SdkServer start() throws IOException {
        URI uri = URI.create(NetSeverUtils.getHost());
        int port = uri.getPort() > 0 ? uri.getPort() : 80;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SdkServer::handle);
        server.start();
        return new SdkServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("SDK stand-in server on " + NetSeverUtils.getHost());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().endsWith(".png")) {
                send(exchange, "image/png", image());
                return;
            }
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            JSONObject data;
            if (body.has("position")) {
                data = positionConfig(body.optString("position"));
            } else if (body.has("supportGroupPackages")) {
                data = new JSONObject().put("configs", new JSONArray());
            } else {
                data = new JSONObject();
            }
            JSONObject envelope = new JSONObject().put("code", 200).put("msg", "").put("data", data);
            send(exchange, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        }
    }

    private static JSONObject positionConfig(String position) throws JSONException {
        JSONObject item = new JSONObject()
                .put("adId", "standin-" + position)
                .put("adPlatform", STAND_IN_PLATFORM)
                .put("priorityS", 1)
                .put("weightL", 1)
                .put("bestWaiting", 5000)
                .put("screenAdCountDown", 3);
        return new JSONObject()
                .put("adPosId", position)
                .put("stgId", "standin")
                .put("adConfig", new JSONArray().put(item));
    }

    private static byte[] image() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, 0x1565C0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        String s = out.toString(StandardCharsets.UTF_8.name());
        return s.isEmpty() ? "{}" : s;
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
