/*
 * Receives each AssetSelection from the presenter's asset stream and passes it to showAsset on the
 * presenter's view, cast to HelpAndSupportContracts.View.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ShowCategoryConsumer
  implements Consumer
{
  private final HelpAndSupportPresenter presenter;
  
  public ShowCategoryConsumer(HelpAndSupportPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void accept(Object item)
  {
    item = (AssetSelection)item;
    ((HelpAndSupportContracts.View)presenter.mPresenter).showAsset((AssetSelection)item);
  }
}
