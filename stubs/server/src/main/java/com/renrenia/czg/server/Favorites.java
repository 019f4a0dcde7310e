package com.renrenia.czg.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The favourite lists of the user centre over the Catalogue's favourites (which adds and removes them): pages of
 * goods as the app's FavoriteBean.FavoriteProdsBean (with the goods' first store) and of stores as
 * FavoriteStoreDto.FavoriteStoreBean, and the lists' cancel entries.
 */
public class Favorites {

    Favorites(ShopServer server) {
        Catalogue catalogue = server.catalogue;
        server.route("GET", "/favorite/goods/{page}", call -> {
            List<JsonElement> rows = new ArrayList<>();
            Set<String> mine = Catalogue.ids(catalogue.favouriteGoods, server.accounts.userId(call));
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
            Set<String> mine = Catalogue.ids(catalogue.favouriteStores, server.accounts.userId(call));
            for (JsonObject s : catalogue.stores.values()) {
                if (mine.contains(s.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("id", s.get("id"));
                    row.add("storeImg", s.get("merchantLogo"));
                    row.add("storeName", s.get("storeName"));
                    row.addProperty("storeScore", Catalogue.score(s));
                    rows.add(row);
                }
            }
            return Catalogue.page(rows, Integer.parseInt(call.var("page")));
        });
        // the lists' cancel entries (FavoriteApi)
        server.route("POST", "/account/status/{id}", call -> catalogue.favourite(call, catalogue.favouriteGoods, catalogue.goods(call.var("id")), false));
        server.route("POST", "/account/info/{id}", call -> catalogue.favourite(call, catalogue.favouriteStores, catalogue.store(call.var("id")), false));
    }
}
