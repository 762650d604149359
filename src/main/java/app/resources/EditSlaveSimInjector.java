package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;

import dagger.MembersInjector;

/**
 * Field injector for the edit fragment. It must run before the builder is used.
 */
public final class EditSlaveSimInjector implements MembersInjector<EditSlaveSimInfoFragment> {
    public static void injectBuilder(EditSlaveSimInfoFragment editSlaveSimInfoFragment, ServiceBuilder serviceBuilder) {
        editSlaveSimInfoFragment.mBuilder = serviceBuilder;
    }
}
