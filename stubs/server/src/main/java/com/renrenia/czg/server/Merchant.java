package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The merchant side (MerchantApiUrls): the home's carousel and counters, the drift, wait-for-response and manage lists,
 * grab, accept, give up, ship and modify delivery, and each list's order detail. The orders are the customers' own
 * (server.orders); here each goods line keeps its merchant state: waiting on its store's answer (an unpaid or paid
 * order, until the answer window ends), drifting (given up or unanswered, open to every merchant for a while), or
 * taken by a store (accepted by its own store or grabbed by another). A merchant is its user's store.
 */
public class Merchant {

    static final long ANSWER_WINDOW = 2 * 3600 * 1000L;
    static final long DRIFT_WINDOW = 2 * 3600 * 1000L;
    static final String WAIT = "wait", DRIFT = "drift", TAKEN = "taken";
    /** Orders a page: each order is a title, its goods and an action row, so four fill a screen. */
    static final int PAGE_SIZE = 4;

    /** A goods line's merchant state. */
    static class Taking {
        String state, storeId;
        long deadline;
        boolean grabbed;

        Taking(String state, String storeId, long deadline) {
            this.state = state;
            this.storeId = storeId;
            this.deadline = deadline;
        }
    }

    private final ShopServer server;
    /** By goods line id. */
    private final Map<String, Taking> takings = new HashMap<>();

    Merchant(ShopServer server) {
        this.server = server;
        server.route("GET", "/main/carousel", call -> Catalogue.page(server.seed.getAsJsonArray("bizCarousel"), 1));
        server.route("GET", "/main/index", this::index);
        server.route("GET", "/order/getdriftlist", call -> page(call, DRIFT));
        server.route("GET", "/order", call -> page(call, WAIT));
        server.route("GET", "/order/ordersnatchlist", call -> page(call, TAKEN));
        server.route("GET", "/order/driftdetail", call -> detail(call, DRIFT));
        server.route("GET", "/order/detail", call -> detail(call, WAIT));
        server.route("GET", "/order/snatchdetail", call -> detail(call, TAKEN));
        server.route("POST", "/order/graborder", call -> move(call, DRIFT, TAKEN));
        server.route("POST", "/order/receiveorder", call -> move(call, WAIT, TAKEN));
        server.route("POST", "/order/giveuporder", call -> move(call, WAIT, DRIFT));
        server.route("POST", "/order/sendorder", call -> ship(call, "3"));
        server.route("POST", "/order/modifydelivery", call -> ship(call, "6"));
    }

    private String store(ShopServer.Call call) {
        return server.accounts.user(call).get("storeId").getAsString();
    }

    /** Brings every goods line's state up to date: new orders wait on their store, unanswered ones drift. */
    private void sync() {
        long now = System.currentTimeMillis();
        for (Orders.Order order : server.orders.current()) {
            for (Orders.Item item : order.goods) {
                Taking taking = takings.get(item.id);
                if (taking == null && ("1".equals(order.status) || "3".equals(order.status))) {
                    takings.put(item.id, new Taking(WAIT, order.storeId, now + ANSWER_WINDOW));
                } else if (taking == null && "6".equals(order.status)) {
                    takings.put(item.id, new Taking(TAKEN, order.storeId, 0));
                } else if (taking != null && WAIT.equals(taking.state) && now > taking.deadline) {
                    taking.state = DRIFT;
                    taking.deadline += DRIFT_WINDOW;
                }
            }
        }
    }

    /** Whether a store sees a goods line in a list: its own waiting or taken lines, and every open drifting line. */
    private boolean shows(Orders.Order order, Taking taking, String state, String storeId) {
        if (taking == null || !state.equals(taking.state) || order.deleted) {
            return false;
        } else if (TAKEN.equals(state)) {
            return taking.storeId.equals(storeId);
        }
        boolean open = "1".equals(order.status) || "3".equals(order.status);
        return open && (DRIFT.equals(state) ? taking.deadline > System.currentTimeMillis() : taking.storeId.equals(storeId));
    }

    /** The store's orders in a list, newest first, each with the goods lines it sees there. */
    private Map<Orders.Order, List<Orders.Item>> orders(String storeId, String state) {
        sync();
        Map<Orders.Order, List<Orders.Item>> found = new LinkedHashMap<>();
        for (Orders.Order order : server.orders.orders) {
            for (Orders.Item item : order.goods) {
                if (shows(order, takings.get(item.id), state, storeId)) {
                    found.computeIfAbsent(order, key -> new ArrayList<>()).add(item);
                }
            }
        }
        return found;
    }

