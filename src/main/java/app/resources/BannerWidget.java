/*
 * Builds the app-rating banner from a layout and applies the optional title and button text of a
 * BannerConfig. It sends rate and dismiss clicks to the presenter that injection supplies through
 * setPresenter. hide takes the banner out of the layout.
 */
package app.resources;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.telekomme.R;

/**
 * The app-rating banner: a question, a rate button and a dismiss button. Without a config it shows
 * its own texts, centred.
 */
public class BannerWidget extends LinearLayout implements AppRatingWidget {
    public final boolean centrallyAligned;
    protected AppRatingPresenter presenter;

    public BannerWidget(Context context, BannerConfig config) {
        this(context, config, R.layout.app_rating_banner);
    }

    protected BannerWidget(Context context, BannerConfig config, int layout) {
        super(context);
        // The banner is centred only when there is no config at all; a config whose texts are both
        // null keeps the default texts but is not centred.
        centrallyAligned = config == null;
        // Vertical for the default layout, horizontal for any other layout a subclass passes in.
        setOrientation(layout == R.layout.app_rating_banner ? VERTICAL : HORIZONTAL);
        // Inflating comes before the lookups below, which need the layout's views inside this
        // widget.
        View.inflate(context, layout, this);
        TextView title = findViewById(R.id.app_rating_title);
        TextView rate = findViewById(R.id.app_rating_rate);
        if (config != null && config.title != null) {
            title.setText(config.title);
        }
        if (config != null && config.buttonText != null) {
            rate.setText(config.buttonText);
        }
        if (centrallyAligned) {
            setGravity(Gravity.CENTER_HORIZONTAL);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // The lambdas read the presenter field on each click, so they use whatever setPresenter
        // stored during inject.
        rate.setOnClickListener(view -> presenter.onRate());
        findViewById(R.id.app_rating_dismiss).setOnClickListener(view -> presenter.onDismiss());
        // Runs last, after the views and listeners are bound; subclasses can override it because
        // it is protected.
        inject();
    }

    protected void inject() {
        ((AppRatingComponent) ComponentContainer.get()).inject(this);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setPresenter(AppRatingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so the banner also gives up its space in the parent.
        setVisibility(GONE);
    }
}
