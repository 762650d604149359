/*
 * Stateless function, shared via INSTANCE, returning static AuthPresenter.passThroughError applied
 * to each incoming value cast to Throwable.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ErrorPassthrough implements Function {
  public static final ErrorPassthrough INSTANCE = new ErrorPassthrough();

  public ErrorPassthrough() {

  }

  @Override
  public final Object apply(final Object param) {
    return AuthPresenter.passThroughError((Throwable) param);
  }
}
