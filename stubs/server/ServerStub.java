package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's server, not the real one: a small HTTP server on this machine that answers
 * the picker's checkUserPlanData and checkUserBlocking form posts from its own state. Plans are
 * billing, which is not rebuilt: every user is unpaid until a test's own call to givePlan().
 */
public class ServerStub {
    private final HttpServer http;
    private final Map<String, Boolean> users = new ConcurrentHashMap<>();
    private final Map<String, Plan> plans = new ConcurrentHashMap<>();

    private static class Plan {
        final String allowedAds;
        final int usedAds;
        final long endsAt;
        final boolean submitAd;

        Plan(String allowedAds, int usedAds, long endsAt, boolean submitAd) {
            this.allowedAds = allowedAds;
            this.usedAds = usedAds;
            this.endsAt = endsAt;
            this.submitAd = submitAd;
        }
    }

    /** Starts listening at the host, port and path of the given address. */
    public ServerStub(String url) throws IOException {
        URI uri = URI.create(url);
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext(uri.getPath(), this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public void addUser(String userId, boolean blocked) {
        users.put(userId, blocked);
    }

    /** allowedAds is "unlimited" or the number of ads the plan allows, as the plan stores it. */
    public void givePlan(String userId, String allowedAds, int usedAds, long endsAt, boolean submitAd) {
        plans.put(userId, new Plan(allowedAds, usedAds, endsAt, submitAd));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        byte[] answer;
        try {
            answer = answer(form.get("action"), form.get("userId")).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JSONObject answer(String action, String userId) throws JSONException {
        JSONObject res = new JSONObject();
        Boolean blocked = userId == null ? null : users.get(userId);
        if ("checkUserBlocking".equals(action)) {
            return res.put("status", Boolean.TRUE.equals(blocked) ? "blocked" : "active");
        }
        if (!"checkUserPlanData".equals(action) || blocked == null) {
            return res.put("status", false);
        }
        Plan plan = plans.get(userId);
        if (plan == null) {
            return res.put("status", true).put("time", "none").put("amount", "0")
                    .put("user_plan", new JSONObject().put("submit_ad_status", "no").toString());
        }
        String amount = plan.allowedAds.equalsIgnoreCase("unlimited") ? "unlimited"
                : new BigDecimal(plan.allowedAds).subtract(BigDecimal.valueOf(plan.usedAds)).toPlainString();
        return res.put("status", true)
                .put("time", System.currentTimeMillis() > plan.endsAt ? "finish" : "active")
                .put("amount", amount)
                .put("user_plan", new JSONObject().put("submit_ad_status", plan.submitAd ? "yes" : "no").toString());
    }
}
