/*
 * Success handler for image loading: each bitmap is passed to the presenter's view, with the raw
 * mView cast to the row view type.
 */
package app.resources;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class ShowBitmapConsumer implements Consumer<Bitmap> {

    private final BaseServiceListItemPresenter presenter;

    public ShowBitmapConsumer(BaseServiceListItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        ServiceListItemContract.ServiceListItemView view =
                (ServiceListItemContract.ServiceListItemView) presenter.mView;
        view.showBitmap(bitmap);
    }

}
