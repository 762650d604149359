package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {
    private final OtpPresenter presenter;

    public ErrorConsumer(OtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        ((OtpContract.OtpView) presenter.mPresenter).showError();
    }
}
