package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's cart: lines as the app's CartDto.GoodsItemDto, from seed.json's "carts" and then from the adds.
 * Pages of ten; a quantity outside 1..stock is refused; a created order takes its lines out.
 */
public class Carts {

    static final int PAGE_SIZE = 10;

    private final ShopServer server;
    final Map<String, List<JsonObject>> carts = new HashMap<>();
    private int nextId;

    Carts(ShopServer server) {
        this.server = server;
        server.carts = this;
        JsonObject seed = server.seed.getAsJsonObject("carts");
        for (Map.Entry<String, JsonElement> user : seed.entrySet()) {
            for (JsonElement line : user.getValue().getAsJsonArray()) {
                cart(user.getKey()).add(line.getAsJsonObject());
            }
        }
        server.route("GET", "/cart/{page}", call -> page(cart(user(call)), Integer.parseInt(call.var("page")), "resultData"));
        server.route("POST", "/cart", call -> {
            add(user(call), call.json());
            return null;
        });
        server.route("PUT", "/cart/{id}", call -> {
            JsonObject line = line(user(call), call.var("id"));
            int amount = call.json().get("goodsAmt").getAsInt();
            if (amount < 1 || amount > line.get("stock").getAsInt()) {
                throw new ShopServer.Refusal("0100", "库存不足，最多可购买" + line.get("stock").getAsInt() + "件");
            }
            line.addProperty("goodsAmt", amount);
            return null;
        });
        server.route("DELETE", "/cart/{ids}", call -> {
            List<JsonObject> cart = cart(user(call));
            for (String id : call.var("ids").split(",")) {
                cart.remove(line(user(call), id));
            }
            return null;
        });
    }

    private String user(ShopServer.Call call) {
        return server.accounts.user(call).get("id").getAsString();
    }

    public List<JsonObject> cart(String userId) {
        List<JsonObject> cart = carts.get(userId);
        if (cart == null) {
            cart = new ArrayList<>();
            carts.put(userId, cart);
        }
        return cart;
    }

    private JsonObject line(String userId, String id) {
        for (JsonObject line : cart(userId)) {
            if (line.get("id").getAsString().equals(id)) {
                return line;
            }
        }
        throw new ShopServer.Refusal("0101", "购物车中没有该商品");
    }

    /** Adds goods (a CartParamModel) from the catalogue: the same goods and sku add to their line's amount. */
    void add(String userId, JsonObject param) {
        String skuId = param.has("skuId") && !param.get("skuId").isJsonNull() ? param.get("skuId").getAsString() : "";
        int amount = param.get("goodsAmt").getAsInt();
        for (JsonObject line : cart(userId)) {
            if (line.get("goodsId").getAsString().equals(param.get("goodsId").getAsString())
                    && line.get("skuId").getAsString().equals(skuId)) {
                line.addProperty("goodsAmt", line.get("goodsAmt").getAsInt() + amount);
                return;
            }
        }
        JsonObject line = server.catalogue.cartLine(param.get("goodsId").getAsString(), skuId,
                param.has("storeId") && !param.get("storeId").isJsonNull() ? param.get("storeId").getAsString() : null);
        line.addProperty("id", "c" + userId + "-" + (++nextId));
        line.addProperty("goodsAmt", amount);
        cart(userId).add(0, line);
    }

    /** A cart line for goods of the catalogue, from its first store. */
    JsonObject goods(String goodsId, String skuId) {
        return server.catalogue.cartLine(goodsId, skuId, null);
    }

    /** Removes the lines of these goods and skus from the user's cart. */
    void remove(String userId, List<String> goodsSkus) {
        cart(userId).removeIf(line -> goodsSkus.contains(line.get("goodsId").getAsString() + "/" + line.get("skuId").getAsString()));
    }

    /** One page (from 1) of a list under the given name, with the paging fields of the app's AppPage. */
    static JsonObject page(List<?> all, int page, String name) {
        JsonObject answer = new JsonObject();
        answer.addProperty("pageNum", page);
        answer.addProperty("pageSize", PAGE_SIZE);
        answer.addProperty("total", all.size());
        answer.addProperty("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            data.add(ShopServer.GSON.toJsonTree(all.get(i)));
        }
        answer.add(name, data);
        return answer;
    }
}
