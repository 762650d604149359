/*
 * Item action that builds the usage fragment for the view's current product through the
 * presenter's router. It shows that fragment inside the view with showFragment, not as a bottom
 * sheet.
 */
package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements.ManageableVasItemView;

final class VasItemUpdateListener implements ManageableVasItemView.OnItemActionListener {
    private final ManageServicePresenter presenter;

    @Override
    public final void onAction() {
        this.presenter.mView.showFragment(this.presenter.mRouter.getUsageFragment(this.presenter.mView.getProduct()));
    }

    public VasItemUpdateListener(ManageServicePresenter presenter) {
        this.presenter = presenter;
    }
}
