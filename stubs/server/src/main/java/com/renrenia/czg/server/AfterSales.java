package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Refunds and complaints on the customers' orders, from seed.json's "refunds" and "complaints" and from the app's
 * requests. Status codes are the app's OrderStatusHelper ones. A refund waits for the seller (1), the buyer may
 * cancel it there (2); a refusal by the seller (3) the buyer may accept, which closes it (8). While a refund runs its
 * order is refunding (7) and goes back to its former status when the refund ends without money back. A complaint waits
 * for the seller (1); once the seller has answered it waits for the buyer (2), who cancels it (3) or accepts it (7).
 */
public class AfterSales {

    /** A refund of an order. */
    public static class Refund {
        public String id, orderId, userId, status, type, isReceive, reason, desc, createTime;
        public double amount;
        public List<String> imgs = new ArrayList<>();
        public List<JsonObject> processes = new ArrayList<>();

        boolean active() {
            return !Arrays.asList("0", "2", "6", "8").contains(status);
        }

        void step(String title, String msg, int userType) {
            JsonObject process = new JsonObject();
            process.addProperty("createTime", Orders.now());
            process.addProperty("title", title);
            process.addProperty("msg", msg);
            process.addProperty("userType", userType);
            processes.add(process);
        }
    }

    /** A complaint about an order. */
    public static class Complaint {
        public String id, orderId, userId, status, typeName, montage, contactName, contactPhone, content, createTime;
        public List<String> imgs = new ArrayList<>();
        public List<String> itemIds = new ArrayList<>();
        public List<JsonObject> processes = new ArrayList<>();
        public JsonObject result;

        boolean active() {
            return Arrays.asList("1", "2", "5", "6").contains(status);
        }

        /** A step of the buyer's. */
        void step(String title, String content) {
            JsonObject process = new JsonObject();
            process.addProperty("provideRole", 1);
            process.addProperty("operationTitle", title);
            process.addProperty("operationContent", content);
            process.addProperty("operationTime", Orders.now());
            processes.add(process);
        }

        void end(String status, int processResult, String content) {
            this.status = status;
            step("买家处理", content);
            result = new JsonObject();
            result.addProperty("complaintId", id);
            result.addProperty("processResult", processResult);
            result.addProperty("processContent", content);
            result.addProperty("processTime", Orders.now());
            result.addProperty("remarks", content);
        }
    }

    private final ShopServer server;
    public final List<Refund> refunds;
    public final List<Complaint> complaints;
    private int nextId;

    AfterSales(ShopServer server) {
        this.server = server;
        server.afterSales = this;
        refunds = ShopServer.GSON.fromJson(server.seed.get("refunds"), new TypeToken<List<Refund>>() { }.getType());
        complaints = ShopServer.GSON.fromJson(server.seed.get("complaints"), new TypeToken<List<Complaint>>() { }.getType());
        server.route("POST", "/refund", this::applyRefund);
        server.route("GET", "/refund/{id}", call -> refundDetail(refund(call, call.var("id"), null)));
        server.route("POST", "/refund/{id}", call -> {
            Refund refund = refund(call, call.var("id"), "1");
            refund.status = "2";
            refund.step("买家撤销退款", "买家已撤销退款申请", 4);
            restore(refund);
            return new ShopServer.Message("已撤销退款申请");
        });
        server.route("GET", "/refund/confirm/{id}", call -> {
            Refund refund = refund(call, call.var("id"), "3");
            refund.status = "8";
            refund.step("退款关闭", "买家接受卖家的处理，退款关闭", 4);
            restore(refund);
            return new ShopServer.Message("退款已关闭");
        });
        server.route("GET", "/complaint/info/{orderId}", this::complaintInfo);
        server.route("POST", "/complaint", this::applyComplaint);
        server.route("GET", "/complaint/{id}", call -> complaintDetail(complaint(call, call.var("id"), null)));
        server.route("GET", "/complaint/cancel/{id}", call -> {
            complaint(call, call.var("id"), "2").end("3", 2, "买家撤销投诉");
            return new ShopServer.Message("已撤销投诉");
        });
        server.route("GET", "/complaint/confirm/{id}", call -> {
            complaint(call, call.var("id"), "2").end("7", 1, "买家确认处理结果");
            return new ShopServer.Message("投诉已完成");
        });
    }

    Refund refund(String id) {
        for (Refund refund : refunds) {
            if (refund.id.equals(id)) {
                return refund;
            }
        }
        throw new ShopServer.Refusal("0400", "退款不存在");
    }

    private Refund refund(ShopServer.Call call, String id, String status) {
        Refund refund = refund(id);
        if (!refund.userId.equals(server.accounts.userId(call))) {
            throw new ShopServer.Refusal("0400", "退款不存在");
        }
        if (status != null && !status.equals(refund.status)) {
            throw new ShopServer.Refusal("0401", "退款状态已变更，请刷新");
        }
        return refund;
    }

