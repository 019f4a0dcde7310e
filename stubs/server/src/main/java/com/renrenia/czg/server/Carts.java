package com.renrenia.czg.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each user's cart: lines as the app's CartDto.GoodsItemDto, from seed.json's "carts" and then from the adds.
 * Pages of ten; a quantity outside 1..stock is refused; an order made from the cart deletes its lines (the app asks).
 */
public class Carts {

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
        server.route("GET", "/cart/{page}", call -> Catalogue.page(cart(server.accounts.userId(call)), Integer.parseInt(call.var("page"))));
        server.route("POST", "/cart", call -> {
            add(server.accounts.userId(call), call.json());
            return null;
        });
        server.route("PUT", "/cart/{id}", call -> {
            JsonObject line = line(server.accounts.userId(call), call.var("id"));
            int amount = call.json().get("goodsAmt").getAsInt();
            if (amount < 1 || amount > line.get("stock").getAsInt()) {
                throw new ShopServer.Refusal("0100", "库存不足，最多可购买" + line.get("stock").getAsInt() + "件");
            }
            line.addProperty("goodsAmt", amount);
            return null;
        });
        server.route("DELETE", "/cart/{ids}", call -> {
            List<JsonObject> cart = cart(server.accounts.userId(call));
            for (String id : call.var("ids").split(",")) {
                cart.remove(line(server.accounts.userId(call), id));
            }
            return null;
        });
    }

    public List<JsonObject> cart(String userId) {
        return carts.computeIfAbsent(userId, user -> new ArrayList<>());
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
        String skuId = Objects.toString(Orders.text(param, "skuId"), "");
        int amount = param.get("goodsAmt").getAsInt();
        for (JsonObject line : cart(userId)) {
            if (line.get("goodsId").getAsString().equals(param.get("goodsId").getAsString())
                    && line.get("skuId").getAsString().equals(skuId)) {
                line.addProperty("goodsAmt", line.get("goodsAmt").getAsInt() + amount);
                return;
            }
        }
        JsonObject line = server.catalogue.cartLine(param.get("goodsId").getAsString(), skuId, Orders.text(param, "storeId"));
        line.addProperty("id", "c" + userId + "-" + (++nextId));
        line.addProperty("goodsAmt", amount);
        cart(userId).add(0, line);
    }
}
