/*
 * Package-private click listener that pairs a ManageServiceDetailsController with one
 * DetailedProduct and forwards each click to ManageServiceDetailsController.access$6600 with both.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

final class ManageServiceDetailsButtonListener implements View.OnClickListener {
    private final ManageServiceDetailsController owner;
    /**
     * Fixed at construction, so a listener always reports the same product.
     */
    private final DetailedProduct product;

    public ManageServiceDetailsButtonListener(ManageServiceDetailsController owner, DetailedProduct product) {
        super();
        this.owner = owner;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        ManageServiceDetailsController.access$6600(this.owner, this.product);
    }
}
