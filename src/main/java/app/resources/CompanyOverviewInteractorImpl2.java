/*
 * Loads the company overview from the cached data source, keyed by the presenter's title, and
 * hands either the overview or the failure back to the presenter.
 */
package app.resources;

import android.annotation.SuppressLint;

import app.resources.CompanyOverviewContract2.CompanyOverviewInteractor;
import app.resources.CompanyOverviewContract2.CompanyOverviewPresenter;

public final class CompanyOverviewInteractorImpl2 extends BaseInteractor<CompanyOverviewPresenter> implements CompanyOverviewInteractor {
    protected ProfileRepository overviewService;
    protected OverviewDataSource overviewCache;

    public CompanyOverviewInteractorImpl2(final ProfileRepository overviewService, final OverviewDataSource overviewCache) {
        this.overviewService = overviewService;
        this.overviewCache = overviewCache;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void init() {
        super.init();
        // The load key comes from mPresenter, so the presenter must be attached before init runs.
        // A failure reaches onError twice: first through doOnError, then through the subscriber's
        // error consumer.
        overviewCache
                .load(mPresenter.getTitle())
                .doOnError(new ErrorConsumer10(this))
                .subscribe(new OverviewConsumer(this), new ReloadConsumer(this));
    }
}
