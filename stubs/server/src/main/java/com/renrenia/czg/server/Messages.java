package com.renrenia.czg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Notices and messages, one set for customers (ApiUrls /message/...) and one for merchants (MerchantApiUrls /notice/...),
 * from seed.json's "messages". A notice is one message type with its newest message; reading a message's detail
 * clears its unread mark for that user.
 */
public class Messages {

    private final ShopServer server;
    /** "userId/messageId" of every message read. */
    private final Set<String> read = new HashSet<>();

    Messages(ShopServer server) {
        this.server = server;
        server.messages = this;
        route("/message/notice", "/message/list", "/message/detail", "customer");
        route("/notice/notice", "/notice/msgList", "/notice/msgDetail", "merchant");
    }

    private void route(String notices, String list, String detail, String set) {
        server.route("GET", notices, call -> notices(server.accounts.userId(call), set));
        server.route("GET", list + "/{type}/{page}", call -> Catalogue.page(messages(set, call.var("type")),
                Integer.parseInt(call.var("page")), Catalogue.PAGE_SIZE, "messages"));
        server.route("GET", detail + "/{type}/{id}", call -> {
            for (JsonObject message : messages(set, call.var("type"))) {
                if (message.get("messageId").getAsString().equals(call.var("id"))) {
                    read.add(server.accounts.userId(call) + "/" + call.var("id"));
                    JsonObject dto = new JsonObject();
                    dto.add("detailId", message.get("messageId"));
                    dto.add("title", message.get("title"));
                    dto.add("content", message.get("content"));
                    return dto;
                }
            }
            throw new ShopServer.Refusal("0600", "消息不存在");
        });
    }

    /** A set's messages of one type, newest first as the seed lists them. */
    private List<JsonObject> messages(String set, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonObject("messages").getAsJsonObject(set).getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** How many of a set's messages the user has not read. */
    int unread(String userId, String set) {
        int count = 0;
        for (JsonElement e : server.seed.getAsJsonObject("messages").getAsJsonObject(set).getAsJsonArray("messages")) {
            count += read.contains(userId + "/" + e.getAsJsonObject().get("messageId").getAsString()) ? 0 : 1;
        }
        return count;
    }

    private JsonObject notices(String userId, String set) {
        JsonArray notices = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonObject("messages").getAsJsonObject(set).getAsJsonArray("notices")) {
            JsonObject notice = ShopServer.copy(e.getAsJsonObject());
            List<JsonObject> messages = messages(set, notice.get("type").getAsString());
            String readFlag = "1";
            for (JsonObject message : messages) {
                readFlag = read.contains(userId + "/" + message.get("messageId").getAsString()) ? readFlag : "0";
            }
            notice.addProperty("subTitle", messages.isEmpty() ? "" : messages.get(0).get("title").getAsString());
            notice.addProperty("date", messages.isEmpty() ? "" : messages.get(0).get("date").getAsString());
            notice.addProperty("imageUrl", "");
            notice.addProperty("readFlag", readFlag);
            notices.add(notice);
        }
        JsonObject answer = new JsonObject();
        answer.add("notices", notices);
        return answer;
    }
}
