package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The home tab and the screens it opens: banners, the four top images and their goods, flash sales, best-selling
 * brands and their goods, more best sellers and new products, the goods pages, and the superior-products
 * collections and home channels. seed.json's "banners", "topImages", "flashSales", "brandAds" and "brands" refer to the catalogue's
 * goods by id; prices, sales and flash-sale times come from the catalogue.
 */
public class Home {

    private final ShopServer server;
    private final Catalogue catalogue;

    Home(ShopServer server) {
        this.server = server;
        this.catalogue = server.catalogue;
        server.route("GET", "/home/navigationBar", call -> server.seed.get("banners"));
        server.route("GET", "/home/topImages", call -> {
            JsonArray images = new JsonArray();
            for (JsonElement image : server.seed.getAsJsonArray("topImages")) {
                JsonObject copy = ShopServer.copy(image.getAsJsonObject());
                copy.remove("goods");
                copy.remove("channel");
                images.add(copy);
            }
            return Catalogue.page(images, 1);
        });
        server.route("GET", "/home/topImages/{id}/{page}", this::topImageGoods);
        server.route("GET", "/home/flashSale", call -> {
            JsonArray sales = new JsonArray();
            for (JsonElement sale : server.seed.getAsJsonArray("flashSales")) {
                sales.add(flashSale(sale.getAsJsonObject()));
            }
            return Catalogue.page(sales, 1);
        });
        server.route("GET", "/flashSale/{keyId}/{page}", this::flashSaleGoods);
        server.route("GET", "/home/bestSelling/{page}", call -> Catalogue.page(server.seed.getAsJsonArray("brandAds"), page(call.var("page"))));
        server.route("GET", "/brand/special/{adId}", this::brandSpecial);
        server.route("GET", "/home/moreBestSelling", this::moreBestSelling);
        server.route("GET", "/home/goods/{page}", call -> Catalogue.page(catalogue.rows(call, sorted(all(), "1", null)), page(call.var("page"))));
        server.route("GET", "/collection/top/{channelId}", this::collectionTop);
        server.route("GET", "/collection/goods/{channelId}/{categoryId}/{page}", this::collectionGoods);
        server.route("GET", "/home/channelGoods/{categoryId}/{page}", this::collectionGoods);
    }

    static int page(String page) {
        return page == null ? 1 : Integer.parseInt(page);
    }

    static JsonObject find(JsonArray items, String key, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new ShopServer.Refusal("0404", "no such " + key + ": " + id);
    }

    private List<JsonObject> all() {
        return new ArrayList<>(catalogue.goods.values());
    }

