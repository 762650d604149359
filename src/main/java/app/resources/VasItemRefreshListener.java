/*
 * Item action that calls refresh on the captured ManageServicePresenter each time the item's
 * action fires.
 */
package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements.ManageableVasItemView;

final class VasItemRefreshListener implements ManageableVasItemView.OnItemActionListener {
    private final ManageServicePresenter presenter;

    @Override
    public final void onAction() {
        this.presenter.refresh();
    }

    public VasItemRefreshListener(ManageServicePresenter presenter) {
        this.presenter = presenter;
    }
}
