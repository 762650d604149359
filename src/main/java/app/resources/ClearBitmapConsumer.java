/*
 * Error handler for image loading: any failure clears the row's image by passing null to the
 * presenter's view.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ClearBitmapConsumer implements Consumer<Throwable> {

    private final BaseServiceListItemPresenter presenter;

    public ClearBitmapConsumer(BaseServiceListItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        ServiceListItemContract.ServiceListItemView view =
                (ServiceListItemContract.ServiceListItemView) presenter.mView;
        view.showBitmap(null);
    }

}
