package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own evaluations over the Catalogue's (the goods' evaluations): pages as the app's AllEvaluation, newest
 * first ("other": the ones with pictures), and a submit (the app's CommentBean) that evaluates a received order's
 * goods, appends to the user's evaluations or modifies one.
 */
public class Evaluations {

    private final ShopServer server;
    private int nextId = 100;

    Evaluations(ShopServer server) {
        this.server = server;
        server.route("GET", "/evaluation/all/{page}", call -> page(call, false));
        server.route("GET", "/evaluation/other/{page}", call -> page(call, true));
        server.route("POST", "/evaluation/all", this::submit);
    }

    /** The user's evaluations, newest first. */
    private List<JsonObject> of(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : server.catalogue.evaluations) {
            if (e.get("userId").getAsString().equals(user.get("id").getAsString())) {
                mine.add(e);
            }
        }
        mine.sort((a, b) -> b.get("evaluationTime").getAsString().compareTo(a.get("evaluationTime").getAsString()));
        return mine;
    }

    private JsonObject page(ShopServer.Call call, boolean withImages) {
        JsonObject user = server.accounts.user(call);
        List<JsonElement> all = new ArrayList<>();
        List<JsonElement> pictured = new ArrayList<>();
        for (JsonObject e : of(user)) {
            JsonObject g = server.catalogue.goods(e.get("goodsId").getAsString());
            JsonObject row = ShopServer.copy(e);
            row.add("goodsName", g.get("goodsName"));
            row.add("imageAddress", g.getAsJsonArray("images").get(0));
            row.add("evaluationImgs", e.get("imgs"));
            all.add(row);
            if (e.getAsJsonArray("imgs").size() > 0) {
                pictured.add(row);
            }
        }
        JsonObject page = Catalogue.page(withImages ? pictured : all, Integer.parseInt(call.var("page")), Catalogue.PAGE_SIZE, "myEvaluations");
        page.add("logo", user.get("logo"));
        page.add("phone", user.get("phone"));
        page.addProperty("imgEvaluationCount", pictured.size());
        return page;
    }

    private Object submit(ShopServer.Call call) {
        JsonObject user = server.accounts.user(call);
        JsonObject bean = call.json();
        if (bean.has("goodsEvaluations") && bean.get("goodsEvaluations").isJsonArray()) {
            Orders.Order order = server.orders.order(call, bean.get("orderId").getAsString());
            if (!"9".equals(order.status) || "2".equals(order.evaluationStatus)) {
                throw new ShopServer.Refusal("0501", "订单不能评价");
            }
            List<JsonObject> added = new ArrayList<>();
            for (JsonElement element : bean.getAsJsonArray("goodsEvaluations")) {
                JsonObject evaluation = element.getAsJsonObject();
                for (Orders.Item item : order.goods) {
                    if (item.goodsId.equals(evaluation.get("goodsId").getAsString())) {
                        JsonObject e = new JsonObject();
                        e.addProperty("id", "ev" + (++nextId));
                        e.addProperty("orderId", order.id);
                        e.addProperty("goodsId", item.goodsId);
                        e.addProperty("storeId", order.storeId);
                        e.add("userId", user.get("id"));
                        e.add("nickName", user.get("nickname"));
                        e.add("logo", user.get("logo"));
                        e.addProperty("skuMergerName", item.sku);
                        e.addProperty("evaluationTime", Orders.now());
                        added.add(fill(e, evaluation.get("prodScore"), evaluation));
                    }
                }
            }
            if (added.isEmpty()) {
                throw new ShopServer.Refusal("0502", "请评价商品");
            }
            server.catalogue.evaluations.addAll(added);
            // stays received ("9"); evaluated, the order list offers the append
            order.evaluationStatus = "2";
        } else if (bean.has("appendEvaluations") && bean.get("appendEvaluations").isJsonArray()) {
            for (JsonElement element : bean.getAsJsonArray("appendEvaluations")) {
                JsonObject append = element.getAsJsonObject();
                String content = append.has("evaluationAddContent") ? append.get("evaluationAddContent").getAsString().trim() : "";
                for (JsonObject e : appended(user, append.get("id").getAsString(), Orders.text(bean, "orderId"))) {
                    if (e.has("addContent") && !e.get("addContent").isJsonNull() || content.isEmpty()) {
                        throw new ShopServer.Refusal("0503", content.isEmpty() ? "请填写追加评价" : "已追加过评价");
                    }
                    e.addProperty("addContent", content);
                    e.addProperty("addContentTime", Orders.now());
                    e.addProperty("spaceTime", String.valueOf((System.currentTimeMillis()
                            - Catalogue.time(e.get("evaluationTime").getAsString())) / 86400000L));
                }
            }
        } else {
            fill(find(user, bean.has("id") ? bean.get("id").getAsString() : ""), bean.get("prodScore"), bean);
        }
        return null;
    }

    /** A score of 1 to 5, the content and the pictures. */
    private static JsonObject fill(JsonObject e, JsonElement score, JsonObject from) {
        int prodScore = score == null || score.isJsonNull() ? 0 : score.getAsInt();
        if (prodScore < 1 || prodScore > 5) {
            throw new ShopServer.Refusal("0504", "请为商品评分");
        }
        e.addProperty("prodScore", prodScore);
        e.add("evaluationContent", from.get("evaluationContent"));
        e.add("imgs", from.has("evaluationImgs") && from.get("evaluationImgs").isJsonArray() ? from.get("evaluationImgs") : new JsonArray());
        return e;
    }

    /** The evaluation an append names: by its id (my evaluations), or by the order and its store (the order list). */
    private List<JsonObject> appended(JsonObject user, String id, String orderId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : of(user)) {
            if (e.get("id").getAsString().equals(id) || orderId != null && orderId.equals(Orders.text(e, "orderId"))
                    && id.equals(Orders.text(e, "storeId"))) {
                found.add(e);
            }
        }
        if (found.isEmpty()) {
            throw new ShopServer.Refusal("0505", "评价不存在");
        }
        return found;
    }

    private JsonObject find(JsonObject user, String id) {
        for (JsonObject e : of(user)) {
            if (e.get("id").getAsString().equals(id)) {
                return e;
            }
        }
        throw new ShopServer.Refusal("0505", "评价不存在");
    }
}
