/*
 * Shows the automatic-login screen and passes taps on the skip button to the presenter's
 * onSkipAutomaticLogin. A delayed task on the main thread reveals the button.
 * showSkipAutomaticLoginButton schedules that task and onDestroyView cancels it before clearing
 * the view fields. Methods that touch views after that point check for null.
 */
package com.meldalio.oneapp.auth.components.headerenrichment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.HeaderEnrichmentContract;
import app.resources.R;

/**
 * Automatic login: signs the user in from the mobile network or the SIM while a progress
 * indicator shows; the CMS may offer a button that skips it after a while.
 */
public class HeaderEnrichmentFragment extends BaseFragment<HeaderEnrichmentContract.Presenter>
        implements HeaderEnrichmentContract.View {
    @Inject
    public AuthBuilder mAuthBuilder;

    protected ProgressBar mProgress;
    protected TextView mTitle;
    protected TextView mMessage;
    protected Button mSkipButton;

    /**
     * Bound to the main looper, so the delayed task touches the button on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mShowSkipButton = () -> {
        // The field is null once onDestroyView has run, in case the task still fires.
        if (mSkipButton != null) {
            mSkipButton.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Runs after injection; mAuthBuilder is null before it.
        mAuthBuilder.attachHeaderEnrichmentView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_header_enrichment, container, false);
        mProgress = view.findViewById(R.id.header_enrichment_progress);
        mTitle = view.findViewById(R.id.header_enrichment_title);
        mMessage = view.findViewById(R.id.header_enrichment_message);
        mSkipButton = view.findViewById(R.id.header_enrichment_skip);
        mTitle.setText(mLanguageService.getText(R.string.header_enrichment_title));
        mMessage.setText(mLanguageService.getText(R.string.header_enrichment_message));
        mSkipButton.setText(mLanguageService.getText(R.string.header_enrichment_skip));
        mSkipButton.setOnClickListener(v -> mPresenter.onSkipAutomaticLogin());
        return view;
    }

    /**
     * The skip button appears once the timeout (in seconds) has passed.
     */
    @Override
    public void showSkipAutomaticLoginButton(int timeoutSeconds) {
        // Removing the pending task first makes a repeated call restart the delay instead of
        // queuing a second task.
        mHandler.removeCallbacks(mShowSkipButton);
        // The long multiply keeps large timeouts from overflowing int: 3,000,000 seconds gives
        // 3,000,000,000 ms, beyond Integer.MAX_VALUE. A negative timeout becomes 0, and the button
        // then shows on the next pass of the loop.
        mHandler.postDelayed(mShowSkipButton, Math.max(0, timeoutSeconds) * 1000L);
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the task before the views are dropped, so a destroyed button is not shown later.
        mHandler.removeCallbacks(mShowSkipButton);
        mProgress = null;
        mTitle = null;
        mMessage = null;
        mSkipButton = null;
        super.onDestroyView();
    }
}
