/*
 * Function binding an AuthPresenter, a Pin and a key. Each incoming value, cast to String, becomes
 * the third argument to verifyPinWithKey, whose result is returned.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.functions.Function;

final class PinKeyMapper implements Function {
  private final AuthPresenter authPresenter;

  private final Pin pin;

  private final String key;

  public PinKeyMapper(final AuthPresenter authPresenter, final Pin pin, final String key) {
    this.authPresenter = authPresenter;
    this.pin = pin;
    this.key = key;
  }

  @Override
  public final Object apply(final Object param) {
    return authPresenter.verifyPinWithKey(pin, key, (String) param);
  }
}
