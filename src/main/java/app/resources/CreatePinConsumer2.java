/*
 * Consumer that casts each value to CreatePinResponse and passes it, after the key captured at
 * construction, to onCreatePinResult on the held AuthPresenter.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;

import io.reactivex.functions.Consumer;

final class CreatePinConsumer2 implements Consumer {
  private final AuthPresenter authPresenter;

  private final String key;

  public CreatePinConsumer2(final AuthPresenter authPresenter, final String key) {
    this.authPresenter = authPresenter;
    this.key = key;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.onCreatePinResult(key, (CreatePinResponse) param);
  }
}
