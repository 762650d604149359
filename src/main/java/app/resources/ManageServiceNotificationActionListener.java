/*
 * Action listener for a ServiceDetailNotificationItemView that forwards onAction to
 * ManageServiceDetailsController.access$6900 with the controller and product captured at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.elements.ServiceDetailNotificationItemView;

final class ManageServiceNotificationActionListener implements ServiceDetailNotificationItemView.OnActionListener {
    private final ManageServiceDetailsController owner;
    private final DetailedProduct product;

    public ManageServiceNotificationActionListener(ManageServiceDetailsController owner, DetailedProduct product) {
        super();
        this.owner = owner;
        this.product = product;
    }

    /**
     * onAction takes no arguments, so the product can only come from the constructor.
     */
    @Override
    public final void onAction() {
        ManageServiceDetailsController.access$6900(this.owner, this.product);
    }
}
