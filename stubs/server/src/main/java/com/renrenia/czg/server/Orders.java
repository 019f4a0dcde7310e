package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The customers' orders, shared with the merchant side: from seed.json's "orders" and from the carts. One create
 * is one source; goods of several stores split it into one order per store. Status codes are the app's
 * OrderStatusHelper ones: 1 unpaid (closes as 8 when the pay window ends), 2 cancelled, 3 paid, 6 shipped (confirmed
 * as 9 when the receive window ends), 9 received (awaiting evaluation; evaluated once evaluationStatus is "2"),
 * 4 done, 7 refunding, 5 closed.
 */
public class Orders {

    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final long RECEIVE_WINDOW = 10 * 24 * 3600 * 1000L;
    static final long DELAY = 3 * 24 * 3600 * 1000L;

    /** One order, of one store. */
    public static class Order {
        public String id, sourceId, userId, storeId, storeName, status, prevStatus, orderType = "1";
        public String createTime, payTime, sendTime, successTime;
        public long payDeadline, receiveDeadline;
        public boolean delayed, deleted;
        public int reminded;
        public double freight;
        public String nickName, phone, province, city, area, addressDetail;
        public String isNeedInvoice, invoiceType, invoiceTitle, memo, cancelReason;
        public String evaluationStatus = "1";
        public String deliveryId, expressCompanyName, refundId, complaintId;
        public List<Item> goods = new ArrayList<>();

        public double payPrice() {
            double sum = freight;
            for (Item item : goods) {
                sum += item.price * item.amount;
            }
            return Math.round(sum * 100) / 100.0;
        }

        public double origPrice() {
            double sum = freight;
            for (Item item : goods) {
                sum += item.origPrice * item.amount;
            }
            return Math.round(sum * 100) / 100.0;
        }

        boolean paid() {
            return Arrays.asList("3", "6", "9", "4").contains(status);
        }
    }

    /** One goods line of an order. */
    public static class Item {
        public String id, goodsId, skuId, goodsName, sku, image;
        public double price, origPrice;
        public int amount;

        double total() {
            return Math.round(price * amount * 100) / 100.0;
        }
    }

    private final ShopServer server;
    /** Newest first. */
    public final List<Order> orders;
    private int nextId;