    /**
     * sortType 1 by sales, most first; 2 by price, lowest first unless isDesc is "1"; 3 by price, highest first;
     * 4 newest first (the catalogue lists the oldest first); other values keep the given order.
     */
    static List<JsonObject> sorted(List<JsonObject> list, String sortType, String isDesc) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(Catalogue::minPrice);
        if ("1".equals(sortType)) {
            list.sort(Comparator.comparingInt((JsonObject g) -> g.get("saleCount").getAsInt()).reversed());
        } else if ("2".equals(sortType)) {
            list.sort("1".equals(isDesc) ? byPrice.reversed() : byPrice);
        } else if ("3".equals(sortType)) {
            list.sort(byPrice.reversed());
        } else if ("4".equals(sortType)) {
            Collections.reverse(list);
        }
        return list;
    }

    /** A page of the goods as {pageNum, pageSize, pages, total, list}. */
    static JsonObject listPage(List<JsonObject> rows, int pageNum) {
        return Catalogue.page(rows, pageNum, Catalogue.PAGE_SIZE, "list");
    }

    private JsonObject topImageGoods(ShopServer.Call call) {
        JsonObject image = find(server.seed.getAsJsonArray("topImages"), "id", call.var("id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement item : image.getAsJsonArray("goods")) {
            JsonObject row = catalogue.row(call, catalogue.goods(item.getAsJsonObject().get("goodsId").getAsString()));
            for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
            row.addProperty("sort", String.valueOf(rows.size() + 1));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("activeImgUrl", image.get("activeImgUrl"));
        answer.add("goods", listPage(rows, page(call.var("page"))));
        return answer;
    }

    /** A flash sale at its goods' times: promotionStatus "2" before the start, "8" while it runs, "6" after the end. */
    private JsonObject flashSale(JsonObject sale) {
        JsonObject times = catalogue.goods(sale.getAsJsonArray("goods").get(0).getAsString()).getAsJsonObject("flashSale");
        long start = Catalogue.time(times.get("startTime").getAsString());
        long end = Catalogue.time(times.get("endTime").getAsString());
        long now = System.currentTimeMillis();
        JsonObject answer = ShopServer.copy(sale);
        answer.remove("goods");
        answer.add("startTime", times.get("startTime"));
        answer.add("endTime", times.get("endTime"));
        answer.addProperty("now", Orders.now());
        answer.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(start)));
        answer.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start)));
        answer.addProperty("promotionStatus", now < start ? "2" : now < end ? "8" : "6");
        return answer;
    }

    private JsonObject flashSaleGoods(ShopServer.Call call) {
        JsonObject sale = find(server.seed.getAsJsonArray("flashSales"), "keyId", call.var("keyId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : catalogue.goods(sale.getAsJsonArray("goods"))) {
            JsonObject row = catalogue.row(call, g);
            row.addProperty("salePrice", g.getAsJsonObject("flashSale").get("flashSalePrice").getAsDouble());
            row.addProperty("minPrice", Catalogue.minPrice(g));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("indexAd", flashSale(sale));
        answer.add("goods", listPage(rows, page(call.var("page"))));
        return answer;
    }

    private JsonObject brandSpecial(ShopServer.Call call) {
        JsonObject ad = find(server.seed.getAsJsonArray("brandAds"), "id", call.var("adId"));
        JsonObject brand = find(server.seed.getAsJsonArray("brands"), "id", ad.get("brandId").getAsString());
        List<JsonObject> list = sorted(catalogue.goods(brand.getAsJsonArray("goods")), call.param("sortType"), call.param("isDesc"));
        JsonObject answer = new JsonObject();
        answer.add("activeImgUrl", ad.get("activeImgUrl"));
        answer.add("goods", listPage(catalogue.rows(call, list), page(call.param("pageNum"))));
        return answer;
    }

    /** type "1" the new products (newest first), else the best sellers (most sold first); then sortType and isDesc. */
    private JsonObject moreBestSelling(ShopServer.Call call) {
        List<JsonObject> list = sorted(all(), "1".equals(call.param("type")) ? "4" : "1", null);
        return Catalogue.page(catalogue.rows(call, sorted(list, call.param("sortType"), call.param("isDesc"))), page(call.param("pageNum")));
    }

    private JsonObject collectionTop(ShopServer.Call call) {
        JsonObject image = find(server.seed.getAsJsonArray("topImages"), "id", call.var("channelId"));
        JsonArray channels = new JsonArray();
        for (JsonElement id : image.getAsJsonArray("channel")) {
            channels.add(find(server.seed.getAsJsonObject("sortTopTab").getAsJsonArray("channelList"), "id", id.getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.add("activeImgUrl", image.get("activeImgUrl"));
        answer.add("channel", channels);
        return answer;
    }

    /** The goods of one category (a collection's, or a home channel's), with their positive evaluation rate. */
    private JsonObject collectionGoods(ShopServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : all()) {
            if (g.get("categoryId").getAsString().equals(call.var("categoryId"))) {
                JsonObject row = catalogue.row(call, g);
                row.addProperty("applauseRate", Catalogue.positiveRatio(catalogue.evaluationsOf(g.get("goodsId").getAsString())));
                rows.add(row);
            }
        }
        return Catalogue.page(rows, page(call.var("page")));
    }
}
