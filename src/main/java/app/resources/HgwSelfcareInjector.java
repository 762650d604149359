package app.resources;

import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcare.HgwSelfcareActivity;

/**
 * Injects the screen that hosts the home gateway self-care (HgwSelfcareFragment) of a service.
 */
public interface HgwSelfcareInjector {

    void inject(HgwSelfcareActivity activity);
}
