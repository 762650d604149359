package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

/**
 * Router of one SIM card's details: the edit of its name or label opens in a bottom sheet.
 */
public final class SlaveSimInstanceRouterImpl extends BaseRouter implements SlaveSimInstanceContract.SlaveSimInstanceRouter {
    public SlaveSimInstanceRouterImpl(Context context) {
        super(context);
    }

    @Override
    public void openEditDialog(InstanceService instanceService, boolean editingName, BaseFragment<SlaveSimInstanceContract.SlaveSimInstancePresenter> baseFragment) {
        mFragmentCallback.openBottomSheetFragment(EditSlaveSimInfoFragment.newInstance(instanceService, editingName, baseFragment));
    }
}
