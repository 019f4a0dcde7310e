package com.renrenia.czg.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The account endpoints beside login: verify codes (the answer carries the code, as no SMS can be sent), register,
 * user info and its update, forgotten and changed password, logout, feedback. Users and codes are Accounts' maps.
 */
public class Users {

    private final Accounts accounts;
    private final Random random = new Random();
    /** New users' ids count on from here, above the seed's. */
    private int nextId = 100;
    final List<JsonObject> feedback = new ArrayList<>();

    Users(ShopServer server) {
        accounts = server.accounts;
        server.route("GET", "/verifyCode/{phone}/{type}", this::verifyCode);
        server.route("POST", "/user", this::register);
        server.route("GET", "/user/{phone}/{password}", call -> Accounts.info(known(call.var("phone"), call.var("password"))));
        server.route("PUT", "/user/info", this::updateInfo);
        server.route("PUT", "/user/forgetPassword", call -> {
            resetPassword(call);
            return null;
        });
        server.route("PUT", "/user/updatePwdOrPhone", this::updatePassword);
        server.route("POST", "/feedback", call -> {
            if (call.param("suggestionContent") == null || call.param("suggestionContent").trim().isEmpty()) {
                throw new ShopServer.Refusal("0014", "请填写问题或建议");
            }
            feedback.add(call.json());
            return null;
        });
        server.route("DELETE", "/login", call -> {
            JsonObject user = accounts.user(call);
            accounts.tokens.values().removeIf(token -> token == user);
            return null;
        });
    }

    /** Type 1 (register) wants a new phone; the others a known one. */
    private JsonObject verifyCode(ShopServer.Call call) {
        String phone = call.var("phone");
        String type = call.var("type");
        if (!phone.matches("1\\d{10}")) {
            throw new ShopServer.Refusal("0011", "手机号格式不正确");
        }
        if ("1".equals(type) == accounts.users.containsKey(phone)) {
            throw new ShopServer.Refusal("0009", "1".equals(type) ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        accounts.codes.put(phone + "/" + type, code);
        System.out.println("verify code " + code + " to " + phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("businessCode", code);
        answer.addProperty("verifyType", type);
        return answer;
    }

    private JsonObject register(ShopServer.Call call) {
        String phone = call.param("phone");
        String password = call.param("password");
        if (phone == null || accounts.users.containsKey(phone)) {
            throw new ShopServer.Refusal("0009", "该手机号已注册");
        }
        if (password == null || password.isEmpty()) {
            throw new ShopServer.Refusal("0012", "请输入密码");
        }
        accounts.checkCode(phone, "1", call.param("verifyCode"));
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + (++nextId));
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("inviteCode", call.param("inviteCode"));
        user.addProperty("biz", false);
        user.addProperty("createTime", Orders.now());
        accounts.users.put(phone, user);
        return Accounts.info(user);
    }

    private JsonObject known(String phone, String password) {
        JsonObject user = accounts.users.get(phone);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new ShopServer.Refusal("0009", "手机号或密码错误");
        }
        return user;
    }

    /** Sets the fields the call gives. */
    private Object updateInfo(ShopServer.Call call) {
        JsonObject user = accounts.user(call);
        for (String field : new String[]{"areaId", "logo", "name", "nickname", "sex"}) {
            if (call.param(field) != null) {
                user.addProperty(field, call.param(field));
            }
        }
        return null;
    }

    /** Forgotten password: the phone, a code of type 2 and the new password's MD5. */
    private void resetPassword(ShopServer.Call call) {
        JsonObject user = accounts.users.get(call.param("phone"));
        if (user == null) {
            throw new ShopServer.Refusal("0009", "该手机号未注册");
        }
        accounts.checkCode(call.param("phone"), "2", call.param("verifyCode"));
        if (call.param("password") == null || call.param("password").isEmpty()) {
            throw new ShopServer.Refusal("0012", "请输入密码");
        }
        user.addProperty("password", call.param("password"));
    }

    /** Type 1, a new password by a code of type 2, as forgetPassword; the screens send no other type. */
    private Object updatePassword(ShopServer.Call call) {
        if (!"1".equals(call.param("type"))) {
            throw new ShopServer.Refusal("0013", "不支持的类型");
        }
        resetPassword(call);
        return Accounts.info(accounts.users.get(call.param("phone")));
    }
}