    Complaint complaint(String id) {
        for (Complaint complaint : complaints) {
            if (complaint.id.equals(id)) {
                return complaint;
            }
        }
        throw new ShopServer.Refusal("0410", "投诉不存在");
    }

    private Complaint complaint(ShopServer.Call call, String id, String status) {
        Complaint complaint = complaint(id);
        if (!complaint.userId.equals(server.accounts.userId(call))) {
            throw new ShopServer.Refusal("0410", "投诉不存在");
        }
        if (status != null && !status.equals(complaint.status)) {
            throw new ShopServer.Refusal("0411", "投诉状态已变更，请刷新");
        }
        return complaint;
    }

    /** A refund that ended without money back gives its order its former status. */
    private void restore(Refund refund) {
        Orders.Order order = orderOf(refund.orderId);
        if ("7".equals(order.status)) {
            order.status = order.prevStatus;
        }
    }

    /** Applies for a refund (ApplyRefundParamsModel) of a paid order that has none running. */
    private Object applyRefund(ShopServer.Call call) {
        JsonObject model = call.json();
        Orders.Order order = server.orders.order(call, model.get("orderId").getAsString());
        if (!order.paid()) {
            throw new ShopServer.Refusal("0402", "该订单不能申请退款");
        }
        double amount = model.get("refundAmt").getAsDouble();
        if (amount <= 0 || amount > order.payPrice()) {
            throw new ShopServer.Refusal("0403", "退款金额应在0到" + order.payPrice() + "元之间");
        }
        Refund refund = new Refund();
        refund.id = "rf" + System.currentTimeMillis() + (++nextId);
        refund.orderId = order.id;
        refund.userId = order.userId;
        refund.status = "1";
        refund.type = model.get("refundType").getAsString();
        refund.reason = model.get("refundReason").getAsString();
        refund.isReceive = Orders.text(model, "isReceive");
        refund.desc = Orders.text(model, "refundDesc");
        refund.amount = amount;
        refund.imgs = strings(model, "refundImgs");
        refund.createTime = Orders.now();
        refund.step("买家申请退款", refund.reason, 4);
        refunds.add(0, refund);
        order.prevStatus = order.status;
        order.status = "7";
        order.refundId = refund.id;
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", order.id);
        answer.addProperty("refundId", refund.id);
        return answer;
    }

    /** A list of strings of the model, empty when it has none. */
    private static List<String> strings(JsonObject model, String name) {
        return model.has(name) && model.get(name).isJsonArray()
                ? ShopServer.GSON.fromJson(model.get(name), new TypeToken<List<String>>() { }.getType()) : new ArrayList<>();
    }

    private Orders.Order orderOf(String orderId) {
        for (Orders.Order order : server.orders.orders) {
            if (order.id.equals(orderId)) {
                return order;
            }
        }
        throw new ShopServer.Refusal("0303", "订单不存在");
    }

    /** A refund as the app's RefundDetailDto. */
    private JsonObject refundDetail(Refund refund) {
        Orders.Order order = orderOf(refund.orderId);
        JsonObject dto = new JsonObject();
        dto.addProperty("orderId", refund.orderId);
        dto.addProperty("refundId", refund.id);
        dto.addProperty("refundStatus", refund.status);
        dto.addProperty("refundAmt", refund.amount);
        dto.addProperty("refundType", refund.type);
        dto.addProperty("isReceive", refund.isReceive);
        dto.addProperty("refundReason", refund.reason);
        dto.addProperty("refundDesc", refund.desc);
        dto.add("refundImgs", ShopServer.GSON.toJsonTree(refund.imgs));
        dto.addProperty("orderPayPrice", String.valueOf(order.payPrice()));
        dto.add("orderGoods", Orders.goods(order));
        JsonArray processes = new JsonArray();
        for (JsonObject process : refund.processes) {
            JsonObject step = ShopServer.copy(process);
            step.addProperty("refundId", refund.id);
            step.addProperty("storeName", order.storeName);
            processes.add(step);
        }
        dto.add("refundProcesses", processes);
        return dto;
    }

