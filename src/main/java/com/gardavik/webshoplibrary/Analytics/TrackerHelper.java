package com.gardavik.webshoplibrary.Analytics;

import android.util.Log;

/** Screen views for analytics. A plain tracker: it writes each screen to the log and sends nothing. */
public class TrackerHelper {

    public static void trackScreen(String screen, String detail) {
        Log.i("WebShopTracker", detail.isEmpty() ? screen : screen + ": " + detail);
    }
}
