package app.resources;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds the app-rating banners whatever the rules say.
 */
public interface AppRatingWidgetProvider {

    ViewGroup provideBannerWidget(Context context, BannerConfig config, boolean compact);
}
