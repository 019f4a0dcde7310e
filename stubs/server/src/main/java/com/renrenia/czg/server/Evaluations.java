package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's evaluations as the app's AllEvaluation.MyEvaluationsBean, newest first, from seed.json's
 * "evaluations" and then from the submits. "other" is the ones with pictures. A submit (the app's CommentBean)
 * evaluates a received order's goods, appends to evaluations, or modifies one.
 */
public class Evaluations {

    private final ShopServer server;
    final Map<String, List<JsonObject>> evaluations = new HashMap<>();
    private int nextId = 100;

    Evaluations(ShopServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("evaluations").entrySet()) {
            for (JsonElement row : user.getValue().getAsJsonArray()) {
                of(user.getKey()).add(row.getAsJsonObject());
            }
        }
        server.route("GET", "/evaluation/all/{page}", call -> page(call, false));
        server.route("GET", "/evaluation/other/{page}", call -> page(call, true));
        server.route("POST", "/evaluation/all", this::submit);
    }

    List<JsonObject> of(String userId) {
        List<JsonObject> list = evaluations.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            evaluations.put(userId, list);
        }
        return list;
    }

    private static boolean hasImages(JsonObject row) {
        return row.has("evaluationImgs") && row.get("evaluationImgs").isJsonArray() && row.getAsJsonArray("evaluationImgs").size() > 0;
    }

    private JsonObject page(ShopServer.Call call, boolean withImages) {
        JsonObject user = server.accounts.user(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : of(user.get("id").getAsString())) {
            if (hasImages(row)) {
                rows.add(row);
            }
        }
        JsonObject answer = Carts.page(withImages ? rows : of(user.get("id").getAsString()), Integer.parseInt(call.var("page")), "myEvaluations");
        answer.add("logo", user.get("logo"));
        answer.add("phone", user.get("phone"));
        answer.addProperty("imgEvaluationCount", rows.size());
        return answer;
    }

    private Object submit(ShopServer.Call call) {
        List<JsonObject> mine = of(server.accounts.user(call).get("id").getAsString());
        JsonObject bean = call.json();
        if (bean.has("goodsEvaluations") && bean.get("goodsEvaluations").isJsonArray()) {
            Orders.Order order = server.orders.order(call, bean.get("orderId").getAsString());
            if (!"9".equals(order.status)) {
                throw new ShopServer.Refusal("0501", "订单不能评价");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : bean.getAsJsonArray("goodsEvaluations")) {
                JsonObject evaluation = e.getAsJsonObject();
                for (Orders.Item item : order.goods) {
                    if (item.goodsId.equals(evaluation.get("goodsId").getAsString())) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", "ev" + (++nextId));
                        row.addProperty("orderId", order.id);
                        row.addProperty("goodsId", item.goodsId);
                        row.addProperty("goodsName", item.goodsName);
                        row.addProperty("skuMergerName", item.sku);
                        row.addProperty("imageAddress", item.image);
                        row.addProperty("evaluationTime", Orders.now());
                        rows.add(0, fill(row, evaluation.get("prodScore"), evaluation));
                    }
                }
            }
            if (rows.isEmpty()) {
                throw new ShopServer.Refusal("0502", "请评价商品");
            }
            mine.addAll(0, rows);
            order.status = "4";
            order.evaluationStatus = "2";
        } else if (bean.has("appendEvaluations") && bean.get("appendEvaluations").isJsonArray()) {
            for (JsonElement e : bean.getAsJsonArray("appendEvaluations")) {
                JsonObject append = e.getAsJsonObject();
                JsonObject row = find(mine, append.get("id").getAsString());
                String content = append.has("evaluationAddContent") ? append.get("evaluationAddContent").getAsString().trim() : "";
                if (row.has("addContent") || content.isEmpty()) {
                    throw new ShopServer.Refusal("0503", content.isEmpty() ? "请填写追加评价" : "已追加过评价");
                }
                row.addProperty("addContent", content);
                row.addProperty("addContentTime", Orders.now());
                row.addProperty("spaceTime", days(row.get("evaluationTime").getAsString()));
            }
        } else {
            fill(find(mine, bean.has("id") ? bean.get("id").getAsString() : ""), bean.get("prodScore"), bean);
        }
        return null;
    }

    /** A score of 1 to 5, the content and the pictures. */
    private static JsonObject fill(JsonObject row, JsonElement score, JsonObject from) {
        int prodScore = score == null || score.isJsonNull() ? 0 : score.getAsInt();
        if (prodScore < 1 || prodScore > 5) {
            throw new ShopServer.Refusal("0504", "请为商品评分");
        }
        row.addProperty("prodScore", prodScore);
        row.add("evaluationContent", from.get("evaluationContent"));
        row.add("evaluationImgs", from.has("evaluationImgs") && from.get("evaluationImgs").isJsonArray() ? from.get("evaluationImgs") : new JsonArray());
        return row;
    }

    private static JsonObject find(List<JsonObject> rows, String id) {
        for (JsonObject row : rows) {
            if (row.get("id").getAsString().equals(id)) {
                return row;
            }
        }
        throw new ShopServer.Refusal("0505", "评价不存在");
    }

    private static long days(String since) {
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(since).getTime()) / 86400000L;
        } catch (ParseException e) {
            return 0;
        }
    }
}