    /** The user's refunds as the order list's OrderRefundDto. */
    List<JsonObject> refunds(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Refund refund : refunds) {
            if (refund.userId.equals(userId)) {
                Orders.Order order = orderOf(refund.orderId);
                JsonObject dto = new JsonObject();
                dto.addProperty("orderId", refund.orderId);
                dto.addProperty("refundId", refund.id);
                dto.addProperty("refundStatus", refund.status);
                dto.addProperty("orderPayPrice", order.payPrice());
                dto.addProperty("refundAmt", refund.amount);
                dto.add("orderGoods", Orders.goods(order));
                list.add(dto);
            }
        }
        return list;
    }

    /** What a complaint form shows: the order's goods lines and the complaint types. */
    private Object complaintInfo(ShopServer.Call call) {
        Orders.Order order = server.orders.order(call, call.var("orderId"));
        JsonObject dto = new JsonObject();
        dto.addProperty("orderId", order.id);
        dto.addProperty("storeId", order.storeId);
        dto.addProperty("storeName", order.storeName);
        dto.addProperty("totalPay", String.valueOf(order.payPrice()));
        JsonArray items = new JsonArray();
        for (Orders.Item item : order.goods) {
            items.add(Orders.line(order, item));
        }
        dto.add("orderItems", items);
        dto.add("complaintTypes", server.seed.get("complaintTypes"));
        return dto;
    }

    /** Files a complaint (ApplyComplaintParamsModel) of a type from the second level, on an order that has none. */
    private Object applyComplaint(ShopServer.Call call) {
        JsonObject model = call.json();
        Orders.Order order = server.orders.order(call, model.get("orderId").getAsString());
        if (order.complaintId != null || !order.paid()) {
            throw new ShopServer.Refusal("0412", "该订单不能投诉");
        }
        Complaint complaint = new Complaint();
        String type = Orders.text(model, "complaintType");
        for (JsonElement parent : server.seed.getAsJsonArray("complaintTypes")) {
            for (JsonElement child : parent.getAsJsonObject().getAsJsonArray("complaintTypes")) {
                if (child.getAsJsonObject().get("id").getAsString().equals(type)) {
                    complaint.typeName = child.getAsJsonObject().get("complaintTypeName").getAsString();
                    complaint.montage = parent.getAsJsonObject().get("complaintTypeName").getAsString();
                }
            }
        }
        if (complaint.typeName == null) {
            throw new ShopServer.Refusal("0413", "请选择投诉类型");
        }
        complaint.id = "cp" + System.currentTimeMillis() + (++nextId);
        complaint.orderId = order.id;
        complaint.userId = order.userId;
        complaint.status = "1";
        complaint.contactName = Orders.text(model, "contactName");
        complaint.contactPhone = Orders.text(model, "contactPhone");
        complaint.content = Orders.text(model, "evidenceContent");
        complaint.imgs = strings(model, "imgUrl");
        complaint.itemIds = strings(model, "orderItemIds");
        if (complaint.itemIds.isEmpty()) {
            throw new ShopServer.Refusal("0414", "请选择投诉的商品");
        }
        complaint.createTime = Orders.now();
        complaint.step("提交投诉", complaint.content);
        complaints.add(0, complaint);
        order.complaintId = complaint.id;
        JsonObject answer = new JsonObject();
        answer.addProperty("complaintId", complaint.id);
        return answer;
    }

    /** A complaint as the app's ComplaintDetailDto; the first step carries the complaint's pictures. */
    private JsonObject complaintDetail(Complaint complaint) {
        Orders.Order order = orderOf(complaint.orderId);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", complaint.id);
        dto.addProperty("orderId", complaint.orderId);
        dto.addProperty("complaintType", complaint.typeName);
        dto.addProperty("complantTypeMontage", complaint.montage);
        dto.addProperty("complaintStatus", complaint.status);
        dto.addProperty("contactName", complaint.contactName);
        dto.addProperty("contactPhone", complaint.contactPhone);
        dto.addProperty("storeId", order.storeId);
        dto.addProperty("storeName", order.storeName);
        dto.addProperty("createTime", complaint.createTime);
        JsonArray steps = new JsonArray();
        for (JsonObject process : complaint.processes) {
            JsonObject step = ShopServer.copy(process);
            if (steps.size() == 0) {
                JsonArray imgs = new JsonArray();
                for (String url : complaint.imgs) {
                    JsonObject img = new JsonObject();
                    img.addProperty("id", complaint.id + "-" + imgs.size());
                    img.addProperty("imgUrl", url);
                    imgs.add(img);
                }
                step.add("complaintEvidenceImgs", imgs);
            }
            steps.add(step);
        }
        dto.add("operationEvidences", steps);
        dto.add("complaintResult", complaint.result);
        return dto;
    }

    /** The user's complaints as the order list's ComplaintDto, with the goods lines complained of. */
    List<JsonObject> complaints(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Complaint complaint : complaints) {
            if (complaint.userId.equals(userId)) {
                Orders.Order order = orderOf(complaint.orderId);
                JsonArray goods = Orders.goods(order);
                JsonArray chosen = new JsonArray();
                for (int i = 0; i < order.goods.size(); i++) {
                    if (complaint.itemIds.contains(order.goods.get(i).id)) {
                        chosen.add(goods.get(i));
                    }
                }
                JsonObject dto = new JsonObject();
                dto.addProperty("orderId", complaint.orderId);
                dto.addProperty("complaintId", complaint.id);
                dto.addProperty("complaintType", complaint.typeName);
                dto.addProperty("complaintStatus", complaint.status);
                dto.add("orderGoods", chosen);
                list.add(dto);
            }
        }
        return list;
    }
}
