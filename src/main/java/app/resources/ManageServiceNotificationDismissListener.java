/*
 * Action listener for a ServiceDetailNotificationItemView that forwards onAction to
 * ManageServiceDetailsController.access$6700 with the stored controller and product.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.elements.ServiceDetailNotificationItemView;

final class ManageServiceNotificationDismissListener implements ServiceDetailNotificationItemView.OnActionListener {
    private final ManageServiceDetailsController owner;
    private final DetailedProduct product;

    public ManageServiceNotificationDismissListener(ManageServiceDetailsController owner, DetailedProduct product) {
        super();
        this.owner = owner;
        this.product = product;
    }

    /**
     * Same interface as ManageServiceNotificationActionListener; only the controller method called
     * differs.
     */
    @Override
    public final void onAction() {
        ManageServiceDetailsController.access$6700(this.owner, this.product);
    }
}
