package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimFragment;

import dagger.MembersInjector;

/**
 * Field injectors. They assign straight into fragment fields, so they must run before the fragment
 * uses them.
 */
public final class SlaveSimInjector implements MembersInjector<SlaveSimFragment> {
    public static void injectBuilder(SlaveSimFragment slaveSimFragment, ServiceBuilder serviceBuilder) {
        slaveSimFragment.mBuilder = serviceBuilder;
    }

    public static void injectAlertManager(SlaveSimFragment slaveSimFragment, AlertManager alertManager) {
        slaveSimFragment.mAlertManager = alertManager;
    }
}
