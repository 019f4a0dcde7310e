package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's delivery addresses as the app's AddressBean, from seed.json's "addresses"; the default one
 * ("sign" "1") first. An order takes its consignee from here; the address screens add, edit and delete them.
 */
public class Addresses {

    final Map<String, List<JsonObject>> addresses = new HashMap<>();
    private final JsonArray areas;
    private int nextId = 100;

    Addresses(ShopServer server) {
        server.addresses = this;
        areas = server.seed.getAsJsonArray("areas");
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("addresses").entrySet()) {
            for (JsonElement address : user.getValue().getAsJsonArray()) {
                of(user.getKey()).add(address.getAsJsonObject());
            }
        }
        server.route("GET", "/address", call -> {
            List<JsonObject> list = new ArrayList<>(of(server.accounts.userId(call)));
            list.sort((a, b) -> b.get("sign").getAsString().compareTo(a.get("sign").getAsString()));
            return list;
        });
        server.route("POST", "/address", call -> save(server.accounts.userId(call), call, new JsonObject()));
        server.route("PUT", "/address/{id}", call -> save(server.accounts.userId(call), call, find(server.accounts.userId(call), call.var("id"))));
        // AddressApi.deleteAddress
        server.route("POST", "/address/{id}", call -> {
            String userId = server.accounts.userId(call);
            of(userId).remove(find(userId, call.var("id")));
            return null;
        });
    }

    /** Fills an address from the app's AddressParamsModel, the area names from their ids; a default one ("sign" "1") leaves the others not default. */
    private JsonObject save(String userId, ShopServer.Call call, JsonObject address) {
        for (String name : new String[]{"consignee", "mobile", "provinceId", "cityId", "areaId", "addressdetail"}) {
            if (call.param(name) == null || call.param(name).isEmpty()) {
                throw new ShopServer.Refusal("0201", "请填写完整的收货信息");
            }
            address.addProperty(name, call.param(name));
        }
        address.addProperty("postcode", call.param("postcode"));
        address.addProperty("province", areaName(areas, call.param("provinceId")));
        address.addProperty("city", areaName(areas, call.param("cityId")));
        address.addProperty("area", areaName(areas, call.param("areaId")));
        address.addProperty("sign", "1".equals(call.param("sign")) ? "1" : "0");
        if (!address.has("id")) {
            address.addProperty("id", "a" + (++nextId));
            of(userId).add(address);
        }
        for (JsonObject other : of(userId)) {
            if (other != address && "1".equals(call.param("sign"))) {
                other.addProperty("sign", "0");
            }
        }
        return address;
    }

    private static String areaName(JsonArray areas, String id) {
        for (JsonElement e : areas) {
            JsonObject area = e.getAsJsonObject();
            String name = area.get("id").getAsString().equals(id) ? area.get("areaName").getAsString() : areaName(area.getAsJsonArray("childAreas"), id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    public List<JsonObject> of(String userId) {
        return addresses.computeIfAbsent(userId, user -> new ArrayList<>());
    }

    JsonObject find(String userId, String id) {
        for (JsonObject address : of(userId)) {
            if (address.get("id").getAsString().equals(id)) {
                return address;
            }
        }
        throw new ShopServer.Refusal("0200", "请选择收货地址");
    }
}
