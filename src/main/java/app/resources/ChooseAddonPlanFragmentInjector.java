package app.resources;

import com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanFragment;

import dagger.MembersInjector;

/**
 * Field injection that writes the fragment's field directly, so that field must be reachable from
 * this package.
 */
public final class ChooseAddonPlanFragmentInjector implements MembersInjector<ChooseAddonPlanFragment> {

    /**
     * Sets the {@code mServiceBuilder} field of the fragment.
     */
    public static void injectServiceBuilder(ChooseAddonPlanFragment fragment, ServiceBuilder serviceBuilder) {
        fragment.mServiceBuilder = serviceBuilder;
    }
}
