/*
 * Keeps cookies in a LinkedHashMap keyed by key(). A cookie with the same scheme, domain, path and
 * name replaces the stored one and keeps its first position.
 */
package com.gardavik.webshoplibrary.CookieHandler.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/** Cookies in memory, one per name, domain and path: a newer one replaces the older. */
public class SetCookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> added) {
        for (Cookie cookie : added) {
            cookies.put(key(cookie), cookie);
        }
    }

    public Collection<Cookie> all() {
        // This is the map's live view, not a copy.
        return cookies.values();
    }

    /** Drops the expired cookies and returns them. */
    public List<Cookie> removeExpired() {
        List<Cookie> expired = new ArrayList<>();
        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                it.remove();
            }
        }
        return expired;
    }

    public static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
