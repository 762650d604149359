/*
 * Collects free-text feedback after a rating and reports it as an analytics event. setView reads
 * the rating data and score from the launching intent and shows them when a maximum is known. It
 * keeps the send button disabled until the trimmed text is non-empty and routes a click to send.
 * send builds the event from the text, the campaign id and, when given, the score, tracks it,
 * opens the success screen and finishes.
 */
package com.meldalio.oneapp.apprating.components.userfeedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating;
import com.meldalio.telekomme.R;

import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker2;
import app.resources.AppRatingComponent;
import app.resources.AppRatingWidgetFactory;
import app.resources.ComponentContainer;

/**
 * Asks what the user misses after a low rating, given on the rating screen or in a campaign's
 * rating dialog (EXTRA_SCORE, EXTRA_RATING_DATA, EXTRA_CAMPAIGN_ID); sending it opens the success
 * screen.
 */
public class UserFeedbackActivity extends BaseActivity<PlainScreenPresenter> {

    /**
     * Set by the component's inject call in initPresenter; send relies on it.
     */
    public AnalyticsTracker2 mAnalytics;

    @Override
    protected void initPresenter() {
        ((AppRatingComponent) ComponentContainer.get()).inject(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.user_feedback);
        Rating rating = (Rating) getIntent().getSerializableExtra("EXTRA_RATING_DATA");
        // Without rating data or a maximum, the score view is left as the layout defines it. For
        // example, score 2 and max 5 fill user_feedback_score with 2 and 5.
        if (rating != null && rating.getScoreMax() != null) {
            TextView score = findViewById(R.id.user_feedback_score);
            // A missing EXTRA_SCORE is displayed as 0 here.
            score.setText(getString(R.string.user_feedback_score, getIntent().getIntExtra("EXTRA_SCORE", 0), rating.getScoreMax()));
            score.setVisibility(View.VISIBLE);
        }
        View send = findViewById(R.id.user_feedback_send);
        EditText text = findViewById(R.id.user_feedback_text);
        // Starts disabled because the field starts empty. afterTextChanged re-checks on every
        // edit, so input of only spaces such as "   " keeps it off.
        send.setEnabled(false);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                send.setEnabled(s.toString().trim().length() > 0);
            }
        });
        // The sent text is trimmed, matching the check that enabled the button.
        send.setOnClickListener(view -> send(text.getText().toString().trim()));
    }

    private void send(String feedback) {
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("feedback", feedback);
        // Null in the event when the launcher gave no campaign id.
        event.params.put("campaign_id", getIntent().getStringExtra("EXTRA_CAMPAIGN_ID"));
        // Unlike the display, the score is reported only when the extra exists, so a missing score
        // is not sent as 0.
        if (getIntent().hasExtra("EXTRA_SCORE")) {
            event.params.put("score", String.valueOf(getIntent().getIntExtra("EXTRA_SCORE", 0)));
        }
        mAnalytics.trackEvent("App rating", "Feedback_Submitted", event);
        startActivity(AppRatingWidgetFactory.provideUserFeedbackSuccessScreen(this));
        // Finishing after starting the success screen keeps back navigation from returning to the
        // filled form.
        finish();
    }
}
