package com.renrenia.czg.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The favourite lists of the user centre over the Catalogue's favourites (which adds and removes them): pages of
 * goods as the app's FavoriteBean.FavoriteProdsBean (with the goods' first store) and of stores as
 * FavoriteStoreDto.FavoriteStoreBean, and the lists' cancel entries. seed.json's "favorites" holds the first ones.
 */
public class Favorites {

    private final ShopServer server;

    Favorites(ShopServer server) {
        this.server = server;
        Catalogue catalogue = server.catalogue;
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("favorites").entrySet()) {
            for (JsonElement id : user.getValue().getAsJsonObject().getAsJsonArray("goods")) {
                ids(catalogue.favouriteGoods, user.getKey()).add(id.getAsString());
            }
            for (JsonElement id : user.getValue().getAsJsonObject().getAsJsonArray("stores")) {
                ids(catalogue.favouriteStores, user.getKey()).add(id.getAsString());
            }
        }
        server.route("GET", "/favorite/goods/{page}", call -> {
            List<JsonElement> rows = new ArrayList<>();
            Set<String> mine = ids(catalogue.favouriteGoods, user(call));
            for (JsonObject g : catalogue.goods.values()) {
                if (mine.contains(g.get("goodsId").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("goodsId", g.get("goodsId"));
                    row.add("goodsName", g.get("goodsName"));
                    row.addProperty("goodsPrice", Catalogue.minPrice(g));
                    row.add("tagPrice", g.get("tagPrice"));
                    row.add("imageAddress", g.getAsJsonArray("images").get(0));
                    row.add("storeId", g.getAsJsonArray("storeIds").get(0));
                    rows.add(row);
                }
            }
            return Catalogue.page(rows, Integer.parseInt(call.var("page")));
        });
        server.route("GET", "/favorite/stores/{page}", call -> {
            List<JsonElement> rows = new ArrayList<>();
            Set<String> mine = ids(catalogue.favouriteStores, user(call));
            for (JsonObject s : catalogue.stores.values()) {
                if (mine.contains(s.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("id", s.get("id"));
                    row.add("storeImg", s.get("merchantLogo"));
                    row.add("storeName", s.get("storeName"));
                    row.addProperty("storeScore", String.format("%.1f", (s.get("qualityScore").getAsDouble()
                            + s.get("deliveryScore").getAsDouble() + s.get("aftersaleScore").getAsDouble()) / 3));
                    rows.add(row);
                }
            }
            return Catalogue.page(rows, Integer.parseInt(call.var("page")));
        });
        // the lists' cancel entries (AccountStatusApi)
        server.route("POST", "/account/status/{id}", call -> cancel(catalogue.favouriteGoods, call));
        server.route("POST", "/account/info/{id}", call -> cancel(catalogue.favouriteStores, call));
    }

    private static Set<String> ids(Map<String, Set<String>> favourites, String userId) {
        return favourites.computeIfAbsent(userId, user -> new HashSet<>());
    }

    private String user(ShopServer.Call call) {
        return server.accounts.user(call).get("id").getAsString();
    }

    private Object cancel(Map<String, Set<String>> favourites, ShopServer.Call call) {
        if (!ids(favourites, user(call)).remove(call.var("id"))) {
            throw new ShopServer.Refusal("0013", "not a favourite");
        }
        return null;
    }
}
