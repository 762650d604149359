/*
 * Stateless function, shared via INSTANCE, returning static AuthPresenter.mapPinError applied to
 * each incoming value cast to Throwable.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ThrowableTransformer implements Function {
  public static final ThrowableTransformer INSTANCE = new ThrowableTransformer();

  public ThrowableTransformer() {

  }

  @Override
  public final Object apply(final Object param) {
    return AuthPresenter.mapPinError((Throwable) param);
  }
}
