/*
 * Starts the manage-service screen for a dashboard card's service.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/**
 * Opens a dashboard card's service on its manage-service screen.
 */
public class ServiceListItemRouterImpl extends BaseRouter implements ServiceListItemContract.ServiceListItemRouter {

    public ServiceListItemRouterImpl(Context context) {
        super(context);
    }

    @Override
    public void openDetails(ServiceItem serviceItem, TransitionPair<View, String>[] viewsAndIds, boolean animated) {
        // The screen receives the asset's id and its formatted name, with null passed as the
        // formatter; serviceItem.asset must be set, since both extras read it.
        Intent intent = new Intent(mContext, ManageServiceActivity.class)
                .putExtra(ManageServiceActivity.EXTRA_SERVICE_ID, serviceItem.asset.getId())
                .putExtra(ManageServiceActivity.EXTRA_SERVICE_NAME, serviceItem.asset.getFormattedName(null));
        mContext.startActivity(intent);
    }
}
