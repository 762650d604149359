/*
 * Dagger members injector that sets a SearchHelpAndSupportCardListItemView's mAnalyticsUtil field.
 * create wraps the provider, and injectMembers takes an instance from it on every call and passes
 * it to the static setter, which other code can also call on its own.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchHelpAndSupportCardListItemView_MembersInjector
  implements MembersInjector<SearchHelpAndSupportCardListItemView>
{
  private final Provider<AnalyticsTracker2> analyticsUtilProvider;

  private SearchHelpAndSupportCardListItemView_MembersInjector(Provider<AnalyticsTracker2> analyticsUtilProvider) {
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  public static MembersInjector<SearchHelpAndSupportCardListItemView> create(Provider<AnalyticsTracker2> analyticsUtilProvider) {
    return new SearchHelpAndSupportCardListItemView_MembersInjector(analyticsUtilProvider);
  }

  @Override
  public void injectMembers(SearchHelpAndSupportCardListItemView instance) {
    // get runs on each injection, so the provider's scope decides whether views share one tracker.
    injectMAnalyticsUtil(instance, analyticsUtilProvider.get());
  }

  public static void injectMAnalyticsUtil(SearchHelpAndSupportCardListItemView view, AnalyticsTracker2 analyticsUtil)
  {
    view.mAnalyticsUtil = analyticsUtil;
  }
}
