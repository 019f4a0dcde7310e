package com.renrenia.czg.server;

/**
 * What the app's start-up fetches: app and data versions, refund and cancel reasons, areas, express companies,
 * the home navigation and the category tabs, each straight from seed.json.
 */
public class Dictionaries {

    Dictionaries(ShopServer server) {
        server.route("GET", "/version/app", call -> server.seed.get("appVersion"));
        server.route("GET", "/version/api", call -> server.seed.get("apiVersion"));
        server.route("GET", "/dict/refundReason", call -> server.seed.get("refundReasons"));
        server.route("GET", "/dict/cancelReason", call -> server.seed.get("cancelReasons"));
        server.route("GET", "/area", call -> server.seed.get("areas"));
        server.route("GET", "/expresscompany", call -> server.seed.get("expressCompanies"));
        server.route("GET", "/home/navigation", call -> server.seed.get("homeNavigation"));
        server.route("GET", "/sort/topTab", call -> server.seed.get("sortTopTab"));
    }
}
