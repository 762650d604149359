/*
 * Error handler for RxJava chains that casts each emitted item to Throwable and passes it to the
 * summary view's showError.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorConsumer12 implements Consumer {
  private final TariffChangeSummaryContract.View2 view;

  public ErrorConsumer12(TariffChangeSummaryContract.View2 view) {
    this.view = view;
  }

  @Override
  public void accept(Object pArg) {
    view.showError((Throwable) pArg);
  }
}
