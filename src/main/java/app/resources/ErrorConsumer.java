package app.resources;

import app.resources.ncm;

final class ErrorConsumer implements ncm {
    private final OtpPresenter presenter;

    public ErrorConsumer(OtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        ((OtpContract.OtpView) presenter.mPresenter).showError();
    }
}
