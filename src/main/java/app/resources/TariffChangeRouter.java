/*
 * Carries out the detail contract's navigation on top of ContextNavigator. It builds the plans
 * upgrade flow, starts the summary and confirmation activities with intents from
 * TransferDataIntents, and opens bottom sheets through mFragmentCallback. Contextual help
 * fragments and the chat context come from their factories and are handed on here.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import org.joda.time.DateTime;

final public class TariffChangeRouter extends ContextNavigator implements TariffChangeDetailContract.Interactor {

    protected TransferDataIntents flowFactory;
    protected ContextualHelpFactory contextualHelpFactory;
    protected BottomSheetFactory bottomSheetProvider;
    public TariffChangeRouter(Context context, TransferDataIntents flowFactory,
                              ContextualHelpFactory contextualHelpFactory, BottomSheetFactory bottomSheetProvider) {
        super(context);
        this.flowFactory = flowFactory;
        this.contextualHelpFactory = contextualHelpFactory;
        this.bottomSheetProvider = bottomSheetProvider;
    }

    @Override
    public PlansUpgradePresenter createTariffChangeRequest(DetailedProduct product, String id, String productLabel,
                                                           TariffChangeContainer tariffChange, String mobileNumber,
                                                           Boolean isUpgradable, ServiceItem categoryType) {
        // Arguments pass straight to the static factory, including the nulls that the service-id
        // path supplies.
        return TransferDataIntents.createPlansUpgradePresenter(mContext, product, id, productLabel, tariffChange, mobileNumber, isUpgradable, categoryType);
    }

    @Override
    public void submitTariffChange(final DetailedProduct product, final String i, final OfferPlan selectedPlan,
                                   final OfferPlan currentPlan, final String number, final String tariffId) {
        // The summary screen receives the selected plan before the current plan, followed by the
        // number and the tariff id.
        Intent intent = TransferDataIntents.createSummaryIntent(mContext,
                product,
                i,
                selectedPlan,
                currentPlan,
                number,
                tariffId);
        mContext.startActivity(intent);
    }

    @Override
    public void showContextualHelp(ContextualHelpItem item,
                                   ContextualHelpItemType contextualHelpType,
                                   String analyticsLabel, String segment) {
        // Label and segment are forwarded to the help fragment unchanged, so a null segment
        // reaches it as null.
        mFragmentCallback.openBottomSheetFragment(ContextualHelpFactory.provideContextualHelp(item,
                contextualHelpType, analyticsLabel, segment));
    }

    @Override
    public void openHeightBottomSheet() {
        // The full screen height in pixels becomes the sheet height, e.g. 2400 on a display 2400
        // pixels tall.
        final int height = mContext.getResources()
                .getDisplayMetrics().heightPixels;
        // The created sheet is cast to BaseMvpFragment, so the provider must return one.
        mFragmentCallback.openBottomSheetFragment((BaseMvpFragment) bottomSheetProvider.create(), height);
    }

    @Override
    public RestoredCmd createUpgradeCall(String subId, String serviceCategory, String productName, boolean isMobile) {
        // Unlike the static intent builders, this uses the injected flowFactory instance.
        return flowFactory.createChatContext(mContext, subId, serviceCategory, productName, isMobile);
    }

    @Override
    public void showConfirmation(String phoneNumber, OfferPlan offerPlan, OfferPlan otherPlan, DateTime expectedCompletionDate, DetailedProduct product) {
        // The expected completion date comes from the upgrade response.
        mContext.startActivity(TransferDataIntents.createConfirmationIntent(mContext, phoneNumber, offerPlan, otherPlan, expectedCompletionDate, product));
    }
}