    Orders(ShopServer server) {
        this.server = server;
        server.orders = this;
        orders = ShopServer.GSON.fromJson(server.seed.get("orders"), new TypeToken<List<Order>>() { }.getType());
        long now = System.currentTimeMillis();
        for (Order order : orders) {
            order.payDeadline = "1".equals(order.status) ? now + PAY_WINDOW : 0;
            order.receiveDeadline = "6".equals(order.status) ? now + RECEIVE_WINDOW : 0;
        }
        server.route("POST", "/orders/source", this::create);
        server.route("POST", "/orders/list", this::list);
        server.route("GET", "/orders/number", this::number);
        server.route("POST", "/orders/detail", call -> detail(order(call, call.param("id"))));
        server.route("POST", "/orders/reason", call -> {
            int cancelled = 0;
            for (Order order : resolve(server.accounts.userId(call), call.param("orderSourceId"))) {
                if ("1".equals(order.status)) {
                    order.status = "2";
                    order.cancelReason = call.param("reasonType");
                    cancelled++;
                }
            }
            if (cancelled == 0) {
                throw new ShopServer.Refusal("0300", "订单已不能取消");
            }
            return null;
        });
        server.route("GET", "/orders/path/{id}", call -> {
            Order order = order(call, call.var("id"), "3");
            order.reminded++;
            return new ShopServer.Message("已提醒卖家尽快发货");
        });
        server.route("GET", "/orders/action/{id}", call -> {
            Order order = order(call, call.var("id"), "6");
            if (order.delayed) {
                throw new ShopServer.Refusal("0301", "每个订单只能延长一次收货时间");
            }
            order.delayed = true;
            order.receiveDeadline += DELAY;
            return new ShopServer.Message("已延长收货时间3天");
        });
        server.route("GET", "/orders/status/{id}", call -> {
            received(order(call, call.var("id"), "6"));
            return new ShopServer.Message("确认收货成功");
        });
        server.route("GET", "/orders/extra/{id}", call -> {
            Order order = order(call, call.var("id"));
            if (!"2".equals(order.status) && !"8".equals(order.status)) {
                throw new ShopServer.Refusal("0302", "订单未关闭，不能删除");
            }
            order.deleted = true;
            return null;
        });
        server.route("GET", "/orders/logistics/{id}", this::logistics);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void received(Order order) {
        order.status = "9";
        order.successTime = now();
    }

    /** Ends the pay and receive windows that have run out. */
    private void expire() {
        long now = System.currentTimeMillis();
        for (Order order : orders) {
            if ("1".equals(order.status) && order.payDeadline > 0 && now > order.payDeadline) {
                order.status = "8";
            } else if ("6".equals(order.status) && order.receiveDeadline > 0 && now > order.receiveDeadline) {
                received(order);
            }
        }
    }

    /** Every order, newest first, with the windows that ran out ended (the merchant side reads these). */
    public List<Order> current() {
        expire();
        return orders;
    }

    /** A merchant ships an order, or corrects a shipped one's delivery: the customer sees it shipped. */
    public void ship(Order order, String deliveryId, String expressCompanyName) {
        if (!"6".equals(order.status)) {
            order.status = "6";
            order.sendTime = now();
            order.receiveDeadline = System.currentTimeMillis() + RECEIVE_WINDOW;
        }
        order.deliveryId = deliveryId;
        order.expressCompanyName = expressCompanyName;
    }

    /** The user's orders that an id names: one order, or every order of a source. */
    public List<Order> resolve(String userId, String id) {
        expire();
        List<Order> found = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId.equals(userId) && !order.deleted && (order.id.equals(id) || order.sourceId.equals(id))) {
                found.add(order);
            }
        }
        return found;
    }

    Order order(ShopServer.Call call, String id) {
        List<Order> found = resolve(server.accounts.userId(call), id);
        if (found.isEmpty()) {
            throw new ShopServer.Refusal("0303", "订单不存在");
        }
        return found.get(0);
    }

    private Order order(ShopServer.Call call, String id, String status) {
        Order order = order(call, id);
        if (!status.equals(order.status)) {
            throw new ShopServer.Refusal("0304", "订单状态已变更，请刷新");
        }
        return order;
    }

    /**
     * Creates the orders of an OrderCreateBean from the cart lines (or the catalogue for goods bought at once), one
     * per store. The cart stays: the app deletes the lines an order from the cart took.
     */
    private Object create(ShopServer.Call call) {
        String userId = server.accounts.userId(call);
        JsonObject bean = call.json();
        if (!bean.has("consigneeId") || bean.get("consigneeId").isJsonNull()) {
            throw new ShopServer.Refusal("0200", "请选择收货地址");
        }
        JsonObject address = server.addresses.find(userId, bean.get("consigneeId").getAsString());
        JsonArray products = bean.getAsJsonArray("goods");
        if (products == null || products.size() == 0) {
            throw new ShopServer.Refusal("0305", "请选择商品");
        }
        Map<String, Order> byStore = new LinkedHashMap<>();
        int lines = 0;
        String sourceId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++nextId);
        for (JsonElement e : products) {
            JsonObject product = e.getAsJsonObject();
            String goodsId = product.get("goodsId").getAsString();
            String skuId = Objects.toString(text(product, "skuId"), "");
            JsonObject line = null;
            for (JsonObject cartLine : server.carts.cart(userId)) {
                if (cartLine.get("goodsId").getAsString().equals(goodsId) && cartLine.get("skuId").getAsString().equals(skuId)) {
                    line = cartLine;
                }
            }
            if (line == null) {
                line = server.catalogue.cartLine(goodsId, skuId, text(product, "storeId"));
            }
            Item item = new Item();
            item.id = sourceId + "-" + (++lines);
            item.goodsId = goodsId;
            item.skuId = skuId;
            item.goodsName = line.get("goodsName").getAsString();
            item.sku = line.get("skuMergerName").getAsString();
            item.image = line.get("imageAddress").getAsString();
            item.price = line.get("suggestPrice").getAsDouble();
            item.origPrice = line.get("tagPrice").getAsDouble();
            item.amount = product.get("goodsAmt").getAsInt();
            String storeId = line.get("storeId").getAsString();
            Order order = byStore.get(storeId);
            if (order == null) {
                order = new Order();
                order.sourceId = sourceId;
                order.userId = userId;
                order.storeId = storeId;
                order.storeName = line.get("storeName").getAsString();
                order.status = "1";
                order.createTime = now();
                order.payDeadline = System.currentTimeMillis() + PAY_WINDOW;
                order.nickName = address.get("consignee").getAsString();
                order.phone = address.get("mobile").getAsString();
                order.province = address.get("province").getAsString();
                order.city = address.get("city").getAsString();
                order.area = address.get("area").getAsString();
                order.addressDetail = address.get("addressdetail").getAsString();
                order.isNeedInvoice = text(bean, "isNeedInvoice");
                order.invoiceType = text(bean, "invoiceType");
                order.invoiceTitle = text(bean, "invoiceTitle");
                order.memo = text(bean, "orderMemberMemo");
                byStore.put(storeId, order);
            }
            order.goods.add(item);
        }
        int i = 0;
        for (Order order : byStore.values()) {
            order.id = byStore.size() == 1 ? sourceId : sourceId + "-" + (i + 1);
            order.orderType = byStore.size() == 1 ? "1" : "2";
            orders.add(i++, order);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", sourceId);
        answer.addProperty("invalidTimeSec", String.valueOf(PAY_WINDOW / 1000));
        return answer;
    }

    static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    /** A page of sources (orderStatus 0 all, else one status), or of refunds (11) or complaints (12). */
    private Object list(ShopServer.Call call) {
        String userId = server.accounts.userId(call);
        int page = Integer.parseInt(call.param("pageIndex"));
        String status = call.param("orderStatus");
        if ("11".equals(status)) {
            return Catalogue.page(server.afterSales.refunds(userId), page, Catalogue.PAGE_SIZE, "refunds");
        } else if ("12".equals(status)) {
            return Catalogue.page(server.afterSales.complaints(userId), page, Catalogue.PAGE_SIZE, "complaints");
        }
        expire();
        Map<String, List<Order>> sources = new LinkedHashMap<>();
        for (Order order : orders) {
            if (order.userId.equals(userId) && !order.deleted && ("0".equals(status) || order.status.equals(status))) {
                sources.computeIfAbsent(order.sourceId, id -> new ArrayList<>()).add(order);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, List<Order>> source : sources.entrySet()) {
            JsonObject dto = new JsonObject();
            dto.addProperty("orderSourceId", source.getKey());
            dto.addProperty("ifSplit", "2".equals(source.getValue().get(0).orderType) ? "1" : "0");
            JsonArray array = new JsonArray();
            for (Order order : source.getValue()) {
                array.add(summary(order));
            }
            dto.add("orders", array);
            list.add(dto);
        }
        return Catalogue.page(list, page, Catalogue.PAGE_SIZE, "orderSources");
    }

    /** An order as the list's OrderDto. */
    private JsonObject summary(Order order) {
        JsonObject dto = new JsonObject();
        dto.addProperty("orderId", order.id);
        dto.addProperty("sourceOrderId", order.sourceId);
        dto.addProperty("orderStatus", order.status);
        dto.addProperty("orderPayPrice", order.payPrice());
        dto.addProperty("orderOrigPrice", order.origPrice());
        dto.addProperty("ifSplit", "2".equals(order.orderType) ? "1" : "0");
        dto.addProperty("orderType", order.orderType);
        dto.addProperty("refundId", order.refundId);
        dto.addProperty("refundStatus", order.refundId == null ? null : server.afterSales.refund(order.refundId).status);
        dto.addProperty("evaluationStatus", order.evaluationStatus);
        dto.addProperty("deliveryFee", order.freight);
        dto.addProperty("storeId", order.storeId);
        dto.addProperty("invalidSec", remaining(order.status, "1", order.payDeadline));
        dto.add("orderGoods", goods(order));
        return dto;
    }

    static long remaining(String status, String when, long deadline) {
        return when.equals(status) && deadline > 0 ? Math.max(0, (deadline - System.currentTimeMillis()) / 1000) : 0;
    }

    /** An order's goods as the list's OrderGoodsItem (also the after-sale rows and the refund's goods). */
    static JsonArray goods(Order order) {
        JsonArray array = new JsonArray();
        for (Item item : order.goods) {
            JsonObject goods = new JsonObject();
            goods.addProperty("orderGoodsId", item.id);
            goods.addProperty("goodsId", item.goodsId);
            goods.addProperty("goodsName", item.goodsName);
            goods.addProperty("skuMergerName", item.sku);
            goods.addProperty("imageAddress", item.image);
            goods.addProperty("goodsPrice", item.price);
            goods.addProperty("goodsOrigPrice", item.origPrice);
            goods.addProperty("goodsAmt", item.amount);
            goods.addProperty("goodsTotalPrice", item.total());
            array.add(goods);
        }
        return array;
    }

    /** A goods line of an order as the detail's goods item (also the merchant's and the complaint form's). */
    static JsonObject line(Order order, Item item) {
        JsonObject line = new JsonObject();
        line.addProperty("id", item.id);
        line.addProperty("orderId", order.id);
        line.addProperty("goodsId", item.goodsId);
        line.addProperty("goodsName", item.goodsName);
        line.addProperty("sku", item.sku);
        line.addProperty("skuId", item.skuId);
        line.addProperty("skuImg", item.image);
        line.addProperty("goodsOrigPrice", item.origPrice);
        line.addProperty("goodsPrice", item.price);
        line.addProperty("goodsBuyAmt", item.amount);
        return line;
    }

    /** An order as the app's OrderDetailBean, with what each goods line may still ask for. */
    private JsonObject detail(Order order) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", order.id);
        dto.addProperty("type", order.orderType);
        dto.addProperty("storeName", order.storeName);
        dto.addProperty("orderStatus", order.status);
        dto.addProperty("payPrice", order.payPrice());
        dto.addProperty("freight", order.freight);
        dto.addProperty("createTime", order.createTime);
        dto.addProperty("payTime", order.payTime);
        dto.addProperty("sendTime", order.sendTime);
        dto.addProperty("successTime", order.successTime);
        dto.addProperty("invalidSec", remaining(order.status, "1", order.payDeadline));
        dto.addProperty("consigneeSec", remaining(order.status, "6", order.receiveDeadline));
        JsonObject all = ShopServer.GSON.toJsonTree(order).getAsJsonObject();
        for (String name : new String[]{"storeId", "refundId", "evaluationStatus", "nickName", "phone", "province", "city", "area", "addressDetail", "isNeedInvoice", "invoiceType", "invoiceTitle", "memo"}) {
            dto.add(name, all.get(name));
        }
        String refundFlag = order.refundId != null && server.afterSales.refund(order.refundId).active() ? "2" : order.paid() ? "0" : "1";
        String complaintFlag = order.complaintId != null ? (server.afterSales.complaint(order.complaintId).active() ? "2" : "1") : order.paid() ? "0" : "1";
        dto.addProperty("refundFlag", refundFlag);
        JsonArray goods = new JsonArray();
        for (Item item : order.goods) {
            JsonObject line = line(order, item);
            line.addProperty("sourceOrderId", order.id);
            line.addProperty("goodsTotelAmt", item.total());
            line.addProperty("refundFlag", refundFlag);
            line.addProperty("complaintFlag", complaintFlag);
            goods.add(line);
        }
        dto.add("orderGoods", goods);
        return dto;
    }

    /** The counts on the user centre's order tabs. */
    private Object number(ShopServer.Call call) {
        String userId = server.accounts.userId(call);
        expire();
        int[] counts = new int[4];
        String statuses = "1369";
        for (Order order : orders) {
            if (order.userId.equals(userId) && !order.deleted && order.status.length() == 1 && statuses.contains(order.status)) {
                counts[statuses.indexOf(order.status)]++;
            }
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("obligationNum", counts[0]);
        dto.addProperty("unProcessedNum", counts[1]);
        dto.addProperty("unReceivedNum", counts[2]);
        dto.addProperty("unEvaluateNum", counts[3]);
        int refunds = 0;
        for (JsonObject refund : server.afterSales.refunds(userId)) {
            refunds += server.afterSales.refund(refund.get("refundId").getAsString()).active() ? 1 : 0;
        }
        dto.addProperty("refundNum", refunds);
        return dto;
    }

    /** The shipment's traces, newest first, from the order's own times. */
    private Object logistics(ShopServer.Call call) {
        Order order = order(call, call.var("id"));
        if (order.deliveryId == null) {
            throw new ShopServer.Refusal("0306", "订单尚未发货");
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("deliveryId", order.deliveryId);
        dto.addProperty("expressCompanyName", order.expressCompanyName);
        dto.addProperty("expressCompanyUrl", "");
        JsonArray traces = new JsonArray();
        if (order.successTime != null) {
            traces.add(trace("已签收，签收人：" + order.nickName, order.successTime));
        }
        traces.add(trace("快件正派送至 " + order.city + order.area + order.addressDetail, order.sendTime));
        traces.add(trace(order.storeName + " 已发货，" + order.expressCompanyName + " 运单号 " + order.deliveryId, order.sendTime));
        dto.add("traces", traces);
        return dto;
    }

    private static JsonObject trace(String station, String time) {
        JsonObject trace = new JsonObject();
        trace.addProperty("acceptStation", station);
        trace.addProperty("acceptTime", time);
        return trace;
    }
}
