package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Error consumer registered on the pin status request.
 */
final class PinStatusErrorConsumer
  implements Consumer
{
  private final PinStatusContract.PinStatusView view;
  
  public PinStatusErrorConsumer(PinStatusContract.PinStatusView paramPinStatusView)
  {
    this.view = paramPinStatusView;
  }
  
  // errors of the pin status request are ignored
  public void accept(Object paramObject)
  {}
}
