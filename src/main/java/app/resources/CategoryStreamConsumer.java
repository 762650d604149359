/*
 * Turns category StreamData from the presenter's stream into calls on the presenter's view: an
 * error shows the throwable, loading shows the loading state, and success passes the response's
 * categories to showCategories.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;

import io.reactivex.functions.Consumer;

final class CategoryStreamConsumer
  implements Consumer
{
  private final HelpAndSupportPresenter presenter;
  
  public CategoryStreamConsumer(HelpAndSupportPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void accept(Object item)
  {
    item = (StreamData)item;
    if (((StreamData)item).hasStatus(StreamData.Status.ERROR))
    {
      presenter.mPresenter.showError(((StreamData)item).getThrowable());
      return;
    }
    if (((StreamData)item).hasStatus(StreamData.Status.LOADING))
    {
      presenter.mPresenter.showLoading();
      return;
    }
    // Each branch returns, so at most one view call runs per item; an item with none of the three
    // statuses changes nothing.
    if (((StreamData)item).hasStatus(StreamData.Status.SUCCESS)) {
      ((HelpAndSupportContracts.View)presenter.mPresenter).showCategories(((HelpAndSupportCategoryResponse)((StreamData)item).getData()).getCategories());
    }
  }
}
