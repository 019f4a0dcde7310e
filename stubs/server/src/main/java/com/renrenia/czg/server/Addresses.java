package com.renrenia.czg.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's delivery addresses as the app's AddressBean, from seed.json's "addresses"; the default one
 * ("sign" "1") first. An order takes its consignee from here.
 */
public class Addresses {

    final Map<String, List<JsonObject>> addresses = new HashMap<>();

    Addresses(ShopServer server) {
        server.addresses = this;
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("addresses").entrySet()) {
            for (JsonElement address : user.getValue().getAsJsonArray()) {
                of(user.getKey()).add(address.getAsJsonObject());
            }
        }
        server.route("GET", "/address", call -> {
            List<JsonObject> list = new ArrayList<>(of(server.accounts.user(call).get("id").getAsString()));
            list.sort((a, b) -> b.get("sign").getAsString().compareTo(a.get("sign").getAsString()));
            return list;
        });
    }

    List<JsonObject> of(String userId) {
        List<JsonObject> list = addresses.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            addresses.put(userId, list);
        }
        return list;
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
