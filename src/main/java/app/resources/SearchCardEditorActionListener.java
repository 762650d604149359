/*
 * Editor-action listener that passes only the action id to the static handleEditorAction for its
 * card view and returns that result, which tells TextView whether the action was consumed; the
 * text view and key event are not used.
 */
package app.resources;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;

public final class SearchCardEditorActionListener
  implements TextView.OnEditorActionListener
{
  private final SearchHelpAndSupportCardListItemView view;
  
  public SearchCardEditorActionListener(SearchHelpAndSupportCardListItemView view)
  {
    this.view = view;
  }
  
  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    return SearchHelpAndSupportCardListItemView.handleEditorAction(view, actionId);
  }
}
