// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: PersistentCookieStore, the cookies of each host kept in
// SharedPreferences until they expire.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {

    private final SharedPreferences prefs = OkGo.getInstance().getContext()
            .getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Set<String> names = new HashSet<>();
        Set<String> kept = new HashSet<>();
        for (Cookie cookie : cookies) {
            names.add(cookie.name());
            kept.add(cookie.toString());
        }
        for (String saved : prefs.getStringSet(url.host(), Collections.<String>emptySet())) {
            Cookie cookie = Cookie.parse(url, saved);
            if (cookie != null && !names.contains(cookie.name())) kept.add(saved);
        }
        prefs.edit().putStringSet(url.host(), kept).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String saved : prefs.getStringSet(url.host(), Collections.<String>emptySet())) {
            Cookie cookie = Cookie.parse(url, saved);
            // An expired cookie is only skipped and stays in the preferences; the library's store
            // also deletes an expired cookie when it meets one.
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) cookies.add(cookie);
        }
        return cookies;
    }
}
