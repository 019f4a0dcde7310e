package com.renrenia.czg.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Users and their tokens. A user is seed.json's "users" entry (password as its MD5); login answers the user with
 * a fresh token. The app sends back Base64("<user id>.<token>.<time>") in the authorization header.
 */
public class Accounts {

    final Map<String, JsonObject> users = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** Issued verify codes by "phone/type" (Users issues them); each is good for one use. */
    final Map<String, String> codes = new HashMap<>();

    Accounts(ShopServer server) {
        server.accounts = this;
        for (JsonElement user : server.seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("phone").getAsString(), user.getAsJsonObject());
        }
        server.route("POST", "/login", call -> login(call, false));
        server.route("POST", "/token", call -> login(call, true));
    }

    private JsonObject login(ShopServer.Call call, boolean biz) {
        JsonObject user = users.get(call.param("phone"));
        if (user == null || user.get("biz").getAsBoolean() != biz) {
            throw new ShopServer.Refusal("0009", "该手机号未注册");
        }
        if ("2".equals(call.param("loginType"))) {
            checkCode(call.param("phone"), "3", call.param("verifyCode"));
        } else if (!user.get("password").getAsString().equals(call.param("password"))) {
            throw new ShopServer.Refusal("0009", "密码错误");
        }
        return issueToken(user);
    }

    /** Uses up the code issued to the phone for the type, or refuses. */
    void checkCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + "/" + type))) {
            throw new ShopServer.Refusal("0010", "验证码错误");
        }
        codes.remove(phone + "/" + type);
    }

    JsonObject issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject answer = info(user);
        answer.addProperty("token", token);
        return answer;
    }

    /** A user as the app's User: all but the password. */
    static JsonObject info(JsonObject user) {
        JsonObject answer = ShopServer.copy(user);
        answer.remove("password");
        return answer;
    }

    /** The logged-in user that the call's authorization header names, or HTTP 401. */
    public JsonObject user(ShopServer.Call call) {
        JsonObject user = null;
        try {
            String[] parts = new String(Base64.getMimeDecoder().decode(call.header("authorization")), StandardCharsets.UTF_8).split("\\.");
            user = tokens.get(parts[1]);
        } catch (RuntimeException ignored) {
            // no header, or not one this server issued
        }
        if (user == null) {
            throw new ShopServer.Refusal("401", "token invalid");
        }
        return user;
    }

    public String userId(ShopServer.Call call) {
        return user(call).get("id").getAsString();
    }
}
