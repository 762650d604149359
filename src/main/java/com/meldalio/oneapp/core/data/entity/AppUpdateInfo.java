package com.meldalio.oneapp.core.data.entity;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * What-is-new information for the installed version, from the first-intro meta endpoint.
 */
public class AppUpdateInfo {

    private String title;

    /**
     * HTML text.
     */
    private String description;

    private ImageUrls imageUrls;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ImageUrls getImageUrls() {
        return imageUrls;
    }

    /**
     * The same image in one URL per screen density.
     */
    public static class ImageUrls {
        private String mdpi;
        private String hdpi;
        private String xhdpi;
        private String xxhdpi;
        private String xxxhdpi;

        /**
         * The URL for the screen density of the context; when that one is missing, the nearest
         * higher density, then the nearest lower one. Null when there is no URL at all.
         */
        public String getImageUrl(Context context) {
            String[] urls = {mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi};
            int dpi = context.getResources().getDisplayMetrics().densityDpi;
            int index;
            if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
                index = 0;
            } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
                index = 1;
            } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
                index = 2;
            } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
                index = 3;
            } else {
                index = 4;
            }
            for (int i = index; i < urls.length; i++) {
                if (!TextUtils.isEmpty(urls[i])) {
                    return urls[i];
                }
            }
            for (int i = index - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(urls[i])) {
                    return urls[i];
                }
            }
            return null;
        }
    }
}
