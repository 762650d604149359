package app.resources;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;

/**
 * Builds and injects the service screens.
 */
public interface BenefitsServiceBuilder {
    /**
     * Gives a secondary service row its presenter.
     */
    void inject(SecondaryServiceListItemView view);

    /**
     * The interactor that loads a campaign's benefits for the benefits screen.
     */
    BenefitContract.BenefitListView createBenefitsInteractor();

    void inject(CallListScreen screen);

    void inject(CallListCardAdapter card);
}
