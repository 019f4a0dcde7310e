package com.renrenia.czg.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * What the app's start-up fetches: app and data versions, refund and cancel reasons, areas, express companies,
 * the home navigation and the category tabs, each straight from seed.json. The app version's url points at this
 * server (from the request's Host), where a small file stands for the APK.
 */
public class Dictionaries {

    Dictionaries(ShopServer server) {
        server.route("GET", "/version/app", call -> {
            JsonObject version = ShopServer.copy(server.seed.getAsJsonObject("appVersion"));
            version.addProperty("url", "http://" + call.header("Host") + "/api/version/app/czg.apk");
            return version;
        });
        server.route("GET", "/version/app/czg.apk", call -> ("czg " + server.seed.getAsJsonObject("appVersion").get("version").getAsString())
                .getBytes(StandardCharsets.UTF_8));
        server.route("GET", "/version/api", call -> server.seed.get("apiVersion"));
        server.route("GET", "/dict/refundReason", call -> server.seed.get("refundReasons"));
        server.route("GET", "/dict/cancelReason", call -> server.seed.get("cancelReasons"));
        server.route("GET", "/area", call -> server.seed.get("areas"));
        server.route("GET", "/expresscompany", call -> server.seed.get("expressCompanies"));
        server.route("GET", "/home/navigation", call -> server.seed.get("homeNavigation"));
        server.route("GET", "/sort/topTab", call -> server.seed.get("sortTopTab"));
    }
}
