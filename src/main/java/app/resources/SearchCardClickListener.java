/*
 * Click listener that calls the static onSearchClick of the card view it was built with, whatever
 * view was clicked, so each instance belongs to one card.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;

public final class SearchCardClickListener
  implements View.OnClickListener
{
  private final SearchHelpAndSupportCardListItemView view;
  
  public SearchCardClickListener(SearchHelpAndSupportCardListItemView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View clickedView)
  {
    SearchHelpAndSupportCardListItemView.onSearchClick(view);
  }
}
