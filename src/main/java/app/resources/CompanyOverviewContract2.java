/*
 * Groups the company overview screen's roles as nested interfaces. The view switches between
 * loading, content, error and empty states and shows usage figures. The presenter receives load
 * results and user actions, the interactor loads data for the presenter, and the router opens the
 * details screen.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;

public final class CompanyOverviewContract2 {
  public interface CompanyOverviewPresenter extends BaseView {
    String getTitle();

    void onOverviewLoaded(CompanyOverview companyOverview);

    void onError();

    void onDetailsClicked();

    void onRetry();
  }

  public interface CompanyOverviewView extends LifecycleAwareView,
      BaseView2<CompanyOverviewPresenter> {
    void showContent();

    void showLoading();

    void showError();

    void showEmptyState();

    /**
     * Takes the user count and threshold percentage that the presenter reads from the overview's
     * voice usage.
     */
    void setVoiceUsage(int progress, int threshold);

    void setDataUsage(int progress, int threshold);

    void setSpending(int progress);

    String getTitle();
  }

  public interface CompanyOverviewInteractor extends Interactor<CompanyOverviewPresenter> {
  }

  public interface CompanyOverviewRouter extends BaseCmdFactory {
    void navigateToDetails();
  }
}
