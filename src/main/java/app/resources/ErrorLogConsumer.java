/*
 * Stateless Consumer, shared through INSTANCE, that casts each value to Throwable and passes it to
 * Logger.error.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer {
  public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

  public ErrorLogConsumer() {

  }

  @Override
  public final void accept(final Object param) {
    Logger.error((Throwable) param);
  }
}
