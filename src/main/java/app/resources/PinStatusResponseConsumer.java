/*
 * Success handler for fetchPinStatus: it casts each emitted item to ProfilePinStatusResponse and
 * hands it to deliverPinStatus on the interactor. An item of any other type throws
 * ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

import io.reactivex.functions.Consumer;

final class PinStatusResponseConsumer
  implements Consumer
{
  private final PinStatusInteractorImpl interactor;
  
  public PinStatusResponseConsumer(PinStatusInteractorImpl paramPinStatusInteractorImpl)
  {
    this.interactor = paramPinStatusInteractorImpl;
  }
  
  public void accept(Object paramObject)
  {
    PinStatusInteractorImpl.deliverPinStatus(this.interactor, (ProfilePinStatusResponse)paramObject);
  }
}
