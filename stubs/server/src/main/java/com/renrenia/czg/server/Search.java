package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The category tab and search: each channel's categories and hot brands (seed.json's "categories" and "brands",
 * which list the catalogue's goods by id), a second category's goods, hot words ("hotWords"), goods and store
 * search, brand hot lists and brand search, and each user's search history (the keywords of the goods searches
 * the user made, newest first), in memory.
 */
public class Search {

    final Map<String, LinkedList<String>> histories = new HashMap<>();
    private final ShopServer server;
    private final Catalogue catalogue;

    Search(ShopServer server) {
        this.server = server;
        this.catalogue = server.catalogue;
        server.route("GET", "/sort/stair/{channelId}", this::stair);
        server.route("GET", "/sort/second/{id}/{page}", this::secondCategory);
        server.route("GET", "/search/hotWords", call -> server.seed.get("hotWords"));
        server.route("GET", "/search/history", call -> history(call));
        server.route("POST", "/search/history/clear", call -> {
            history(call).clear();
            return new JsonArray();
        });
        server.route("GET", "/search/goods", this::goods);
        server.route("GET", "/search/stores", this::stores);
        server.route("GET", "/brand/hot/{page}/{channelId}", call -> brands(call, channel(call.var("channelId")).getAsJsonArray("brands"), ""));
        server.route("GET", "/brand/search/{page}", call -> brands(call, null, ""));
        server.route("GET", "/brand/search/{page}/{keyword}", call -> brands(call, null, call.var("keyword")));
    }

    JsonObject channel(String channelId) {
        JsonObject channel = server.seed.getAsJsonObject("categories").getAsJsonObject(channelId);
        if (channel == null) {
            throw new ShopServer.Refusal("0404", "no such channel: " + channelId);
        }
        return channel;
    }

    /** The caller's history; a call without a login has an empty one that is not kept. */
    List<String> history(ShopServer.Call call) {
        JsonObject user = catalogue.userOrNull(call);
        return user == null ? new LinkedList<>() : histories.computeIfAbsent(user.get("id").getAsString(), id -> new LinkedList<>());
    }

    private JsonObject stair(ShopServer.Call call) {
        JsonObject channel = ShopServer.copy(channel(call.var("channelId")));
        for (JsonElement first : channel.getAsJsonArray("firstCategorys")) {
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("secondCategorys")) {
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("thirdCategorys")) {
                    third.getAsJsonObject().remove("goods");
                }
            }
        }
        JsonArray brands = new JsonArray();
        for (JsonElement id : channel.getAsJsonArray("brands")) {
            brands.add(brand(id.getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.add("recommendBrands", brands);
        answer.add("firstCategorys", channel.get("firstCategorys"));
        answer.addProperty("currentCategoryId", call.var("channelId"));
        return answer;
    }

    JsonObject brand(String id) {
        JsonObject brand = ShopServer.copy(Home.find(server.seed.getAsJsonArray("brands"), "id", id));
        brand.remove("goods");
        return brand;
    }

    /** A second category's third categories and a page of its goods, or of one third category's goods; sorted. */
    private JsonObject secondCategory(ShopServer.Call call) {
        for (Map.Entry<String, JsonElement> channel : server.seed.getAsJsonObject("categories").entrySet()) {
            for (JsonElement first : channel.getValue().getAsJsonObject().getAsJsonArray("firstCategorys")) {
                for (JsonElement second : first.getAsJsonObject().getAsJsonArray("secondCategorys")) {
                    if (second.getAsJsonObject().get("id").getAsString().equals(call.var("id"))) {
                        return secondCategory(call, second.getAsJsonObject());
                    }
                }
            }
        }
        throw new ShopServer.Refusal("0404", "no such category: " + call.var("id"));
    }

    private JsonObject secondCategory(ShopServer.Call call, JsonObject second) {
        JsonArray thirds = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        String thirdId = call.param("thirdCategoryId");
        for (JsonElement element : second.getAsJsonArray("thirdCategorys")) {
            JsonObject third = element.getAsJsonObject();
            JsonObject summary = new JsonObject();
            summary.add("id", third.get("categoryId"));
            summary.add("categoryName", third.get("categoryName"));
            summary.add("categoryLogo", third.get("categoryLogo"));
            thirds.add(summary);
            if (thirdId == null || thirdId.isEmpty() || thirdId.equals(third.get("categoryId").getAsString())) {
                for (JsonObject g : catalogue.goods(third.getAsJsonArray("goods"))) {
                    if (!list.contains(g)) {
                        list.add(g);
                    }
                }
            }
        }
        JsonObject answer = Catalogue.page(catalogue.rows(call, Home.sorted(list, call.param("sortType"), null)), Home.page(call.var("page")),
                Catalogue.PAGE_SIZE, "goodsList");
        answer.add("thirdCategorys", thirds);
        return answer;
    }

    /**
     * type 2 the goods of the brand "id", else the goods whose name holds "keyword" (recorded in the caller's
     * history); sortType as Home.sorted.
     */
    private JsonObject goods(ShopServer.Call call) {
        List<JsonObject> list;
        if ("2".equals(call.param("type"))) {
            list = catalogue.goods(Home.find(server.seed.getAsJsonArray("brands"), "id", call.param("id")).getAsJsonArray("goods"));
        } else {
            String keyword = call.param("keyword");
            list = new ArrayList<>();
            for (JsonObject g : catalogue.goods.values()) {
                if (g.get("goodsName").getAsString().contains(keyword)) {
                    list.add(g);
                }
            }
            List<String> history = history(call);
            history.remove(keyword);
            history.add(0, keyword);
        }
        return Catalogue.page(catalogue.rows(call, Home.sorted(list, call.param("sortType"), null)), Home.page(call.param("pageNum")));
    }

    /** A page (as a plain list) of the stores whose name holds "keyword", each with its goods count and first goods. */
    private JsonArray stores(ShopServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : catalogue.stores.values()) {
            if (s.get("storeName").getAsString().contains(call.param("keyword"))) {
                List<JsonObject> goods = catalogue.goodsOf(s);
                JsonObject store = catalogue.storeSummary(s);
                JsonArray sample = new JsonArray();
                for (JsonObject g : goods.subList(0, Math.min(3, goods.size()))) {
                    JsonObject item = new JsonObject();
                    item.add("goodsId", g.get("goodsId"));
                    item.add("imageAddress", g.getAsJsonArray("images").get(0));
                    item.addProperty("goodsPrice", Catalogue.money(Catalogue.minPrice(g)));
                    sample.add(item);
                }
                store.add("goods", sample);
                found.add(store);
            }
        }
        return Catalogue.page(found, Home.page(call.param("pageNum"))).getAsJsonArray("resultData");
    }

    /** A page of brands: the given ids, or all brands; those whose name holds the keyword. */
    private JsonObject brands(ShopServer.Call call, JsonArray ids, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement brand : server.seed.getAsJsonArray("brands")) {
            String id = brand.getAsJsonObject().get("id").getAsString();
            if ((ids == null || ids.contains(brand.getAsJsonObject().get("id"))) && brand.getAsJsonObject().get("brandChName").getAsString().contains(keyword)) {
                list.add(brand(id));
            }
        }
        return Catalogue.page(list, Home.page(call.var("page")));
    }
}
