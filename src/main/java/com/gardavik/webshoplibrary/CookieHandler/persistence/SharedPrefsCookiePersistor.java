/*
 * Keeps persistent cookies in the private CookiePersistence preferences, each under its
 * SetCookieCache key with its Set-Cookie text as the value. loadAll rebuilds them and saveAll
 * writes a batch in one apply. remove deletes by the same key, so all three methods agree on one
 * entry per cookie.
 */
package com.gardavik.webshoplibrary.CookieHandler.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardavik.webshoplibrary.CookieHandler.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** The lasting cookies (those with an expiry) in shared preferences, each as its Set-Cookie text. */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // The part of the key before the bar is the scheme, domain and path URL that the
            // stored text is parsed against.
            HttpUrl url = HttpUrl.parse(entry.getKey().substring(0, entry.getKey().indexOf('|')));
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            // A URL or cookie text that does not parse is skipped, so the rest still load.
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(List<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            // Session cookies are left out, so they last only in the cache for this run.
            if (cookie.persistent()) {
                editor.putString(SetCookieCache.key(cookie), cookie.toString());
            }
        }
        editor.apply();
    }

    public void remove(Cookie cookie) {
        preferences.edit().remove(SetCookieCache.key(cookie)).apply();
    }
}
