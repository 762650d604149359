/*
 * Builds the app-rating UI pieces: card and banner widgets, intents for the rating, feedback and
 * store screens, a card adapter, and presenters for a widget. Banner requests go through
 * provideWidget, which asks the eligibility checker first and returns null when it declines, and
 * only then picks a widget by WidgetType. attachPresenter wires a widget to a presenter built from
 * the shared collaborators in the final fields, plus a new AppRatingNavigation bound to this
 * factory. The intent methods need only a Context and read no fields.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.apprating.components.appratingscreen.AppRatingActivity;
import com.meldalio.oneapp.apprating.components.appratingwidget.card.AppRatingCard;
import com.meldalio.oneapp.apprating.components.dashboard.AppRatingCardAdapter;
import com.meldalio.oneapp.apprating.components.userfeedback.UserFeedbackActivity;
import com.meldalio.oneapp.apprating.components.userfeedbacksuccess.UserFeedbackSuccessActivity;
import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.appratinginterface.cms.IAppRatingSettingsProvider;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;

public class AppRatingWidgetFactory implements IAppRatingBuilder, AppRatingWidgetProvider, AppRatingBuilder {

    /**
     * Drives both the widget choice in provideWidget and the presenter class in attachPresenter; a
     * new constant needs a branch in each, or those methods throw.
     */
    public enum WidgetType {
        CARD,
        BANNER,
        CENTRALLY_ALIGNED_BANNER
    }

    /**
     * Set once in the constructor; every presenter built by attachPresenter gets
     * feedbackRepository, eligibilityChecker and ratingAnalytics, and provideWidget consults
     * eligibilityChecker before building anything.
     */
    public final AnalyticsTracker2 ratingAnalytics;
    public final LanguageService feedbackRepository;
    public final EligibilityChecker eligibilityChecker;
    public final RatingTracker ratingTracker;
    public final MenuIntentFactory ratingNavigator;
    public final IServicePreferences preferences;
    public final IAppRatingSettingsProvider settingsProvider;

    /**
     * Parameter order differs from field order: ratingAnalytics comes last and servicePreferences
     * is stored as preferences, so match arguments by name, not position.
     */
    public AppRatingWidgetFactory(LanguageService feedbackRepository,
                                  EligibilityChecker eligibilityChecker,
                                  RatingTracker ratingTracker,
                                  MenuIntentFactory ratingNavigator,
                                  IServicePreferences servicePreferences,
                                  IAppRatingSettingsProvider settingsProvider,
                                  AnalyticsTracker2 ratingAnalytics) {

        this.feedbackRepository = feedbackRepository;
        this.eligibilityChecker = eligibilityChecker;
        this.ratingTracker = ratingTracker;
        this.ratingNavigator = ratingNavigator;
        this.preferences = servicePreferences;
        this.settingsProvider = settingsProvider;
        this.ratingAnalytics = ratingAnalytics;
    }

    /**
     * Returns an AppRatingCard whose bind ignores its data and only wires the dismiss button: a
     * click first tells the card's presenter to dismiss, then forwards to dismissListener with the
     * button as the clicked view.
     */
    @Override
    public ViewGroup provideCardWidget(Context context, View.OnClickListener dismissListener) {
        return new AppRatingCard(context) {
            @Override
            public final void bind(Object data) {
                mDismissButton.setOnClickListener(view -> {
                    presenter.onDismiss();
                    // A null listener is allowed here; the presenter is still told about the
                    // dismissal before this check.
                    if (dismissListener != null) {
                        dismissListener.onClick(mDismissButton);
                    }
                });
            }
        };
    }

    /**
     * Same dismiss wiring as the two-argument form, but the card also reports the captured
     * campaignId from getCampaignId, exactly as passed, null included.
     */
    @Override
    public ViewGroup provideCardWidget(
        Context context, View.OnClickListener dismissListener, final String campaignId
    ) {
        return new AppRatingCard(context) {
            @Override
            public final String getCampaignId() {
                return campaignId;
            }

            @Override
            public final void bind(Object data) {
                mDismissButton.setOnClickListener(view -> {
                    presenter.onDismiss();
                    if (dismissListener != null) {
                        dismissListener.onClick(mDismissButton);
                    }
                });
            }
        };
    }

    /**
     * The flag picks the class: true builds BannerWidget and false builds CompactBannerWidget,
     * each given the same context and config.
     */
    @Override
    public ViewGroup provideBannerWidget(Context context, BannerConfig config, boolean compact) {
        return compact ? new BannerWidget(context, config) :
            new CompactBannerWidget(context, config);
    }

    /**
     * Goes through provideWidget, so the result is null whenever the eligibility checker says the
     * prompt should not show.
     */
    @Override
    public ViewGroup maybeProvideBannerWidget(
            Context context,
            BannerConfig config
    ) {
        return provideWidget(context, WidgetType.BANNER, config);
    }

    @Override
    public ViewGroup maybeProvideCentrallyAlignedBannerWidget(
            Context context,
            BannerConfig config
    ) {
        return provideWidget(context, WidgetType.CENTRALLY_ALIGNED_BANNER, config);
    }

    /**
     * Single gate for the maybe-provide methods, checking eligibility before matching the type.
     * Example: CENTRALLY_ALIGNED_BANNER with shouldShow() true yields provideBannerWidget(context,
     * null, true), so the config argument is not used; with shouldShow() false, null returns for
     * every type.
     */
    private ViewGroup provideWidget(
            Context context,
            WidgetType widgetType,
            BannerConfig config
    ) {
        if (eligibilityChecker.shouldShow()) {
            if (WidgetType.BANNER.equals(widgetType)) {
                return provideBannerWidget(context, config, true);
            } else if (WidgetType.CENTRALLY_ALIGNED_BANNER.equals(widgetType)) {
                return provideBannerWidget(context, null, true);
            } else if (WidgetType.CARD.equals(widgetType)) {
                return provideCardWidget(context, null);
            }
            // Reached only when widgetType matches none of the three constants, which for this
            // enum means a null type while eligibility holds.
            throw new IllegalArgumentException("Unknown widget type");
        } else {
            return null;
        }
    }

    @Override
    public Intent provideGooglePlayRatingScreen(Context context) {
        // Points the market scheme at this app's own package name, so the store page opened is the
        // one for the running app.
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        // NO_HISTORY keeps the store activity out of the back stack once left, and NEW_DOCUMENT
        // with MULTIPLE_TASK starts it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    @Override
    public Intent provideGooglePlayFallback(Context context) {
        // The same details page addressed by an http Play Store address instead of the market
        // scheme, with no flags added.
        return new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" +
                context.getPackageName()));
    }

    @Override
    public Intent provideAppRatingScreen(Context context, boolean fromInternalSettings) {
        // Delegates to the one-argument form and adds EXTRA_FROM_SETTINGS, so both open
        // AppRatingActivity; the plain form leaves that extra absent.
        return provideAppRatingScreen(context)
                .putExtra("EXTRA_FROM_SETTINGS", fromInternalSettings);
    }

    @Override
    public Intent provideAppRatingScreen(Context context) {
        return new Intent(context, AppRatingActivity.class);
    }

    @Override
    public Intent provideUserFeedbackScreen(Context context, boolean isFromInternalSettings) {
        return new Intent(context, UserFeedbackActivity.class)
                .putExtra("EXTRA_FROM_SETTINGS", isFromInternalSettings);
    }

    @Override
    public final Intent provideUserFeedbackScreenWithData(Context context, Action action,  Rating rating,
                                                          int score, String campaignId) {
        // Sets EXTRA_FROM_SETTINGS to false every time, and stores action, score, campaign id and
        // rating under fixed keys that the feedback screen has to read back by the same names.
        return new Intent(context, UserFeedbackActivity.class)
                .putExtra("EXTRA_FROM_SETTINGS", false)
                .putExtra("EXTRA_ACTION_DATA",action)
                .putExtra("EXTRA_SCORE",score)
                .putExtra("EXTRA_CAMPAIGN_ID", campaignId)
                .putExtra("EXTRA_RATING_DATA", rating);
    }

    /**
     * Static, so callers need no factory instance; the intent carries no extras.
     */
    public static Intent provideUserFeedbackSuccessScreen(Context context){
        return new Intent(context, UserFeedbackSuccessActivity.class);
    }

    @Override
    public final RatingCardAdapter provideAppRatingCardAdapter(Context context) {
        return new AppRatingCardAdapter(context);
    }

    /**
     * Builds the presenter class for widgetType, each given the widget, a new AppRatingNavigation
     * over the widget's context and this factory, and the shared repository, checker and
     * analytics, then installs it with setPresenter. A type outside the three branches, null
     * included, leaves presenter null and throws NullPointerException without calling
     * setPresenter.
     */
    public final void attachPresenter(
            AppRatingWidget widget,
            WidgetType widgetType
    ) {
        AppRatingPresenter presenter = null;
        if (WidgetType.BANNER.equals(widgetType)) {
            presenter = new AppRatingBannerPresenter(
                    widget,
                    new AppRatingNavigation(widget.getViewContext(), this),
                    feedbackRepository,
                    eligibilityChecker,
                    ratingAnalytics
            );
        } else if (WidgetType.CENTRALLY_ALIGNED_BANNER.equals(widgetType)) {
            presenter = new CentralBannerPresenter(
                    widget,
                    new AppRatingNavigation(widget.getViewContext(), this),
                    feedbackRepository,
                    eligibilityChecker,
                    ratingAnalytics
            );
        } else if (WidgetType.CARD.equals(widgetType)) {
            presenter = new CardPresenter(
                    widget,
                    new AppRatingNavigation(widget.getViewContext(), this),
                    feedbackRepository,
                    eligibilityChecker,
                    ratingAnalytics
            );
        }
        if (presenter != null) {
            widget.setPresenter(presenter);
        } else {
            throw new NullPointerException("Unknown widget type");
        }
    }
}
