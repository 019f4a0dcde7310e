/*
 * Base hosts for the mall and merchant APIs, plus a shared path segment.
 */
package com.renrenia.czg.config;

/**
 * 服务器地址
 */
public class ServerUrls {

    public static String mallApiUrl = "https://mallapi.shop.example";

    public static String merchantApiUrl = "https://merchantapi.shop.example";

    public static String apiPath = "/api";

}
