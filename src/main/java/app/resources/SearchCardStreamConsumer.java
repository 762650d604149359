/*
 * RxJava consumer that casts each emitted item to StreamData and passes it, with the card view it
 * holds, to the static handleStreamData; an item of any other type fails with ClassCastException
 * inside accept.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;

import io.reactivex.functions.Consumer;

public final class SearchCardStreamConsumer
  implements Consumer
{
  private final SearchHelpAndSupportCardListItemView view;
  
  public SearchCardStreamConsumer(SearchHelpAndSupportCardListItemView view)
  {
    this.view = view;
  }
  
  @Override
  public final void accept(Object item)
  {
    SearchHelpAndSupportCardListItemView.handleStreamData(view, (StreamData)item);
  }
}
