/*
 * Builds a vertical card that shows a company's voice, data and spending usage, or a state line
 * and a retry label, as directed by a CompanyOverviewContract2 presenter. The constructor adds a
 * title and five text rows. It wires retry taps and whole-card taps to listener objects given this
 * view, then binds the presenter to the screen's lifecycle. The presenter calls the show methods
 * to reset the card and the set methods to fill in usage, and getTitle gives it the company id.
 */
package com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.CompanyOverviewContract2;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.LanguageService;
import app.resources.LifecycleEvent;
import app.resources.ServiceBuilder;
import app.resources.UsageAlertsItemActionListener;
import app.resources.UsageAlertsItemClickListener;
import io.reactivex.Observable;

/**
 * The company's usage alerts card: how many of its users reached their voice, data and spending
 * thresholds (CompanyOverviewPresenterImpl2 over manageCompany/overview/usage/{companyId}); a tap
 * opens the details, a failed load offers to try again.
 */
public class UsageAlertsItemView extends LinearLayout implements CompanyOverviewContract2.CompanyOverviewView {
    public ServiceBuilder mBuilder;
    public LanguageService mLanguageService;

    private final String companyId;
    private final TextView voice;
    private final TextView data;
    private final TextView spending;
    private final TextView state;
    private final TextView retry;
    /**
     * Not set by this class's code; it must be in place before the constructor's last line,
     * because bindToLifecycle dereferences it there.
     */
    private CompanyOverviewContract2.CompanyOverviewPresenter mPresenter;

    public UsageAlertsItemView(Context context, String companyId, Observable<LifecycleEvent> events) {
        super(context);
        this.companyId = companyId;
        setOrientation(VERTICAL);
        addText(R.string.company_usage_alerts);
        // A text of zero means no text yet, since addText skips setText for it; the set methods
        // fill these rows later.
        voice = addText(0);
        data = addText(0);
        spending = addText(0);
        state = addText(0);
        retry = addText(R.string.company_usage_retry);
        retry.setOnClickListener(new UsageAlertsItemActionListener(this));
        setOnClickListener(new UsageAlertsItemClickListener(this));
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        // The card is made after its screen's CREATE, so its presenter starts on binding.
        bindToLifecycle(events.startWith(LifecycleEvent.CREATE));
    }

    /**
     * Adds a TextView under the earlier ones, so call order fixes row order: title, voice, data,
     * spending, state, retry. A text of 0 leaves the view empty, because 0 is never a valid
     * resource id.
     */
    private TextView addText(int text) {
        TextView view = new TextView(getContext());
        if (text != 0) {
            view.setText(text);
        }
        addView(view);
        return view;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        mPresenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(CompanyOverviewContract2.CompanyOverviewPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Hides the three usage rows, shows the state row only for a nonzero text, and shows retry
     * only on error. Because the usage rows are always hidden here, the set methods must run after
     * any show call, or their rows vanish again. For example, showError makes the state row
     * visible with the error text and retry visible, with usage hidden.
     */
    private void show(int stateText, boolean error) {
        voice.setVisibility(GONE);
        data.setVisibility(GONE);
        spending.setVisibility(GONE);
        state.setVisibility(stateText == 0 ? GONE : VISIBLE);
        if (stateText != 0) {
            state.setText(stateText);
        }
        retry.setVisibility(error ? VISIBLE : GONE);
    }

    /**
     * Leaves only the title shown; usage rows come back one by one as setVoiceUsage, setDataUsage
     * and setSpending are called.
     */
    @Override
    public void showContent() {
        show(0, false);
    }

    @Override
    public void showLoading() {
        show(0, false);
    }

    @Override
    public void showError() {
        show(R.string.company_usage_error, true);
    }

    @Override
    public void showEmptyState() {
        // The empty-state text is shown without retry, unlike showError.
        show(R.string.company_usage_empty, false);
    }

    @Override
    public void setVoiceUsage(int progress, int threshold) {
        // progress and threshold are passed, in that order, as the string's format arguments;
        // making the row visible undoes the hiding done by show.
        voice.setText(getContext().getString(R.string.company_usage_voice, progress, threshold));
        voice.setVisibility(VISIBLE);
    }

    @Override
    public void setDataUsage(int progress, int threshold) {
        data.setText(getContext().getString(R.string.company_usage_data, progress, threshold));
        data.setVisibility(VISIBLE);
    }

    @Override
    public void setSpending(int progress) {
        // Spending takes one format argument, with no threshold, unlike voice and data.
        spending.setText(getContext().getString(R.string.company_usage_spending, progress));
        spending.setVisibility(VISIBLE);
    }

    /** The company the card is for: the overview the interactor loads. */
    @Override
    public String getTitle() {
        // Returns the id passed to the constructor, not a display name.
        return companyId;
    }

    /**
     * Static and given the view explicitly, so a listener can reach the view's private presenter;
     * this one asks it to retry the load.
     */
    public static void onActionClick(UsageAlertsItemView view) {
        view.mPresenter.onRetry();
    }

    /**
     * Forwards a tap on the card to the presenter's details action.
     */
    public static void onItemClick(UsageAlertsItemView view) {
        view.mPresenter.onDetailsClicked();
    }
}
