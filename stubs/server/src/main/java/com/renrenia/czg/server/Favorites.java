package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's favourite goods (rows as the app's FavoriteBean.FavoriteProdsBean, with the goods' storeId) and
 * stores (FavoriteStoreDto.FavoriteStoreBean), newest first, from seed.json's "favorites" and then from the adds:
 * goods from the "goods" catalogue (Carts.goods), stores from the "stores" catalogue.
 */
public class Favorites {

    private final ShopServer server;
    final Map<String, List<JsonObject>> goods = new HashMap<>();
    final Map<String, List<JsonObject>> stores = new HashMap<>();

    Favorites(ShopServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("favorites").entrySet()) {
            for (JsonElement row : user.getValue().getAsJsonObject().getAsJsonArray("goods")) {
                of(goods, user.getKey()).add(row.getAsJsonObject());
            }
            for (JsonElement row : user.getValue().getAsJsonObject().getAsJsonArray("stores")) {
                of(stores, user.getKey()).add(row.getAsJsonObject());
            }
        }
        server.route("GET", "/favorite/goods/{page}", call -> page(goods, call));
        server.route("GET", "/favorite/stores/{page}", call -> page(stores, call));
        server.route("POST", "/favorite/goods/{id}", call -> add(goods, call, "goodsId", goodsRow(call.var("id"))));
        server.route("POST", "/favorite/store/{id}", call -> add(stores, call, "id", storeRow(call.var("id"))));
        server.route("DELETE", "/favorite/goods/{id}", call -> cancel(goods, call, "goodsId"));
        server.route("DELETE", "/favorite/store/{id}", call -> cancel(stores, call, "id"));
        // the favourite lists' cancel entries (AccountStatusApi)
        server.route("POST", "/account/status/{id}", call -> cancel(goods, call, "goodsId"));
        server.route("POST", "/account/info/{id}", call -> cancel(stores, call, "id"));
    }

    private static List<JsonObject> of(Map<String, List<JsonObject>> lists, String userId) {
        List<JsonObject> list = lists.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(userId, list);
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String key, String id) {
        for (JsonObject row : list) {
            if (row.get(key).getAsString().equals(id)) {
                return row;
            }
        }
        return null;
    }

    private String user(ShopServer.Call call) {
        return server.accounts.user(call).get("id").getAsString();
    }

    private Object page(Map<String, List<JsonObject>> lists, ShopServer.Call call) {
        return Carts.page(of(lists, user(call)), Integer.parseInt(call.var("page")), "resultData");
    }

    private Object add(Map<String, List<JsonObject>> lists, ShopServer.Call call, String key, JsonObject row) {
        List<JsonObject> list = of(lists, user(call));
        if (find(list, key, call.var("id")) != null) {
            throw new ShopServer.Refusal("0401", "已收藏");
        }
        list.add(0, row);
        return null;
    }

    private Object cancel(Map<String, List<JsonObject>> lists, ShopServer.Call call, String key) {
        List<JsonObject> list = of(lists, user(call));
        if (!list.remove(find(list, key, call.var("id")))) {
            throw new ShopServer.Refusal("0402", "未收藏");
        }
        return null;
    }

    private JsonObject goodsRow(String id) {
        JsonObject goods = server.carts.goods(id, null);
        JsonObject row = new JsonObject();
        row.addProperty("goodsId", id);
        row.add("goodsName", goods.get("goodsName"));
        row.add("goodsPrice", goods.get("suggestPrice"));
        row.add("tagPrice", goods.get("tagPrice"));
        row.add("imageAddress", goods.get("imageAddress"));
        row.add("storeId", goods.get("storeId"));
        return row;
    }

    private JsonObject storeRow(String id) {
        for (JsonElement e : server.seed.has("stores") ? server.seed.getAsJsonArray("stores") : new JsonArray()) {
            JsonObject store = e.getAsJsonObject();
            if (store.get("id").getAsString().equals(id)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                for (String name : new String[]{"storeName", "storeImg", "storeScore"}) {
                    row.add(name, store.get(name));
                }
                return row;
            }
        }
        throw new ShopServer.Refusal("0403", "店铺不存在");
    }
}
