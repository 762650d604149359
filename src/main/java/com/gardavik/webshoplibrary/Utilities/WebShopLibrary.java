package com.gardavik.webshoplibrary.Utilities;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The library's set-up, made once by the app that hosts it: its context, the webshop's addresses
 * and the signed-in user's token (null for a guest).
 */
public class WebShopLibrary extends ContextWrapper {
    private static WebShopLibrary instance;
    public static GlobalEnvironment globalEnvironment;
    public static String userToken;

    private WebShopLibrary(Context base) {
        super(base);
    }

    public static void init(Context context, GlobalEnvironment environment) {
        instance = new WebShopLibrary(context.getApplicationContext());
        globalEnvironment = environment;
    }

    public static WebShopLibrary getInstance() {
        return instance;
    }
}
