package com.renrenia.czg.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's cart: lines of one sku from one store with an amount, priced from the catalogue. Adding the same sku
 * from the same store again adds to its amount.
 */
public class Carts {

    final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final Catalogue catalogue;
    private int lastId;

    Carts(ShopServer server) {
        server.carts = this;
        catalogue = server.catalogue;
        server.route("POST", "/cart", call -> {
            add(server.accounts.user(call), call.param("goodsId"), call.param("skuId"), call.param("storeId"),
                    call.param("goodsAmt"), call.param("flashSaleGoodsId"));
            return null;
        });
    }

    /** The user's cart lines, the latest first. */
    public List<JsonObject> list(JsonObject user) {
        return carts.computeIfAbsent(user.get("id").getAsString(), id -> new ArrayList<>());
    }

    public JsonObject add(JsonObject user, String goodsId, String skuId, String storeId, String amount, String flashSaleGoodsId) {
        JsonObject goods = catalogue.goods(goodsId);
        JsonObject sku = catalogue.sku(goods, skuId);
        JsonObject store = catalogue.store(storeId);
        if (!goods.getAsJsonArray("storeIds").contains(store.get("id"))) {
            throw new ShopServer.Refusal("0013", "the store does not sell this goods");
        }
        int goodsAmt = amount == null ? 0 : (int) Double.parseDouble(amount);
        if (goodsAmt < 1) {
            throw new ShopServer.Refusal("0013", "amount must be at least 1");
        }
        List<JsonObject> lines = list(user);
        for (JsonObject line : lines) {
            if (line.get("skuId").getAsString().equals(skuId) && line.get("storeId").getAsString().equals(storeId)) {
                line.addProperty("goodsAmt", line.get("goodsAmt").getAsInt() + goodsAmt);
                return line;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", "c" + ++lastId);
        line.addProperty("goodsId", goodsId);
        line.addProperty("skuId", skuId);
        line.add("goodsName", goods.get("goodsName"));
        line.add("suggestPrice", sku.getAsJsonObject("value").get("attributeValuePrice"));
        line.add("tagPrice", goods.get("tagPrice"));
        line.addProperty("storeId", storeId);
        line.add("storeName", store.get("storeName"));
        line.add("imageAddress", goods.getAsJsonArray("images").get(0));
        line.addProperty("skuMergerName", sku.get("attributeName").getAsString() + " "
                + sku.getAsJsonObject("value").get("attributeValueName").getAsString());
        line.addProperty("goodsAmt", goodsAmt);
        line.addProperty("flashSaleGoodsId", flashSaleGoodsId);
        lines.add(0, line);
        return line;
    }
}