    private Object index(ShopServer.Call call) {
        String storeId = store(call);
        Map<Orders.Order, List<Orders.Item>> drift = orders(storeId, DRIFT);
        JsonArray driftList = new JsonArray();
        for (Map.Entry<Orders.Order, List<Orders.Item>> entry : drift.entrySet()) {
            JsonObject dto = address(entry.getKey());
            dto.addProperty("orderSourceId", entry.getKey().sourceId);
            dto.addProperty("goodsName", entry.getValue().get(0).goodsName);
            driftList.add(dto);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("unReadMessage", server.messages.unread(server.accounts.userId(call), "merchant"));
        answer.addProperty("pendingResponse", orders(storeId, WAIT).size());
        answer.addProperty("orderDrift", drift.size());
        answer.add("orderDriftList", driftList);
        return answer;
    }

    private static JsonObject address(Orders.Order order) {
        JsonObject dto = new JsonObject();
        dto.addProperty("province", order.province);
        dto.addProperty("city", order.city);
        dto.addProperty("area", order.area);
        dto.addProperty("addressDetail", order.addressDetail);
        return dto;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A goods line as the app's OrderGoodsBizItem. */
    private JsonArray goods(Orders.Order order, List<Orders.Item> items) {
        JsonArray array = new JsonArray();
        for (Orders.Item item : items) {
            Taking taking = takings.get(item.id);
            JsonObject line = Orders.line(order, item);
            line.addProperty("sourceOrderId", order.sourceId);
            line.addProperty("goodsTotelAmt", item.total());
            if (DRIFT.equals(taking.state)) {
                line.addProperty("driftEndTime", time(taking.deadline));
                line.addProperty("driftEndSec", Orders.remaining(taking.state, DRIFT, taking.deadline));
            }
            array.add(line);
        }
        return array;
    }

    /** A list's page: OrderFlyListBizBean, OrderWaitListBizBean or OrderManagerListBizBean. */
    private Object page(ShopServer.Call call, String state) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Orders.Order, List<Orders.Item>> entry : orders(store(call), state).entrySet()) {
            Orders.Order order = entry.getKey();
            JsonObject dto = address(order);
            dto.add("orderGoods", goods(order, entry.getValue()));
            if (TAKEN.equals(state)) {
                dto.addProperty("orderId", order.id);
                dto.addProperty("orderType", takings.get(entry.getValue().get(0).id).grabbed ? "2" : "1");
                dto.addProperty("orderStatus", order.status);
                dto.addProperty("nickName", order.nickName);
                dto.addProperty("phone", order.phone);
                dto.addProperty("createTime", order.createTime);
                dto.addProperty("memo", order.memo);
            } else {
                dto.addProperty("orderSourceId", order.sourceId);
            }
            if (WAIT.equals(state)) {
                dto.addProperty("payPrice", order.payPrice());
                dto.addProperty("freight", order.freight);
                dto.addProperty("isNeedInvoice", order.isNeedInvoice);
                dto.addProperty("orderTakingEndTime", time(takings.get(entry.getValue().get(0).id).deadline));
            }
            rows.add(dto);
        }
        return Catalogue.page(rows, Integer.parseInt(call.param("pageIndex")), PAGE_SIZE, "resultData");
    }

    /** One order of a list as the app's OrderDetailBizBean, found by its id or its source's. */
    private Object detail(ShopServer.Call call, String state) {
        String id = call.param("orderId");
        for (Map.Entry<Orders.Order, List<Orders.Item>> entry : orders(store(call), state).entrySet()) {
            Orders.Order order = entry.getKey();
            if (order.id.equals(id) || order.sourceId.equals(id)) {
                JsonObject dto = address(order);
                JsonObject all = ShopServer.GSON.toJsonTree(order).getAsJsonObject();
                for (String name : new String[]{"id", "nickName", "storeName", "phone", "isNeedInvoice", "freight", "memo",
                        "createTime", "payTime", "invoiceType", "invoiceTitle"}) {
                    dto.add(name, all.get(name));
                }
                dto.addProperty("orderStatus", order.status);
                dto.addProperty("type", order.orderType);
                dto.addProperty("orderSourceId", order.sourceId);
                dto.addProperty("payPrice", order.payPrice());
                dto.addProperty("invalidSec", Orders.remaining(state, WAIT, takings.get(entry.getValue().get(0).id).deadline));
                dto.add("orderGoods", goods(order, entry.getValue()));
                return dto;
            }
        }
        throw new ShopServer.Refusal("0700", "订单不存在");
    }

    /** Grab, accept or give up an OrderReceiveParams' goods lines, all or none. */
    private Object move(ShopServer.Call call, String from, String to) {
        String storeId = store(call);
        JsonObject params = call.json();
        JsonArray ids = params == null ? null : params.getAsJsonArray("orderItemIds");
        if (ids == null || ids.size() == 0) {
            throw new ShopServer.Refusal("0701", "请选择商品");
        }
        Map<Orders.Order, List<Orders.Item>> shown = orders(storeId, from);
        List<Taking> moving = new ArrayList<>();
        for (JsonElement id : ids) {
            Taking taking = null;
            for (Map.Entry<Orders.Order, List<Orders.Item>> entry : shown.entrySet()) {
                for (Orders.Item item : entry.getValue()) {
                    if (item.id.equals(id.getAsString()) && entry.getKey().sourceId.equals(params.get("orderSourceId").getAsString())) {
                        taking = takings.get(item.id);
                    }
                }
            }
            if (taking == null) {
                throw new ShopServer.Refusal("0702", "订单状态已变更，请刷新");
            }
            moving.add(taking);
        }
        for (Taking taking : moving) {
            taking.grabbed = DRIFT.equals(from);
            taking.state = to;
            taking.storeId = storeId;
            taking.deadline = DRIFT.equals(to) ? System.currentTimeMillis() + DRIFT_WINDOW : 0;
        }
        return null;
    }

    /** Ships a paid order taken by the store ("3"), or changes a shipped one's delivery ("6"). */
    private Object ship(ShopServer.Call call, String status) {
        String deliveryId = call.param("deliveryId");
        if (deliveryId == null || deliveryId.trim().isEmpty()) {
            throw new ShopServer.Refusal("0703", "请填写运单号");
        }
        String company = null;
        for (JsonElement e : server.seed.getAsJsonArray("expressCompanies")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(call.param("expressCompanyId"))) {
                company = e.getAsJsonObject().get("expressCompanyName").getAsString();
            }
        }
        if (company == null) {
            throw new ShopServer.Refusal("0704", "请选择快递公司");
        }
        for (Orders.Order order : orders(store(call), TAKEN).keySet()) {
            if (order.id.equals(call.param("orderId")) && status.equals(order.status)) {
                server.orders.ship(order, deliveryId.trim(), company);
                return null;
            }
        }
        throw new ShopServer.Refusal("0702", "订单状态已变更，请刷新");
    }
}
