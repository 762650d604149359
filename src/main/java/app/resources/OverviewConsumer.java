/*
 * Passes each loaded item to the presenter's onOverviewLoaded. The item is cast to
 * CompanyOverview, so any other type throws ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;

import io.reactivex.functions.Consumer;

final class OverviewConsumer implements Consumer {
  private final CompanyOverviewInteractorImpl2 interactor;

  public OverviewConsumer(CompanyOverviewInteractorImpl2 interactor) {
    this.interactor = interactor;
  }

  @Override
  public final void accept(Object overviewFromAssets) {
    interactor.mPresenter.onOverviewLoaded((CompanyOverview) overviewFromAssets);
  }
}
