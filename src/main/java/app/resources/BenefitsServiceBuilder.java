package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;
import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.data.DataPack;
import com.meldalio.oneapp.serviceinterface.data.DataRange;
import com.meldalio.oneapp.serviceinterface.data.Recipient;

import java.io.Serializable;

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

    /**
     * The screen where the amount transferred to the recipient is picked and sent.
     */
    Intent createTransferSummaryIntent(Context context, String transferId, Product product, Recipient recipient,
                                       DataRange range, DataPack pack, Serializable recipientData,
                                       Serializable benefitData, Serializable recurrenceData);

    /**
     * Gives the add-on categories of a service their presenter.
     */
    void inject(CategoryAddonFragment fragment);

    /**
     * Gives an add-on offer's activation sheet its presenter.
     */
    void inject(BaseActivateAddonFragment<ActivateAddonContract.ActivateAddonPresenterState> fragment);

    void inject(CallListScreen screen);

    void inject(CallListCardAdapter card);

    /** The shared services page's presenter. */
    SharedServiceContract.Model createSharedServicePresenter(SharedServiceContract.View view);

    /** The sheet of a business-call time rule (ManageCallDetailRouterImpl.openRuleBottomSheet). */
    androidx.fragment.app.Fragment provideBottomSheet(com.meldalio.oneapp.core.base.BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter> presenter,
            com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceStateRule serviceStateRule, String phoneNumber, String serviceName,
            com.meldalio.oneapp.serviceinterface.data.entities.service.VasService service, int requestCode);
}
