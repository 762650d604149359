/*
 * Shows a row of five Star views built in code, with the first and last labelled by hint strings,
 * and enables submit only after a star is tapped. Tapping a star selects it and every star before
 * it, and stores its value. Submit records the rating, sends an analytics event with the score,
 * opens feedback or the store's rating page depending on the configured low-rating limit, then
 * closes the screen. mBuilder and mAnalytics are filled by injection in initPresenter.
 */
package com.meldalio.oneapp.apprating.components.appratingscreen;

import android.view.View;
import android.widget.LinearLayout;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.core.inappdialogs.rating.views.Star;
import com.meldalio.telekomme.R;

import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker2;
import app.resources.AppRatingComponent;
import app.resources.AppRatingNavigation;
import app.resources.AppRatingWidgetFactory;
import app.resources.ComponentContainer;

/**
 * The app's rating: the user picks one to five stars. The rating is kept; a low one asks for
 * feedback, a higher one opens the store's rating page.
 */
public class AppRatingActivity extends BaseActivity<PlainScreenPresenter> {
    private static final int MAX_SCORE = 5;

    public AppRatingWidgetFactory mBuilder;
    public AnalyticsTracker2 mAnalytics;

    private int mScore;

    @Override
    protected void initPresenter() {
        ((AppRatingComponent) ComponentContainer.get()).inject(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.app_rating_screen);
        View submit = findViewById(R.id.app_rating_submit);
        // Disabled at the start so a score of 0 cannot be submitted.
        submit.setEnabled(false);
        submit.setOnClickListener(view -> submit());
        LinearLayout stars = findViewById(R.id.app_rating_stars);
        for (int value = 1; value <= MAX_SCORE; value++) {
            Star star = new Star(this);
            star.setText(value == 1 ? getString(R.string.app_rating_score_min_hint)
                    : value == MAX_SCORE ? getString(R.string.app_rating_score_max_hint) : null);
            // A copy made for each iteration, because the lambda cannot capture the changing loop
            // variable.
            int score = value;
            star.setImageClickListener(view -> {
                for (int i = 0; i < stars.getChildCount(); i++) {
                    // Selects children 0 to score-1: tapping star 3 selects indexes 0, 1 and 2 and
                    // clears 3 and 4. This relies on the stars being the container's only
                    // children.
                    stars.getChildAt(i).setSelected(i < score);
                }
                mScore = score;
                submit.setEnabled(true);
            });
            stars.addView(star);
        }
    }

    private void submit() {
        mBuilder.ratingTracker.recordRating(mScore);
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("score", String.valueOf(mScore));
        mAnalytics.trackEvent("App rating", "Rating_Submitted", event);
        AppRatingNavigation navigation = new AppRatingNavigation(this, mBuilder);
        // Scores at or below the limit go to feedback: with a limit of 3, a score of 3 opens
        // feedback and 4 opens the store. The EXTRA_FROM_SETTINGS flag is passed on, and is false
        // when absent.
        if (mScore <= mBuilder.settingsProvider.getAppRatingSettings().getLowRatingLimit()) {
            navigation.openUserFeedback(getIntent().getBooleanExtra("EXTRA_FROM_SETTINGS", false));
        } else {
            navigation.openStoreRating();
        }
        // Finishing after navigating keeps this screen off the back stack.
        finish();
    }
}
