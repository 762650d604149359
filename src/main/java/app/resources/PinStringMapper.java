/*
 * Function binding an AuthPresenter, a Pin and a key. Each incoming value, cast to String, becomes
 * the third argument to createPinWithKey, whose result is returned.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.functions.Function;

final class PinStringMapper implements Function {
  private final AuthPresenter authPresenter;

  private final Pin pin;

  private final String key;

  public PinStringMapper(final AuthPresenter authPresenter, final Pin pin, final String key) {
    this.authPresenter = authPresenter;
    this.pin = pin;
    this.key = key;
  }

  @Override
  public final Object apply(final Object param) {
    return authPresenter.createPinWithKey(pin, key, (String) param);
  }
}
