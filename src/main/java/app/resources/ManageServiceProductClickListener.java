/*
 * Click listener that passes the captured activity and DetailedProduct to
 * ManageServiceActivity.onProductSelected whenever the view it is set on is clicked.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

public final class ManageServiceProductClickListener implements View.OnClickListener {
    private final ManageServiceActivity activity;
    /**
     * Fixed at construction, so each listener stands for one product and ignores which view was
     * clicked.
     */
    private final DetailedProduct product;

    public ManageServiceProductClickListener(ManageServiceActivity activity, DetailedProduct product) {
        super();
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        ManageServiceActivity.onProductSelected(this.activity, this.product);
    }
}
