/*
 * Declares the plans upgrade contract: an interactor that builds a plans card and submits offer or
 * service upgrades, and a view bound to MagentaPlansUpgradePresenter that exposes the offer data
 * and accepts selection, loading state and the card.
 */
package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;

import java.util.List;

import app.MagentaPlansUpgradePresenter;

public final class MagentaPlansContract
{
    public interface PlansInteractor extends BaseCmdFactory
    {
        /**
         * Builds the card from four display strings: title, subtitle, description and button text.
         */
        IPlansUpgradeCard createPlansUpgradeCard(final String title, final String subtitle, final String description, final String buttonText);
        
        /**
         * Takes the same inputs as upgradeServices: request, offer id, services and eligibility;
         * only the upgrade path differs.
         */
        void upgradeOffers(final MagentaUpgradeRequest upgradeRequest, final String offerId, final List<MagentaOfferService> services, final IMagentaUpgrade.MagentaOfferEligibility eligibility);
        
        void upgradeServices(final MagentaUpgradeRequest upgradeRequest, final String offerId, final List<MagentaOfferService> services, final IMagentaUpgrade.MagentaOfferEligibility eligibility);
    }
    
    /**
     * The plans screen: the accessors for eligibility, offer description, services, submit input
     * and request, plus setters for selection, the submit's enabled state and the plans card.
     */
    public interface PlansView extends BaseView2<MagentaPlansUpgradePresenter>
    {
        IMagentaUpgrade.MagentaOfferEligibility getOfferEligibility();
        
        String getOfferDescription();
        
        List<MagentaOfferService> getServices();
        
        FormInput getSubmitInput();
        
        /**
         * The request that both upgrade calls receive as their first argument.
         */
        MagentaUpgradeRequest getUpgradeRequest();
        
        void selectService(final MagentaOfferService service);
        
        /**
         * True while an upgrade call is running.
         */
        void setLoading(final boolean loading);
        
        void showPlansCard(final IPlansUpgradeCard card);
    }
}
