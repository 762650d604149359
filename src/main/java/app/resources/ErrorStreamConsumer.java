/*
 * Passes each stream item, cast to StreamData, to SubCategoryPresenter.access$5300 along with the
 * stored presenter, whatever the item's status.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class ErrorStreamConsumer
  implements Consumer
{
  private final SubCategoryPresenter presenter;
  
  public ErrorStreamConsumer(SubCategoryPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void accept(Object item)
  {
    item = (StreamData)item;
    SubCategoryPresenter.access$5300(presenter, (StreamData)item);
  }
}
