/*
 * Implements PinRouter by building intents through AuthBuilder's static factories and starting
 * them from the router's context. One intent carries a single service id; the other carries the
 * added and failed asset lists from service discovery.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class PinNavigator extends BaseRouter implements PinContracts.PinRouter {
    protected final AuthBuilder authBuilder;

    public PinNavigator(Context context, AuthBuilder authBuilder) {
        super(context);
        this.authBuilder = authBuilder;
    }

    @Override
    public final void navigateToService(String serviceId) {
        Intent intent = AuthBuilder.createServiceIntent(this.mContext, serviceId);
        this.mContext.startActivity(intent);
    }

    @Override
    public final void showAssetResults(List<IManageableAsset> addedServices, List<IManageableAsset> failedServices) {
        // The lists are passed to the factory in the same order, added first and failed second.
        Intent assetIntent = AuthBuilder.createAssetIntent(this.mContext, addedServices, failedServices);
        this.mContext.startActivity(assetIntent);
    }
}
