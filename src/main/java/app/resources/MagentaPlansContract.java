package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;

import java.util.List;

public final class MagentaPlansContract
{
    /**
     * Both upgrade calls take the request, offer id, service list and eligibility together.
     * Callers must supply all four values.
     */
    public interface PlansInteractor extends BaseCmdFactory
    {
        IPlansUpgradeCard createPlansUpgradeCard(final String title, final String subtitle, final String description, final String buttonText);
        
        void upgradeOffers(final MagentaUpgradeRequest upgradeRequest, final String offerId, final List<MagentaOfferService> services, final IMagentaUpgrade.MagentaOfferEligibility eligibility);
        
        void upgradeServices(final MagentaUpgradeRequest upgradeRequest, final String offerId, final List<MagentaOfferService> services, final IMagentaUpgrade.MagentaOfferEligibility eligibility);
    }
    
    /**
     * Declares the accessors for eligibility, offer id, services, profile and request, plus
     * setters for selection, loading and the plans card.
     */
    public interface PlansPresenter extends BaseView2<PlansView>
    {
        IMagentaUpgrade.MagentaOfferEligibility getOfferEligibility();
        
        String getOfferId();
        
        List<MagentaOfferService> getServices();
        
        FormInput getUserProfile();
        
        MagentaUpgradeRequest getUpgradeRequest();
        
        void selectService(final MagentaOfferService service);
        
        void setLoading(final boolean loading);
        
        void showPlansCard(final IPlansUpgradeCard card);
    }
}
