/*
 * A one-row banner: it passes its compact layout to the base widget and injects itself through the
 * app-rating component.
 */
package app.resources;

import android.content.Context;

import com.meldalio.telekomme.R;

/**
 * The app-rating banner in one row.
 */
public class CompactBannerWidget extends BannerWidget {

    public CompactBannerWidget(Context context, BannerConfig config) {
        super(context, config, R.layout.app_rating_banner_compact);
    }

    @Override
    protected void inject() {
        ((AppRatingComponent) ComponentContainer.get()).inject(this);
    }
}
