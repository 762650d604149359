/*
 * Click listener that passes the captured activity and DetailedProduct to
 * ManageServiceActivity.onProductRemoveClicked whenever the view it is set on is clicked.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

public final class ManageServiceProductRemoveClickListener implements View.OnClickListener {
    private final ManageServiceActivity activity;
    /**
     * Fixed at construction, so the removal request always names this product regardless of the
     * view clicked.
     */
    private final DetailedProduct product;

    public ManageServiceProductRemoveClickListener(ManageServiceActivity activity, DetailedProduct product) {
        super();
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        ManageServiceActivity.onProductRemoveClicked(this.activity, this.product);
    }
}
