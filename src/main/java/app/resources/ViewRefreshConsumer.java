package app.resources;

import app.resources.ncm;

/**
 * Ignores the emitted value and only triggers PhoneNumberPresenter.access$6800.
 */
final class ViewRefreshConsumer implements ncm {
    private final PhoneNumberPresenter presenter;

    public ViewRefreshConsumer(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PhoneNumberPresenter.access$6800(this.presenter);
    }
}
