/*
 * Runnable that calls the static reloadCards on the card view it holds, so the reload can be
 * posted and run later.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;

public final class SearchCardReloadTask
  implements Runnable
{
  private final SearchHelpAndSupportCardListItemView view;
  
  public SearchCardReloadTask(SearchHelpAndSupportCardListItemView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    SearchHelpAndSupportCardListItemView.reloadCards(view);
  }
}
