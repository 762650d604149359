package app.resources;

import app.resources.ncm;

final class PresenterErrorConsumer4 implements ncm {
  private final TariffUpgradeContract.Presenter presenter;

  public PresenterErrorConsumer4(TariffUpgradeContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Object pArg) {
    // Routes stream errors unchanged to the presenter's showError.
    presenter.showError((Throwable) pArg);
  }
}
