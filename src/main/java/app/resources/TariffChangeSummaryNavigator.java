/*
 * Opens the two destinations reachable from the tariff change summary. startTariffChange builds an
 * intent from the party id, the new and current plans, the date and the product, then starts it
 * from the stored context. showBottomSheet opens a fragment from the factory through the inherited
 * fragment callback.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import org.joda.time.DateTime;

/**
 * This is the navigator class that handles internal navigation of the feature.
 */
public final class TariffChangeSummaryNavigator extends BaseRouter implements TariffChangeSummaryContract.Router {

    protected final ServiceBuilder mServiceBuilder;

    protected BottomSheetFactory mBottomSheetFactory;


    /**
     * Creates an instance of the navigator
     *
     * @param pContext Context
     * @param pServiceBuilder ServiceBuilder
     * @param pBottomSheetFactory BottomSheetFactory
     */
    public TariffChangeSummaryNavigator(Context pContext, ServiceBuilder pServiceBuilder, BottomSheetFactory pBottomSheetFactory) {
        super(pContext);
        mServiceBuilder = pServiceBuilder;
        mBottomSheetFactory = pBottomSheetFactory;
    }


    @Override
    public void startTariffChange(String pPartyId, OfferPlan pPlan, OfferPlan pCurrentPlan, DateTime pDate, DetailedProduct pProduct) {
        // Uses the static ServiceBuilder.createIntent, so the intent does not depend on the
        // mServiceBuilder instance.
        Intent intent = ServiceBuilder.createIntent(mContext, pPartyId, pPlan, pCurrentPlan, pDate, pProduct);
        mContext.startActivity(intent);
    }


    @Override
    public void showBottomSheet() {
        // The full display height in pixels becomes the sheet height, for example 1920 on a
        // 1080x1920 screen.
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        // The cast requires the factory to return a BaseMvpFragment, and the inherited
        // mFragmentCallback is used without a null check.
        mFragmentCallback.openBottomSheetFragment((BaseMvpFragment) mBottomSheetFactory.create(), height);
    }
}
