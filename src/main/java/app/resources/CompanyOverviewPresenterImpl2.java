/*
 * Drives the company overview screen. On create and on retry it shows the loading state and
 * restarts the interactor, then shows content or the error state as results arrive. The view's
 * title is the interactor's load key, and a details click goes to the router.
 */
package app.resources;

import app.resources.CompanyOverviewContract2.CompanyOverviewInteractor;
import app.resources.CompanyOverviewContract2.CompanyOverviewPresenter;
import app.resources.CompanyOverviewContract2.CompanyOverviewRouter;
import app.resources.CompanyOverviewContract2.CompanyOverviewView;

import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;

public final class CompanyOverviewPresenterImpl2 extends BasePresenter<CompanyOverviewView, CompanyOverviewRouter, CompanyOverviewInteractor> implements CompanyOverviewPresenter {
    public CompanyOverviewPresenterImpl2(CompanyOverviewView view, CompanyOverviewRouter router, CompanyOverviewInteractor interactor) {
        super(view, router, interactor);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mView.showLoading();
        mInteractor.init();
    }

    @Override
    public final void onOverviewLoaded(CompanyOverview content) {
        // Stays false unless at least one present usage block has more than zero users. For
        // example, voice 0 users, data absent and spending 3 users gives true. All blocks absent,
        // or all at 0 users, leaves the empty state shown on top of the content state.
        boolean isDataValid = false;
        mView.showContent();
        if (content.getVoiceUsage() != null) {
            isDataValid = content.getVoiceUsage().getUsers() > 0;
            mView.setVoiceUsage(content.getVoiceUsage().getUsers(), content.getVoiceUsage().getThresholdPercentage());
        }
        if (content.getDataUsage() != null) {
            // The || keeps a true already set by the voice block; the spending check below does
            // the same.
            isDataValid = content.getDataUsage().getUsers() > 0 || isDataValid;
            mView.setDataUsage(content.getDataUsage().getUsers(), content.getDataUsage().getThresholdPercentage());
        }
        if (content.getSpendingUsage() != null) {
            isDataValid = content.getSpendingUsage().getUsers() > 0 || isDataValid;
            mView.setSpending(content.getSpendingUsage().getUsers());
        }
        if (!isDataValid) {
            mView.showEmptyState();
        }
    }

    @Override
    public final void onError() {
        mView.showError();
    }

    @Override
    public final void onRetry() {
        mView.showLoading();
        mInteractor.init();
    }

    @Override
    public final String getTitle() {
        return mView.getTitle();
    }

    @Override
    public final void onDetailsClicked() {
        this.mView.getTitle();
        this.mRouter.navigateToDetails();
    }
}
