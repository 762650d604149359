/*
 * Router for the slave SIM list that shows an instance's details in a full bottom sheet.
 * openInstanceDetails builds the fragment with the static ServiceBuilder factory from the calling
 * fragment and the instance, then hands it to the inherited mFragmentCallback.
 */
package app.resources;

import android.content.Context;

import app.resources.SlaveSimContract.SlaveSimPresenter;
import app.resources.SlaveSimContract.SlaveSimRouter;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

public final class SlaveSimRouterImpl extends BaseRouter implements SlaveSimRouter {
    private final ServiceBuilder builder;

    @Override
    public final void openInstanceDetails(InstanceService instanceService, BaseFragment<SlaveSimPresenter> baseFragment) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createInstanceDetailsFragment(baseFragment, instanceService));
    }

    public SlaveSimRouterImpl(Context context, ServiceBuilder serviceBuilder) {
        super(context);
        this.builder = serviceBuilder;
    }
}
