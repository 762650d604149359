/*
 * Runnable that calls the static refreshCards on the card view it holds, so the refresh can be
 * posted and run later.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;

public final class SearchCardRefreshTask
  implements Runnable
{
  private final SearchHelpAndSupportCardListItemView view;
  
  public SearchCardRefreshTask(SearchHelpAndSupportCardListItemView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    SearchHelpAndSupportCardListItemView.refreshCards(view);
  }
}
