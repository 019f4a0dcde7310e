package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The catalogue: goods (details, graphic details, specifications, evaluations) and stores (header, home, goods
 * pages, categories, announcements) from seed.json's "goods", "stores" and "evaluations", whose ids home, search
 * and the cart share; and each user's favourite goods and stores, in memory (seed.json's "favorites" holds the
 * first ones).
 */
public class Catalogue {

    static final int PAGE_SIZE = 10;

    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final List<JsonObject> evaluations = new ArrayList<>();
    /** User id to the ids of the goods, and of the stores, that the user keeps as favourites. */
    final Map<String, Set<String>> favouriteGoods = new HashMap<>();
    final Map<String, Set<String>> favouriteStores = new HashMap<>();
    private final Accounts accounts;

    Catalogue(ShopServer server) {
        server.catalogue = this;
        accounts = server.accounts;
        long start = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonElement g : server.seed.getAsJsonArray("goods")) {
            goods.put(g.getAsJsonObject().get("goodsId").getAsString(), g.getAsJsonObject());
            // a flash sale's times are hours from the server's start
            JsonObject flash = g.getAsJsonObject().getAsJsonObject("flashSale");
            if (flash != null) {
                flash.addProperty("startTime", format.format(new Date(start + flash.get("startHours").getAsLong() * 3600000)));
                flash.addProperty("endTime", format.format(new Date(start + flash.get("endHours").getAsLong() * 3600000)));
            }
        }
        for (JsonElement s : server.seed.getAsJsonArray("stores")) {
            stores.put(s.getAsJsonObject().get("id").getAsString(), s.getAsJsonObject());
        }
        for (JsonElement e : server.seed.getAsJsonArray("evaluations")) {
            evaluations.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("favorites").entrySet()) {
            for (JsonElement id : user.getValue().getAsJsonObject().getAsJsonArray("goods")) {
                ids(favouriteGoods, user.getKey()).add(id.getAsString());
            }
            for (JsonElement id : user.getValue().getAsJsonObject().getAsJsonArray("stores")) {
                ids(favouriteStores, user.getKey()).add(id.getAsString());
            }
        }
        server.route("GET", "/goods/{goodsId}", this::details);
        server.route("GET", "/goods/graphic/{goodsId}", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("prodId", goods(call.var("goodsId")).get("goodsId").getAsString());
            answer.add("images", goods(call.var("goodsId")).get("detailImages"));
            return answer;
        });
        server.route("GET", "/goods/specification/{goodsId}", call -> {
            JsonObject answer = new JsonObject();
            answer.add("names", goods(call.var("goodsId")).get("specNames"));
            answer.add("skuInfoList", goods(call.var("goodsId")).get("skus"));
            return answer;
        });
        server.route("GET", "/goods/evaluation/{goodsId}/{type}/{page}", this::evaluationPage);
        server.route("POST", "/favorite/goods/{goodsId}", call -> favourite(call, favouriteGoods, goods(call.var("goodsId")), true));
        server.route("DELETE", "/favorite/goods/{goodsId}", call -> favourite(call, favouriteGoods, goods(call.var("goodsId")), false));
        server.route("POST", "/favorite/store/{storeId}", call -> favourite(call, favouriteStores, store(call.var("storeId")), true));
        server.route("DELETE", "/favorite/store/{storeId}", call -> favourite(call, favouriteStores, store(call.var("storeId")), false));
        server.route("GET", "/store/top/{storeId}", this::top);
        server.route("GET", "/store/homeHead/{storeId}", this::homeHead);
        server.route("GET", "/store/home/{storeId}", this::home);
        server.route("GET", "/store/goods/{id}", this::storeGoods);
        server.route("GET", "/store/category/{storeId}", call -> page(store(call.var("storeId")).getAsJsonArray("groups"), 1));
        server.route("GET", "/store/announcement/{storeId}/{page}", this::announcements);
        server.route("GET", "/store/announcement/detail/{id}", this::announcement);
    }

    public JsonObject goods(String goodsId) {
        JsonObject g = goods.get(goodsId);
        if (g == null) {
            throw new ShopServer.Refusal("0404", "no such goods: " + goodsId);
        }
        return g;
    }

    public JsonObject store(String storeId) {
        JsonObject s = stores.get(storeId);
        if (s == null) {
            throw new ShopServer.Refusal("0404", "no such store: " + storeId);
        }
        return s;
    }

    /** The sku of the goods: its colour row (attributeName) with the one chosen value in "value", or a refusal. */
    public JsonObject sku(JsonObject g, String skuId) {
        for (JsonElement row : g.getAsJsonArray("skus")) {
            for (JsonElement value : row.getAsJsonObject().getAsJsonArray("skuValueList")) {
                if (value.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                    JsonObject sku = ShopServer.copy(row.getAsJsonObject());
                    sku.add("value", value);
                    return sku;
                }
            }
        }
        throw new ShopServer.Refusal("0404", "no such specification: " + skuId);
    }

    /**
     * A cart line (the app's CartDto.GoodsItemDto) for one sku of the goods from a store that sells it (its first
     * store when storeId is null): name, the sku's price and name, tag price, first image, store, stock.
     */
    public JsonObject cartLine(String goodsId, String skuId, String storeId) {
        JsonObject g = goods(goodsId);
        JsonObject sku = sku(g, skuId);
        JsonObject s = store(storeId == null ? g.getAsJsonArray("storeIds").get(0).getAsString() : storeId);
        if (!g.getAsJsonArray("storeIds").contains(s.get("id"))) {
            throw new ShopServer.Refusal("0013", "the store does not sell this goods");
        }
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", goodsId);
        line.addProperty("skuId", skuId);
        line.add("goodsName", g.get("goodsName"));
        line.add("suggestPrice", sku.getAsJsonObject("value").get("attributeValuePrice"));
        line.add("tagPrice", g.get("tagPrice"));
        line.add("storeId", s.get("id"));
        line.add("storeName", s.get("storeName"));
        line.add("imageAddress", g.getAsJsonArray("images").get(0));
        line.addProperty("skuMergerName", sku.get("attributeName").getAsString() + " "
                + sku.getAsJsonObject("value").get("attributeValueName").getAsString());
        line.add("stock", g.get("stock"));
        return line;
    }

    static double minPrice(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonElement row : g.getAsJsonArray("skus")) {
            for (JsonElement value : row.getAsJsonObject().getAsJsonArray("skuValueList")) {
                min = Math.min(min, value.getAsJsonObject().get("attributeValuePrice").getAsDouble());
            }
        }
        return min;
    }

    /** Seconds until the goods' flash sale starts (positive), or minus the seconds until it ends while it runs; 0 for none or ended. */
    static long flashSeconds(JsonObject g) {
        JsonObject flash = g.getAsJsonObject("flashSale");
        if (flash == null) {
            return 0;
        }
        long now = System.currentTimeMillis();
        long start = time(flash.get("startTime").getAsString());
        long end = time(flash.get("endTime").getAsString());
        return now < start ? (start - now) / 1000 : now < end ? -((end - now) / 1000) : 0;
    }

    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** The user the call's authorization names, or null for a call without a login. */
    JsonObject userOrNull(ShopServer.Call call) {
        try {
            return accounts.user(call);
        } catch (ShopServer.Refusal refusal) {
            return null;
        }
    }

    /** The ids of the goods, or of the stores, that the user keeps as favourites. */
    static Set<String> ids(Map<String, Set<String>> favourites, String userId) {
        return favourites.computeIfAbsent(userId, user -> new HashSet<>());
    }

    /** "1" when the caller keeps the id among its favourites, else "0". */
    String favouriteFlag(ShopServer.Call call, Map<String, Set<String>> favourites, String id) {
        JsonObject user = userOrNull(call);
        return user != null && ids(favourites, user.get("id").getAsString()).contains(id) ? "1" : "0";
    }

    Object favourite(ShopServer.Call call, Map<String, Set<String>> favourites, JsonObject item, boolean add) {
        String id = (item.has("goodsId") ? item.get("goodsId") : item.get("id")).getAsString();
        Set<String> ids = ids(favourites, accounts.userId(call));
        if (add ? !ids.add(id) : !ids.remove(id)) {
            throw new ShopServer.Refusal("0013", add ? "already a favourite" : "not a favourite");
        }
        return null;
    }

    List<JsonObject> evaluationsOf(String goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : evaluations) {
            if (e.get("goodsId").getAsString().equals(goodsId)) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparing((JsonObject e) -> e.get("evaluationTime").getAsString()).reversed());
        return list;
    }

    /** Evaluation types: 0 all, 1 good (4 or 5 stars), 2 middle (3), 3 bad (1 or 2). */
    static boolean isType(JsonObject evaluation, int type) {
        int score = evaluation.get("prodScore").getAsInt();
        return type == 0 || type == 1 && score >= 4 || type == 2 && score == 3 || type == 3 && score <= 2;
    }

    static int count(List<JsonObject> list, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject item : list) {
            n += test.test(item) ? 1 : 0;
        }
        return n;
    }

    /** The share of good evaluations in percent, "100" when there are none. */
    static String positiveRatio(List<JsonObject> list) {
        return list.isEmpty() ? "100" : String.valueOf(count(list, e -> isType(e, 1)) * 100 / list.size());
    }

    JsonObject evaluation(JsonObject e, JsonObject g) {
        JsonObject answer = ShopServer.copy(e);
        answer.remove("userId");
        answer.addProperty("goodsName", g.get("goodsName").getAsString());
        answer.addProperty("imageAddress", g.getAsJsonArray("images").get(0).getAsString());
        answer.addProperty("isAnoy", "0");
        return answer;
    }

    /** One page of a list, as {pageNum, pageSize, pages, total, resultData}. */
    static JsonObject page(Iterable<? extends JsonElement> items, int pageNum) {
        return page(items, pageNum, PAGE_SIZE, "resultData");
    }

    /** One page (from 1) of pages of the given size, its items under the given name. */
    static JsonObject page(Iterable<? extends JsonElement> items, int pageNum, int size, String name) {
        JsonArray all = new JsonArray();
        for (JsonElement item : items) {
            all.add(item);
        }
        JsonArray result = new JsonArray();
        for (int i = (pageNum - 1) * size; i >= 0 && i < all.size() && i < pageNum * size; i++) {
            result.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", size);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("total", all.size());
        page.add(name, result);
        return page;
    }

    private JsonObject details(ShopServer.Call call) {
        JsonObject g = goods(call.var("goodsId"));
        String id = g.get("goodsId").getAsString();
        long flash = flashSeconds(g);
        double tag = g.get("tagPrice").getAsDouble();
        double price = flash < 0 ? g.getAsJsonObject("flashSale").get("flashSalePrice").getAsDouble() : minPrice(g);
        JsonObject d = new JsonObject();
        d.addProperty("goodsId", id);
        d.addProperty("prodId", id);
        d.addProperty("goodsName", g.get("goodsName").getAsString());
        d.addProperty("prodName", g.get("goodsName").getAsString());
        d.addProperty("goodsPrice", money(price));
        d.addProperty("tagPrice", money(tag));
        d.addProperty("disCount", String.format("%.1f", price * 10 / tag));
        d.addProperty("saleCount", g.get("saleCount").getAsString());
        d.addProperty("isFavorite", favouriteFlag(call, favouriteGoods, id));
        d.addProperty("isAlreadyPromotion", flash < 0 ? "1" : "0");
        d.addProperty("spaceTime", String.valueOf(Math.abs(flash)));
        d.addProperty("status", "1");
        d.add("imageUrl", g.get("images"));
        d.add("goodsParamList", g.get("params"));
        List<JsonObject> evaluations = evaluationsOf(id);
        d.addProperty("evaluationCount", String.valueOf(evaluations.size()));
        d.addProperty("positiveRatio", positiveRatio(evaluations));
        d.add("evaluation", evaluations.isEmpty() ? null : evaluation(evaluations.get(0), g));
        JsonArray list = new JsonArray();
        for (JsonElement storeId : g.getAsJsonArray("storeIds")) {
            list.add(storeSummary(store(storeId.getAsString())));
        }
        d.add("stores", list);
        d.addProperty("storeCount", String.valueOf(list.size()));
        for (String score : new String[]{"qualityScore", "deliveryScore", "aftersaleScore"}) {
            double sum = 0;
            for (JsonObject s : stores.values()) {
                sum += s.get(score).getAsDouble();
            }
            d.addProperty(score + "Avg", Math.round(sum * 10 / stores.size()) / 10.0);
        }
        return d;
    }

    /** A store with its scores, goods count and sales. */
    JsonObject storeSummary(JsonObject s) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"id", "storeName", "merchantLogo", "synopsis", "servicePhone", "provinceName", "cityName",
                "areaName", "addressDetail", "qualityScore", "deliveryScore", "aftersaleScore"}) {
            summary.add(key, s.get(key));
        }
        List<JsonObject> sold = goodsOf(s);
        int sales = 0;
        for (JsonObject g : sold) {
            sales += g.get("saleCount").getAsInt();
        }
        summary.addProperty("prodCount", String.valueOf(sold.size()));
        summary.addProperty("saleCount", String.valueOf(sales));
        summary.addProperty("totalScore", score(s));
        return summary;
    }

    /** A store's total score: the mean of its three scores. */
    static String score(JsonObject s) {
        return String.format("%.1f", (s.get("qualityScore").getAsDouble() + s.get("deliveryScore").getAsDouble()
                + s.get("aftersaleScore").getAsDouble()) / 3);
    }

    private JsonObject evaluationPage(ShopServer.Call call) {
        JsonObject g = goods(call.var("goodsId"));
        int type = Integer.parseInt(call.var("type"));
        List<JsonObject> all = evaluationsOf(g.get("goodsId").getAsString());
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject e : all) {
            if (isType(e, type)) {
                chosen.add(evaluation(e, g));
            }
        }
        JsonObject page = page(chosen, Integer.parseInt(call.var("page")));
        page.addProperty("totalCount", String.valueOf(all.size()));
        page.addProperty("positiveCount", String.valueOf(count(all, e -> isType(e, 1))));
        page.addProperty("commomCount", String.valueOf(count(all, e -> isType(e, 2))));
        page.addProperty("negativeCount", String.valueOf(count(all, e -> isType(e, 3))));
        page.addProperty("imgCount", String.valueOf(count(all, e -> e.getAsJsonArray("imgs").size() > 0)));
        page.addProperty("positiveRatio", positiveRatio(all));
        return page;
    }

    private JsonObject top(ShopServer.Call call) {
        JsonObject s = store(call.var("storeId"));
        JsonObject store = new JsonObject();
        store.add("id", s.get("id"));
        store.add("storeName", s.get("storeName"));
        store.add("merchantLogo", s.get("merchantLogo"));
        JsonObject topAd = new JsonObject();
        topAd.add("img", s.get("topImg"));
        JsonObject answer = new JsonObject();
        answer.add("store", store);
        answer.add("topAd", topAd);
        answer.addProperty("isFavourite", favouriteFlag(call, favouriteStores, s.get("id").getAsString()));
        return answer;
    }

    private JsonObject homeHead(ShopServer.Call call) {
        JsonObject s = store(call.var("storeId"));
        JsonObject answer = page(s.getAsJsonArray("banners"), 1);
        JsonObject bottom = new JsonObject();
        bottom.add("img", s.get("bottomAd"));
        bottom.add("storeId", s.get("id"));
        answer.add("buttomAd", bottom);
        return answer;
    }

    /** The goods that a store sells, in seed order. */
    List<JsonObject> goodsOf(JsonObject store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (g.getAsJsonArray("storeIds").contains(store.get("id"))) {
                list.add(g);
            }
        }
        return list;
    }

    List<JsonObject> goods(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            list.add(goods(id.getAsString()));
        }
        return list;
    }

    List<JsonObject> rows(ShopServer.Call call, List<JsonObject> list) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : list) {
            rows.add(row(call, g));
        }
        return rows;
    }

    /** A goods row of the store lists: ids, name, first image, prices, sales, the caller's favourite flag, flash sale. */
    JsonObject row(ShopServer.Call call, JsonObject g) {
        JsonObject row = new JsonObject();
        row.add("goodsId", g.get("goodsId"));
        row.add("goodsName", g.get("goodsName"));
        row.add("imageAddress", g.getAsJsonArray("images").get(0));
        row.addProperty("minPrice", money(minPrice(g)));
        row.addProperty("tagPrice", money(g.get("tagPrice").getAsDouble()));
        row.addProperty("saleCount", g.get("saleCount").getAsString());
        row.addProperty("isFavorite", favouriteFlag(call, favouriteGoods, g.get("goodsId").getAsString()));
        JsonObject flash = g.getAsJsonObject("flashSale");
        if (flash != null) {
            row.addProperty("flashSalePrice", money(flash.get("flashSalePrice").getAsDouble()));
            row.add("startTime", flash.get("startTime"));
            row.add("endTime", flash.get("endTime"));
        }
        return row;
    }

    /** Two columns: "1" the store's flash sales not yet ended, "2" its other goods by sales. */
    private JsonObject home(ShopServer.Call call) {
        JsonObject s = store(call.var("storeId"));
        List<JsonObject> flash = new ArrayList<>();
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject g : goodsOf(s)) {
            (flashSeconds(g) != 0 ? flash : hot).add(g);
        }
        hot.sort(Comparator.comparingInt((JsonObject g) -> g.get("saleCount").getAsInt()).reversed());
        JsonArray columns = new JsonArray();
        columns.add(column(call, s, "1", "限时抢购", flash));
        columns.add(column(call, s, "2", "热卖推荐", hot));
        return page(columns, 1);
    }

    private JsonObject column(ShopServer.Call call, JsonObject s, String type, String name, List<JsonObject> list) {
        JsonObject column = new JsonObject();
        column.addProperty("id", s.get("id").getAsString() + "-" + type);
        column.addProperty("columnName", name);
        column.addProperty("type", type);
        column.addProperty("date", Orders.now());
        column.add("storeId", s.get("id"));
        column.addProperty("goodsNum", String.valueOf(list.size()));
        JsonArray rows = new JsonArray();
        for (JsonObject g : list) {
            JsonObject row = row(call, g);
            row.add("columnId", column.get("id"));
            row.add("storeId", s.get("id"));
            rows.add(row);
        }
        column.add("columnGoods", rows);
        return column;
    }

    /**
     * A page of a store's goods (searchKey other than "2") or of a store category's goods (searchKey "2", the id a
     * category or a sub-category). sortType 1 and 2 as Home.sorted; other values in seed order.
     */
    private JsonObject storeGoods(ShopServer.Call call) {
        String id = call.var("id");
        List<JsonObject> list = new ArrayList<>();
        if ("2".equals(call.param("searchKey"))) {
            Set<String> groups = new HashSet<>();
            for (JsonObject s : stores.values()) {
                for (JsonElement group : s.getAsJsonArray("groups")) {
                    if (group.getAsJsonObject().get("id").getAsString().equals(id)) {
                        for (JsonElement child : group.getAsJsonObject().getAsJsonArray("child")) {
                            groups.add(child.getAsJsonObject().get("id").getAsString());
                        }
                    }
                }
            }
            groups.add(id);
            for (JsonObject g : goods.values()) {
                for (JsonElement group : g.getAsJsonArray("groupIds")) {
                    if (groups.contains(group.getAsString()) && !list.contains(g)) {
                        list.add(g);
                    }
                }
            }
        } else {
            list = goodsOf(store(id));
        }
        String sortType = call.param("sortType");
        Home.sorted(list, "1".equals(sortType) || "2".equals(sortType) ? sortType : null, call.param("isDesc"));
        return page(rows(call, list), Home.page(call.param("pageNum")));
    }

    private JsonObject announcements(ShopServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : store(call.var("storeId")).getAsJsonArray("announcements")) {
            JsonObject row = ShopServer.copy(a.getAsJsonObject());
            row.remove("annouContent");
            row.addProperty("annouStatus", 1);
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject a) -> a.get("annouPublishTime").getAsString()).reversed());
        return page(list, Integer.parseInt(call.var("page")));
    }

    private JsonObject announcement(ShopServer.Call call) {
        for (JsonObject s : stores.values()) {
            for (JsonElement a : s.getAsJsonArray("announcements")) {
                if (a.getAsJsonObject().get("id").getAsString().equals(call.var("id"))) {
                    JsonObject answer = ShopServer.copy(a.getAsJsonObject());
                    answer.addProperty("annouStatus", 1);
                    return answer;
                }
            }
        }
        throw new ShopServer.Refusal("0404", "no such announcement: " + call.var("id"));
    }
}
