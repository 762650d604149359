/*
 * Stateless function, shared via INSTANCE, returning static AuthPresenter.recoverError applied to
 * each incoming value cast to Throwable.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ErrorRecoverer implements Function {
  public static final ErrorRecoverer INSTANCE = new ErrorRecoverer();

  public ErrorRecoverer() {

  }

  @Override
  public final Object apply(final Object param) {
    return AuthPresenter.recoverError((Throwable) param);
  }
}
