/*
 * Item action that asks the presenter's router to open the secondary action for the product the
 * presenter's view shows; the product is read when the action fires.
 */
package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements.ManageableVasItemView;

final class VasItemDetailsListener implements ManageableVasItemView.OnItemActionListener {
    private final ManageServicePresenter presenter;

    @Override
    public final void onAction() {
        this.presenter.mRouter.openSecondaryAction(this.presenter.mView.getProduct());
    }

    public VasItemDetailsListener(ManageServicePresenter presenter) {
        this.presenter = presenter;
    }
}
