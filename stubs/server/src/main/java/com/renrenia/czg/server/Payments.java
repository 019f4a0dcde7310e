package com.renrenia.czg.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;

/**
 * The pay information the app hands to the Alipay and WeChat pay SDKs for an unpaid order (or all unpaid orders of
 * a source): an order string for Alipay, a prepay request for WeChat, each signed with an MD5 digest in place of the
 * merchant key this stand-in doesn't have. Whether an order gets paid is the pay providers' business, not this one's.
 */
public class Payments {

    static final String ALIPAY_APP_ID = "2017000000000000";
    static final String WECHAT_APP_ID = "wx00000000czg0000";
    static final String WECHAT_PARTNER_ID = "1400000000";

    private final ShopServer server;

    Payments(ShopServer server) {
        this.server = server;
        server.route("GET", "/pay/alipay", call -> {
            String params = "app_id=" + ALIPAY_APP_ID + "&out_trade_no=" + call.param("orderId")
                    + "&subject=czg&total_amount=" + amount(call);
            JsonObject info = new JsonObject();
            info.addProperty("orderInfo", params + "&sign=" + md5(params));
            return info;
        });
        server.route("GET", "/pay/wechat", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("appid", WECHAT_APP_ID);
            info.addProperty("partnerid", WECHAT_PARTNER_ID);
            // WeChat Pay issues real prepay ids from its unified order call; this stub builds one
            // from the order id and the amount times 100.
            info.addProperty("prepayid", "wx" + call.param("orderId") + Math.round(amount(call) * 100));
            info.addProperty("package", "Sign=WXPay");
            info.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("sign", md5(info.toString()).toUpperCase());
            return info;
        });
    }

    /** What the unpaid orders that the call's orderId names come to. */
    private double amount(ShopServer.Call call) {
        List<Orders.Order> orders = server.orders.resolve(server.accounts.userId(call), call.param("orderId"));
        double amount = 0;
        boolean unpaid = false;
        for (Orders.Order order : orders) {
            if ("1".equals(order.status)) {
                amount += order.payPrice();
                unpaid = true;
            }
        }
        if (!unpaid) {
            throw new ShopServer.Refusal("0500", "订单已支付或已关闭");
        }
        return Math.round(amount * 100) / 100.0;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
