/*
 * Stateless function, shared via INSTANCE, returning AuthPresenter.mapError applied to each
 * incoming value cast to Throwable.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ErrorMapper implements Function {
  public static final ErrorMapper INSTANCE = new ErrorMapper();

  public ErrorMapper() {

  }

  @Override
  public final Object apply(final Object param) {
    return AuthPresenter.mapError((Throwable) param);
  }
}
