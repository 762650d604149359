/*
 * Stateless function, shared via INSTANCE, returning static AuthPresenter.mapThrowable applied to
 * each incoming value cast to Throwable.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ThrowableMapper2 implements Function {
  public static final ThrowableMapper2 INSTANCE = new ThrowableMapper2();

  public ThrowableMapper2() {

  }

  @Override
  public final Object apply(final Object param) {
    return AuthPresenter.mapThrowable((Throwable) param);
  }
}
