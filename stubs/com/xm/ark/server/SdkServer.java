package com.xm.ark.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ad SDK's server, on this machine at the address of the {@code xm.ark.server}
 * setting (NetSeverUtils.getHost()). The config requests are protobuf (ProtobufNetRequest: the
 * Content-Type names the request message) and are answered with the response message's bytes:
 * <ul>
 * <li>{@code AdConfigRequest} asks for a position's config: the ad sources of the stand-in ad network
 * ("StandIn") kept for that position ({@link #putSource}, in that order, with the ad form set for
 * it), otherwise one source, with their load wait and countdown;</li>
 * <li>{@code Req} asks for the global config: no source configs, so the SDK's defaults apply;</li>
 * <li>{@code AdAutoStrategyRequest} asks for the auto strategies: those a test put with {@link #putAutoStrategy}
 *     (a position with one is configured as an auto-strategy position, type 2, with that strategy's id).</li>
 * </ul>
 * Every other request is JSON with a phead (GET, POST or PUT), answered with the {code, msg, data} envelope
 * the net layer reads. The SDK's function requests (user info, coins, withdraw, sign-in, jindou pendant,
 * WeChat task, commodities) name their paths and keys with hidden strings, so they all come to the root
 * with their values under empty keys and can't be told apart: each is answered with the one user's account
 * the server keeps ({@link #account()}), in the fields the SDK's beans read (UserInfoBean's userCoin and
 * balance, WithdrawBean's remainderCoin and extractableMoney, JindouFloatConfig's remain, config and coin).
 * Every request is kept in {@link #requests()} as "METHOD path body".
 * GET {@code /standin/ad.png} serves the image of the stand-in network's native ads.
 * Run {@link #main} to serve from the command line; tests use {@link #start()} and {@link #stop()}.
 */
public class SdkServer {

    public static final String STAND_IN_PLATFORM = "StandIn";

    private static final Map<String, List<AdConfigProto.AdConfigResp.AdRuleConfig>> SOURCES = new ConcurrentHashMap<>();

    private static final Map<String, List<AdConfigProto.AdConfigResp.AdRuleConfig>> BID_SOURCES = new ConcurrentHashMap<>();
    private static final Map<String, Integer> BID_TYPES = new ConcurrentHashMap<>();
    private static final Set<String> REBID_CACHE = ConcurrentHashMap.newKeySet();

    private static final Map<String, AdAutoStrategyProto.AutoStrategy> AUTO_STRATEGIES = new ConcurrentHashMap<>();

    private static volatile Account ACCOUNT = new Account();

    private static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    /** The one user's account: coins, today's coins, balance (yuan) and the jindou pendant's counts. */
    public static final class Account {
        public volatile int coin;
        public volatile int todayCoin;
        public volatile String balance = "0";
        /** jindou rewards left today, clicks allowed a day, coins a reward gives */
        public volatile int jindouRemain;
        public volatile int jindouMaxClicks;
        public volatile int jindouCoin;

        JSONObject toJson() throws JSONException {
            return new JSONObject()
                    .put("userCoin", new JSONObject().put("coin", coin).put("todayCoin", todayCoin))
                    .put("balance", new java.math.BigDecimal(balance))
                    .put("remainderCoin", coin)
                    .put("extractableMoney", new java.math.BigDecimal(balance))
                    .put("remain", jindouRemain)
                    .put("config", jindouMaxClicks)
                    .put("coin", jindouCoin);
        }
    }

    public static Account account() {
        return ACCOUNT;
    }

    /** The requests served since the last {@link #start()} (which also opens a new account), "METHOD path body". */
    public static List<String> requests() {
        return REQUESTS;
    }

    /** Adds an ad source of the stand-in network, with its layer (priority), to a position's config. */
    public static void putSource(String position, String adId, int priority) {
        putSource(position, adId, priority, 0);
    }

    /**
     * Adds an ad source of the stand-in network with the ad form (adType) the position is set up for,
     * in the stand-in network's numbering (StandInAdLoader); 0 leaves the form to the worker.
     */
    public static void putSource(String position, String adId, int priority, int adType) {
        putSource(position, adId, priority, adType, 0);
    }

    /** Adds an ad source of the stand-in network with its revealed eCPM. */
    public static void putSource(String position, String adId, int priority, int adType, double revealEcpm) {
        SOURCES.computeIfAbsent(position, p -> new CopyOnWriteArrayList<>())
                .add(source(adId, priority, adType, revealEcpm));
    }

    /**
     * Makes the position an auto-strategy position with the strategy {@code strategyId}: one table for the
     * stand-in network covering bid prices [bidLow, bidHigh), whose one waterfall level takes the sources
     * with an eCPM in [bid price + ecpmGapLow, bid price + ecpmGapHigh).
     */
    public static void putAutoStrategy(String position, String strategyId, double bidLow, double bidHigh,
                                       double ecpmGapLow, double ecpmGapHigh) {
        AdAutoStrategyProto.AutoStrategyDetail detail = AdAutoStrategyProto.AutoStrategyDetail.newBuilder()
                .setOrdinate(1).setEcpmGapLow(ecpmGapLow).setEcpmGapHigh(ecpmGapHigh).build();
        AdAutoStrategyProto.AutoStrategyTable table = AdAutoStrategyProto.AutoStrategyTable.newBuilder()
                .addAllAdPlatforms(Collections.singletonList(STAND_IN_PLATFORM))
                .setBidPriceLow(bidLow).setBidPriceHigh(bidHigh).setAbscissa(1)
                .addAllAutoStrategyDetails(Collections.singletonList(detail)).build();
        AUTO_STRATEGIES.put(position, AdAutoStrategyProto.AutoStrategy.newBuilder()
                .setStrategyId(strategyId).setAdPosId(position)
                .addAllAdAutoStrategyTables(Collections.singletonList(table)).build());
    }

    /** Adds a bidding source of the stand-in network to a position's config. */
    public static void putBidSource(String position, String adId) {
        BID_SOURCES.computeIfAbsent(position, p -> new CopyOnWriteArrayList<>()).add(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                .setAdId(adId).setAdPlatform(STAND_IN_PLATFORM).setProperty(5).setWeightL(1).setBestWaiting(5000)
                .setScreenAdCountDown(3).build());
    }

    /** Marks a position's config as a real-time bid strategy of the given type (its waterfall then comes with the bids). */
    public static void putBidType(String position, int realTimeBidType) {
        BID_TYPES.put(position, realTimeBidType);
    }

    /** Sets a position's config to load against the ad still cached once one is shown (price ratio status). */
    public static void putRebidCache(String position) {
        REBID_CACHE.add(position);
    }

    private SdkServer(HttpServer server) {
        this.server = server;
    }

    public static SdkServer start() throws IOException {
        URI uri = URI.create(NetSeverUtils.getHost());
        int port = uri.getPort() > 0 ? uri.getPort() : 80;
        REQUESTS.clear();
        ACCOUNT = new Account();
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
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith(ProtobufNetRequest.CONTENT_TYPE)) {
                String message = type.substring(type.indexOf("messageType=") + "messageType=".length());
                byte[] request = readBytes(exchange.getRequestBody());
                send(exchange, ProtobufNetRequest.CONTENT_TYPE, protoAnswer(message, request));
                return;
            }
            String text = read(exchange.getRequestBody());
            REQUESTS.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + text);
            new JSONObject(text);
            JSONObject data = ACCOUNT.toJson();
            JSONObject envelope = new JSONObject().put("code", 200).put("msg", "").put("data", data);
            send(exchange, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        }
    }

    private static byte[] protoAnswer(String message, byte[] request) throws IOException {
        switch (message) {
            case "AdConfigRequest":
                AdConfigProto.AdConfigRequest configRequest = AdConfigProto.AdConfigRequest.newBuilder().build();
                configRequest.mergeFrom(request);
                return positionConfig(configRequest.getPosition()).toByteArray();
            case "Req":
                return GlobalConfigBeanPb.Resp.getDefaultInstance().toByteArray();
            case "AdAutoStrategyRequest":
                return AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                        .addAllAutoStrategies(new ArrayList<>(AUTO_STRATEGIES.values())).build().toByteArray();
            default:
                return new byte[0];
        }
    }

    private static AdConfigProto.AdConfigResp positionConfig(String position) {
        List<AdConfigProto.AdConfigResp.AdRuleConfig> items = SOURCES.get(position);
        if (items == null) {
            items = Collections.singletonList(source("standin-" + position, 1, 0, 0));
        }
        AdConfigProto.AdConfigResp.Builder builder = AdConfigProto.AdConfigResp.newBuilder()
                .setStgId("standin")
                .addAllConfigs(items)
                .addAllBidConfigs(BID_SOURCES.getOrDefault(position, Collections.emptyList()))
                .setRealTimeBidType(BID_TYPES.getOrDefault(position, 0))
                .setPriceRatioStatus(REBID_CACHE.contains(position));
        AdAutoStrategyProto.AutoStrategy strategy = AUTO_STRATEGIES.get(position);
        if (strategy != null) {
            builder.setAutoStrategyId(strategy.getStrategyId()).setStrategyAudienceType(2);
        }
        return builder.build();
    }

    private static AdConfigProto.AdConfigResp.AdRuleConfig source(String adId, int priority, int adType, double revealEcpm) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                .setAdId(adId)
                .setAdPlatform(STAND_IN_PLATFORM)
                .setAdType(adType)
                .setPriorityS(priority)
                .setWeightL(1)
                .setBestWaiting(5000)
                .setScreenAdCountDown(3)
                .setRevealEcpm(revealEcpm)
                .build();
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
        String s = new String(readBytes(in), StandardCharsets.UTF_8);
        return s.isEmpty() ? "{}" : s;
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
