package com.meldalio.oneapp.appratinginterface;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating;

import app.resources.BannerConfig;
import app.resources.RatingCardAdapter;

/**
 * The app-rating feature for other modules: its cards and banners, the rating and feedback screens
 * and the store's rating page.
 */
public interface IAppRatingBuilder {

    ViewGroup provideCardWidget(Context context, View.OnClickListener dismissListener);

    ViewGroup provideCardWidget(Context context, View.OnClickListener dismissListener, String campaignId);

    /** The banner when a rating prompt is due, else null. */
    ViewGroup maybeProvideBannerWidget(Context context, BannerConfig config);

    /** The centred banner when a rating prompt is due, else null. */
    ViewGroup maybeProvideCentrallyAlignedBannerWidget(Context context, BannerConfig config);

    Intent provideGooglePlayRatingScreen(Context context);

    Intent provideGooglePlayFallback(Context context);

    Intent provideAppRatingScreen(Context context, boolean fromInternalSettings);

    Intent provideAppRatingScreen(Context context);

    Intent provideUserFeedbackScreen(Context context, boolean isFromInternalSettings);

    Intent provideUserFeedbackScreenWithData(Context context, Action action, Rating rating, int score, String campaignId);

    RatingCardAdapter provideAppRatingCardAdapter(Context context);
}
