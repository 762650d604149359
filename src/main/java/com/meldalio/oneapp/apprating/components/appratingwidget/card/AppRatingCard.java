package com.meldalio.oneapp.apprating.components.appratingwidget.card;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meldalio.telekomme.R;

import app.resources.AppRatingComponent;
import app.resources.AppRatingPresenter;
import app.resources.AppRatingWidget;
import app.resources.ComponentContainer;

/**
 * The dashboard's app-rating card: a question, a rate button and a dismiss button, which bind
 * hands to the presenter.
 */
public class AppRatingCard extends LinearLayout implements AppRatingWidget {
    protected View mDismissButton;
    protected AppRatingPresenter presenter;

    public AppRatingCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.app_rating_banner, this);
        mDismissButton = findViewById(R.id.app_rating_dismiss);
        findViewById(R.id.app_rating_rate).setOnClickListener(view -> presenter.onRate());
        ((AppRatingComponent) ComponentContainer.get()).inject(this);
    }

    public void bind(Object data) {
        mDismissButton.setOnClickListener(view -> presenter.onDismiss());
    }

    /** The campaign that asked for the card; null when the app's own rules did. */
    public String getCampaignId() {
        return null;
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
        setVisibility(GONE);
    }
}
