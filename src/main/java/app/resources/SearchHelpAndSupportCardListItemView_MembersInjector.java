package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;

import dagger.MembersInjector;

/**
 * Injection helper that assigns the analytics tracker directly to the card view's field.
 */
public final class SearchHelpAndSupportCardListItemView_MembersInjector
  implements MembersInjector<SearchHelpAndSupportCardListItemView>
{
  public static void injectMAnalyticsUtil(SearchHelpAndSupportCardListItemView view, AnalyticsTracker2 analyticsUtil)
  {
    view.mAnalyticsUtil = analyticsUtil;
  }
}
