/*
 * Shows the presenter's services view model when the received count is above zero. A count of zero
 * or less leaves the view unchanged.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ServicesCountConsumer implements Consumer {
    private final ConnectServicesPresenterImpl presenter;

    public ServicesCountConsumer(ConnectServicesPresenterImpl presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final void accept(Object object) {
        if (((Integer) object).intValue() > 0) {
            this.presenter.mView.showServices(this.presenter.servicesState);
        }
    }
}
