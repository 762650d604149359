/*
 * An OkHttp CookieJar backed by an in-memory cache and a preferences store. The constructor fills
 * the cache from storage. Each response's cookies go to both, and each request first drops expired
 * cookies from both stores. Both methods are synchronized, so concurrent calls see one cache.
 */
package com.gardavik.webshoplibrary.CookieHandler;

import com.gardavik.webshoplibrary.CookieHandler.cache.SetCookieCache;
import com.gardavik.webshoplibrary.CookieHandler.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** The webshop's cookies (its session): kept in memory, and the lasting ones also across starts. */
public class PersistentCookieJar implements CookieJar {
    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        persistor.saveAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> valid = new ArrayList<>();
        // Expired cookies are deleted from storage too, so they do not return on the next start.
        for (Cookie cookie : cache.removeExpired()) {
            persistor.remove(cookie);
        }
        for (Cookie cookie : cache.all()) {
            // Only cookies whose domain, path and secure flag fit the URL are sent.
            if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        return valid;
    }
}
