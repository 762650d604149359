/*
 * Drives the tariff change detail screen. onCreate subscribes to the live chat unread count,
 * builds the plans upgrade flow through the router, feeds its plans to OfferPlanConsumer and shows
 * contextual help when the CMS configures it. The flow is kept in pendingFlow, and the later view
 * callbacks (showProgress, close, showUpgradeResult, showError) read the selected plans from it.
 * The chat overlay is shown in onStart and hidden in onStop when the help-and-support settings
 * enable it, while onDestroy always clears the chat context. Confirm and failure analytics go
 * through trackTariffChangeEvent.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class TariffChangePresenter extends BasePresenter<TariffChangeDetailContract.Presenter, TariffChangeDetailContract.Interactor, TariffChangeDetailContract.Model> implements TariffChangeDetailContract.View2 {
    final AnalyticsConfig serviceIdProvider;
    final ContextualHelpProvider contextualHelpManager;
    final ContextualHelpTracker contextualHelpTracker;

    final IServiceCmsSettings serviceCmsSettings;
    final HashUtil hashedIdProvider;
    final AnalyticsTracker analyticsTracker;
    final LiveChatController liveChatController;
    final Lazy<IHelpAndSupportSettingsProvider> settingsProvider;
    /**
     * Set in onCreate unless the screen closes because no display number is found; in that case it
     * stays null, and every method that dereferences it expects it to be set.
     */
    PlansUpgradePresenter pendingFlow;

    public TariffChangePresenter(TariffChangeDetailContract.Presenter view, TariffChangeDetailContract.Interactor interactor, TariffChangeDetailContract.Model model,
                                 AnalyticsConfig serviceIdProvider, ContextualHelpProvider contextualHelpManager,
                                 ContextualHelpTracker contextualHelpTracker, LiveChatController liveChatController,
                                 Lazy<IHelpAndSupportSettingsProvider> settingsProvider, IServiceCmsSettings serviceCmsSettings, HashUtil hashedIdProvider, AnalyticsTracker analyticsTracker) {
        super(view, interactor, model);
        this.serviceIdProvider = serviceIdProvider;
        this.contextualHelpManager = contextualHelpManager;
        this.contextualHelpTracker = contextualHelpTracker;
        this.serviceCmsSettings = serviceCmsSettings;
        this.hashedIdProvider = hashedIdProvider;
        this.analyticsTracker = analyticsTracker;
        this.liveChatController = liveChatController;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The chat button follows the same overlay flag that gates the chat context and overlay
        // visibility.
        mView.setButtonEnabled(isChatOverlayEnabled());
        // The first count that passes UnreadCountFilter sets the title, and take(1) then ends the
        // stream; the badge update follows only if that count is above zero. E.g. counts 3 during
        // an active chat, then 0: 3 is dropped, 0 sets the title, and no badge call is made.
        mCompositeDisposable.add(liveChatController.getUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new UnreadCountFilter(this))
                .doOnNext(new UnreadCountConsumer2(this))
                .take(1)
                .filter(PositiveCountFilter.INSTANCE)
                .doOnNext(new BadgeCountConsumer(this))
                .subscribe());

        ((IPlansUpgradeHostView) mView).showLoading(true);

        // Without a product, the contact is looked up by service id, and the asset is cast to the
        // contact item type.
        if (mView.getProduct() == null) {
            IManageableAsset asset = mInteractor.findManageableAsset(mView.getServiceId());
            mView.showContact((ContactDisplayView.ContactItem) asset);
        }

        // set when the screen closes because no number could be resolved for the service
        boolean closing = false;
        // Opened by service id or as mobile, the flow is built from the service id alone. A
        // non-mobile service first needs a display number; if none is found, the screen finishes
        // and no flow is made.
        if (mView.isOpenedWithServiceId() || mView.isMobile()) {
            if (!mView.isMobile()) {
                String displayNumber = CipherHelper.getDisplayNumber(serviceIdProvider, mView.getServiceId(), Boolean.TRUE);
                closing = displayNumber == null || displayNumber.isEmpty();
                if (closing) {
                    mView.finish();
                } else {
                    mView.showMessage(CipherHelper.getDisplayNumber(serviceIdProvider, mView.getServiceId(), Boolean.TRUE));
                }
            }

            if (!closing) {
                pendingFlow = mRouter.createTariffChangeRequest(null, mView.getServiceId(), null, null, null, mView.isUpgradable(), mView.getServiceCategory());
            }
        } else {
            // This branch reads the product; voice products pass their own phone number, and other
            // products pass the interactor's mobile number.
            if (!mView.getProduct().isVoice()) {
                pendingFlow = mRouter.createTariffChangeRequest(mView.getProduct(), mView.getProduct().getId(),
                        mView.getProduct().getLabel(), mView.getProduct().getTariffChange(), mInteractor.getMobileNumber(),
                        mView.isUpgradable(), mView.getServiceCategory());
            } else {
                pendingFlow = mRouter.createTariffChangeRequest(mView.getProduct(), mView.getProduct().getId(),
                        mView.getProduct().getLabel(), mView.getProduct().getTariffChange(), mView.getProduct().getPhoneNumber(),
                        mView.isUpgradable(), mView.getServiceCategory());
            }
        }

        // Skipped when closing, because pendingFlow was not created in that case.
        if (!closing) {
            pendingFlow.withHostView((IPlansUpgradeHostView) mView);
            mView.showTariffOffer(pendingFlow);

            pendingFlow.getPlansObservable().subscribe(new OfferPlanConsumer(this));
        }

        // Help is shown and tracked only when the CMS response holds a tariff change item.
        if (contextualHelpManager.getContextualHelp() != null && contextualHelpManager.getContextualHelp().getContextualHelpItem(ContextualHelpItemType.TARIFF_CHANGE) != null) {
            mView.showSuccessScreen();

            // The product's category and segment are used only on the product path, with "B2C"
            // when the segment is null; otherwise the view's category and "B2C" are used.
            if (!mView.isOpenedWithServiceId() && !mView.isMobile()) {
                DetailedProduct details = mView.getProduct();
                contextualHelpTracker.trackHelpShown(ContextualHelpItemType.TARIFF_CHANGE,
                        details.getCategory().mapToAnalyticsCategory().name(),
                        (details.getSegment() != null) ? details.getSegment() : "B2C");
            } else {
                contextualHelpTracker.trackHelpShown(ContextualHelpItemType.TARIFF_CHANGE,
                        mView.getServiceCategory().mapToAnalyticsCategory().name(), "B2C");
            }
        }

        if (isChatOverlayEnabled()) {
            liveChatController.setChatContext(mRouter.createUpgradeCall(mView.getServiceId(),
                    mView.getServiceCategory().mapToAnalyticsCategory().name(), mView.getProductName(), mView.isMobile()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isChatOverlayEnabled()) {
            liveChatController.setOverlayVisible(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isChatOverlayEnabled()) {
            liveChatController.setOverlayVisible(false);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy and regardless of the overlay flag, so the controller
        // keeps no chat context from this screen.
        liveChatController.setChatContext(null);
        super.onDestroy();
    }

    /**
     * Each link of the settings chain is null-checked, so a missing live chat or overlay section
     * yields false; the dagger Lazy returns the same settings provider on each get.
     */
    private boolean isChatOverlayEnabled() {
        return (settingsProvider.get().getHelpAndSupportSettings().getLiveChat() != null)
                && (settingsProvider.get().getHelpAndSupportSettings().getLiveChat().chatOverlay() != null)
                && settingsProvider.get().getHelpAndSupportSettings().getLiveChat().chatOverlay().enableChatOverlayOnTariff();
    }

    @Override
    public void hideProgress() {
        // Opens, through the router, a bottom sheet sized to the screen height.
        mRouter.openHeightBottomSheet();
    }

    @Override
    public boolean isTariffChangeAllowed() {
        // Reads the CMS flag on every call rather than caching it.
        return serviceCmsSettings.isMsisdnInHeaderForTCEnabled();
    }

    @Override
    public void showUpgradeResult(UpgradeTariffResponse upgradeResponse) {
        // The tuple's third element is the number and its first and second are the plans, passed
        // with the response's expected completion date.
        mRouter.showConfirmation((String) pendingFlow.getPlanPairs().third, (OfferPlan) pendingFlow.getPlanPairs().first,
                (OfferPlan) pendingFlow.getPlanPairs().second, upgradeResponse.getExpectedCompletionDateTimeObject(), pendingFlow.getProduct());
    }

    @Override
    public void showProgress() {
        pendingFlow.clear();
    }

    @Override
    public void close() {
        pendingFlow.reset();
    }

    @Override
    public void showSuccess() {
        // The category is read only when help is configured. Without a product, the view's
        // category is used and no segment is passed.
        final ContextualHelpResponse contextualHelpResponse = contextualHelpManager.getContextualHelp();
        final DetailedProduct details = mView.getProduct();

        if (contextualHelpResponse != null && contextualHelpResponse.getContextualHelpItem(ContextualHelpItemType.TARIFF_CHANGE) != null) {
            // The segment may be null even with a product, because it is passed without the "B2C"
            // default used in onCreate.
            mRouter.showContextualHelp(contextualHelpResponse.getContextualHelpItem(ContextualHelpItemType.TARIFF_CHANGE),
                    ContextualHelpItemType.TARIFF_CHANGE,
                    (details != null) ? details.getCategory().mapToAnalyticsCategory().name() : mView.getServiceCategory().mapToAnalyticsCategory().name(),
                    (details != null) ? details.getSegment() : null);
        }
    }

    @Override
    public ConsentStream<UpgradeTariffResponse> createUpgradeStream() {
        NetworkErrorComposerFactory.reset();
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public void showError(Throwable throwable) {
        // The failure event treats the first plan as the considered plan and the second as the
        // current plan, and it records the throwable.
        trackTariffChangeEvent("tariff_change_confirmation_failure_screen", pendingFlow.getProduct(), (OfferPlan) pendingFlow.getPlanPairs().first
                , (OfferPlan) pendingFlow.getPlanPairs().second, throwable);
    }

    /**
     * offerPlan must be non-null, because its price, name and discount fields are read
     * unconditionally; badge, currentPlan and error may be null.
     */
    void trackTariffChangeEvent(String action, final DetailedProduct badge, final OfferPlan offerPlan, OfferPlan currentPlan, Throwable error) {
        // The upsell is the difference in tax-included price, e.g. 25.0 offered minus 20.0 current
        // gives 5.0; it is 0.0 when the current plan or either price is missing.
        final double tariffCost =
                (offerPlan.getPrice() != null && currentPlan != null && currentPlan.getPrice() != null) ?
                        offerPlan.getPrice().getTaxIncludedAmount().doubleValue() - currentPlan.getPrice().getTaxIncludedAmount().doubleValue() :
                        0.0;
        final OfferPlan.Price upgradePrice = (currentPlan != null) ? currentPlan.getPrice() : null;
        final OfferPlan.Price consideredPrice = offerPlan.getPrice();
        final AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        // Without a product, sid and sid_hash are null and service is "Unknown".
        analyticsEvent.params.put("sid", (badge == null) ?
                null : CipherHelper.getAnalyticsId(serviceIdProvider, badge.getId(), Boolean.TRUE));
        analyticsEvent.params.put("sid_hash", (badge == null) ?
                null : HashUtil.hash(badge.getId()));
        analyticsEvent.params.put("service", (badge == null) ?
                "Unknown" : CategoryMapper.toAnalyticsName(badge.getCategory()));
        analyticsEvent.params.put("currentPlanName", (currentPlan == null) ? null : currentPlan.getName());
        analyticsEvent.params.put("currentPlanAmount", (upgradePrice != null) ?
                upgradePrice.getTaxIncludedAmount() : null);
        analyticsEvent.params.put("currentPlanCurrency", (upgradePrice != null) ?
                upgradePrice.getCurrencyCode() : "");
        analyticsEvent.params.put("consideredPlanName", offerPlan.getName());
        // Plan order 2 gives "Option 2", and zero or a negative order gives an empty string.
        analyticsEvent.params.put("consideredPlanOrder", (offerPlan.getPlanOrder() > 0) ?
                "Option " + offerPlan.getPlanOrder() : "");
        final String discountPercentage = offerPlan.getDiscountPercentage();
        // A plan counts as discounted only when it has a base price and a non-empty discount
        // percentage.
        analyticsEvent.params.put("consideredPlanDiscounted", (offerPlan.getBasePrice() != null &&
                discountPercentage != null && !discountPercentage.isEmpty()) ? "True" : "False");
        final String discountDescription = offerPlan.getDiscountDescription();
        analyticsEvent.params.put("discountReason", (discountDescription == null || discountDescription.isEmpty()) ? "" : offerPlan.getDiscountDescription());
        // A missing considered price gives an amount of 0.0 and an empty currency.
        analyticsEvent.params.put("consideredPlanAmount", (consideredPrice != null) ?
                consideredPrice.getTaxIncludedAmount().doubleValue() : 0.0);
        analyticsEvent.params.put("upsellAmount", tariffCost);
        analyticsEvent.params.put("consideredPlanCurrency", (consideredPrice != null) ?
                consideredPrice.getCurrencyCode() : "");


        // The error is attached only on the failure path; confirm events pass null.
        if (error != null) {
            analyticsEvent.putError("errorMessage", error);
        }

        analyticsTracker.track(action, analyticsEvent);
    }
}
