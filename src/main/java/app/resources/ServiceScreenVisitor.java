/*
 * Declares one contract through which many component objects of the program are passed, using
 * overloaded methods grouped under five verbs: visit, render, open, dispatch and handle. A caller
 * passes an object to the verb that lists its type. Java binds that call at compile time to the
 * overload whose parameter type best matches the argument's declared type. Every method returns
 * nothing, so what happens next is decided entirely inside the implementing class. Each verb group
 * ends with an overload for an action type that needs no import, and three accessors expose a
 * MenuIntentFactory, an IntentFactory and a parent ScreenVisitor. No method has a body or a
 * default, so any concrete implementing class has to supply every one of them.
 */
package app.resources;

import com.meldalio.oneapp.service.components.AccountManagerInfoCard.AccountManagerInfoCardWidget;
import com.meldalio.oneapp.service.components.actualspending.ActualSpendingActivity;
import com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonFragment;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.AddonBriefDetailListItemView;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.OfferBriefDetailListItemView;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.SelectableOfferListItemView;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.additionaldata.AddonAdditionalDataItemView;
import com.meldalio.oneapp.service.components.addon.activatespecialaddon.ActivateSpecialAddonFragment;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;
import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;
import com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanFragment;
import com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonFragment;
import com.meldalio.oneapp.service.components.addon.deactivationsuccess.DeactivationSuccessActivity;
import com.meldalio.oneapp.service.components.addon.semlessactivateaddon.SeamlessActivateAddonActivity;
import com.meldalio.oneapp.service.components.addon.serviceaddon.ServiceAddonActivity;
import com.meldalio.oneapp.service.components.addonservices.AddonServicesActivity;
import com.meldalio.oneapp.service.components.balancedetails.BalanceDetailsActivity;
import com.meldalio.oneapp.service.components.balancedetails.elements.BalanceDetailListItemView;
import com.meldalio.oneapp.service.components.balancedetails.elements.TotalBalanceListItemView;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.cardListItem.TopupHistoryCardItemView;
import com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity;
import com.meldalio.oneapp.service.components.benefits.component.benefitslanding.BenefitsLandingActivity;
import com.meldalio.oneapp.service.components.billSeparatorWidget.BillSeparatorWidgetManager;
import com.meldalio.oneapp.service.components.billseperatordetail.BillSeparatorListFragment;
import com.meldalio.oneapp.service.components.billseperatordetail.elements.BillSeparatorListItemView;
import com.meldalio.oneapp.service.components.callcentreinfocard.CallCentreInfoCardWidget;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.listitems.CallListItemView;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.listitems.MonthFilterItemView;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.elements.EmptyCallListItemView;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.filterview.CallListFilterFragment;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.filterview.CallListFilterItem;
import com.meldalio.oneapp.service.components.calllist.requestotp.RequestOtpFragment;
import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpFragment;
import com.meldalio.oneapp.service.components.changepassword.ChangePasswordFragment;
import com.meldalio.oneapp.service.components.companyoverview.CompanyDetailsActivity;
import com.meldalio.oneapp.service.components.companyoverview.elements.CompanyServiceOverviewListItemView;
import com.meldalio.oneapp.service.components.companypinnedservicecard.CompanyPinnedServiceCardWidget;
import com.meldalio.oneapp.service.components.companyservicesoverviewcard.CompanyServicesOverviewCardWidget;
import com.meldalio.oneapp.service.components.companyservicessearch.CompanyServicesSearchActivity;
import com.meldalio.oneapp.service.components.coupons.redeemcoupon.inputcouponcode.RedeemCouponActivity;
import com.meldalio.oneapp.service.components.coupons.redeemcoupon.redeemcouponsuccess.RedeemCouponSuccessActivity;
import com.meldalio.oneapp.service.components.coupons.redeemcoupon.selectservice.SelectServiceForCouponRedemptionActivity;
import com.meldalio.oneapp.service.components.coupons.sendcoupon.sendcouponlanding.SendCouponActivity;
import com.meldalio.oneapp.service.components.coupons.sendcoupon.sendcouponsuccess.SendCouponSuccessActivity;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.CompanyOverviewAdapter;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.CompanyOverviewItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.companyinfoitem.CompanyInfoItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.ictservicesitem.ICTServicesItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.pendingrequestsitem.PendingRequestsItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.unpaidbillsitem.UnpaidBillsItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem.UsageAlertsItemView;
import com.meldalio.oneapp.service.components.dashboard.connectservice.ConnectServiceAdapter;
import com.meldalio.oneapp.service.components.dashboard.connectservice.listitems.ConnectServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.PrimaryServiceAdapter;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.SecondaryServiceAdapter;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservicepackage.SecondaryServicePackageAdapter;
import com.meldalio.oneapp.service.components.dashboard.servicenotificationinline.ServiceNotificationInlineView;
import com.meldalio.oneapp.service.components.devicesadapter.BillingDevicesCardAdapter;
import com.meldalio.oneapp.service.components.devicesadapter.elements.BillingDevicesCardItemView;
import com.meldalio.oneapp.service.components.digitalbanking.DigitalBankingActivity;
import com.meldalio.oneapp.service.components.disconnectservicesuccess.DisconnectServiceSuccessActivity;
import com.meldalio.oneapp.service.components.engagementcard.EngagementCardActivity;
import com.meldalio.oneapp.service.components.juvohistorycard.JuvoHistoryCardAdapter;
import com.meldalio.oneapp.service.components.juvohistorycard.listitems.JuvoHistoryCardListItemView;
import com.meldalio.oneapp.service.components.juvostatusandhistory.JuvoStatusAndHistoryActivity;
import com.meldalio.oneapp.service.components.juvostatuscard.JuvoStatusCardAdapter;
import com.meldalio.oneapp.service.components.juvostatuscard.listitems.JuvoStatusCardListItemView;
import com.meldalio.oneapp.service.components.landing.ServiceLandingFragment;
import com.meldalio.oneapp.service.components.landing.activity.ManageAndConnectServiceActivity;
import com.meldalio.oneapp.service.components.landing.elements.BundleHeaderItemView;
import com.meldalio.oneapp.service.components.landing.pages.ResidentialServicesPage;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.components.manageservice.components.addonspage.AddonsPageFragment;
import com.meldalio.oneapp.service.components.manageservice.components.admininfo.AdminContactInfoFragment;
import com.meldalio.oneapp.service.components.manageservice.components.admininfo.elements.AdminInfoListItemView;
import com.meldalio.oneapp.service.components.manageservice.components.balancetransfer.PrepaidBalanceTransferFragment;
import com.meldalio.oneapp.service.components.manageservice.components.callsequence.CallSequenceFragment;
import com.meldalio.oneapp.service.components.manageservice.components.consumptiongroup.ManageServiceConsumptionGroupView;
import com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionDetailItemView;
import com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionGroupItemView;
import com.meldalio.oneapp.service.components.manageservice.components.consumptionpage.ManageServiceConsumptionPageFragment;
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.EsimInfoFragment;
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components.EsimProcessingView;
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components.EsimProvisionedView;
import com.meldalio.oneapp.service.components.manageservice.components.esimmethods.EsimMethodsFragment;
import com.meldalio.oneapp.service.components.manageservice.components.esimotp.EsimOtpFragment;
import com.meldalio.oneapp.service.components.manageservice.components.esimswitch.EsimSwitchFragment;
import com.meldalio.oneapp.service.components.manageservice.components.fixedinterneterrorfeedback.FixedInternetErrorFeedbackActivity;
import com.meldalio.oneapp.service.components.manageservice.components.fixedinternetselfcare.FixedInternetSelfCareFragment;
import com.meldalio.oneapp.service.components.manageservice.components.fixedinternetwifisuccess.FixedInternetWifiSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.components.freezetaurussubscription.FreezeTaurusSubscriptionFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managebarrings.ManageBarringsFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.ManageBusinessCallsFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.forwardingrules.ForwardingRuleItem;
import com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.element.manageconfiguration.ManageConfigurationItemView;
import com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.ManageCallForwardingFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.element.ForwardingItemView;
import com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.ManageSharedDataActivity;
import com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.element.SharedWithServiceItemView;
import com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ManageTimeRulesFragment;
import com.meldalio.oneapp.service.components.manageservice.components.mnp.MnpFragment;
import com.meldalio.oneapp.service.components.manageservice.components.multiring.MultiRingFragment;
import com.meldalio.oneapp.service.components.manageservice.components.offergroup.ManageServiceOfferGroupView;
import com.meldalio.oneapp.service.components.manageservice.components.planinformation.PlanInfoView;
import com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitFragment;
import com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.pendingchange.RoamingLimitChangePendingActivity;
import com.meldalio.oneapp.service.components.manageservice.components.secondnumber.SecondNumberFragment;
import com.meldalio.oneapp.service.components.manageservice.components.secondnumber.contactexception.ContactExceptionFragment;
import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.SelfCarePageFragment;
import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimFragment;
import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;
import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.slaveSimCardInfo.SlaveSimCardInfoFragment;
import com.meldalio.oneapp.service.components.manageservice.elements.DailyCostView;
import com.meldalio.oneapp.service.components.manageservice.reconnectservice.failure.SelfReconnectErrorActivity;
import com.meldalio.oneapp.service.components.manageservice.reconnectservice.success.SelfReconnectSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess.SubscriptionStatusChangeSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.tariffCancelOrder.success.TariffCancelOrderSuccessActivity;
import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;
import com.meldalio.oneapp.service.components.planusagewidget.PlanUsageWidget;
import com.meldalio.oneapp.service.components.profilevalidate.ProfileValidateFragment;
import com.meldalio.oneapp.service.components.profilevalidate.validationsuccess.ValidationSuccessActivity;
import com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalFragment;
import com.meldalio.oneapp.service.components.removesharedserviceerrorfeedback.SharedServiceErrorFeedbackActivity;
import com.meldalio.oneapp.service.components.removesharedservicesuccess.RemovedSharedServiceSuccessActivity;
import com.meldalio.oneapp.service.components.seamlessactivationsuccess.SeamlessActivationSuccessActivity;
import com.meldalio.oneapp.service.components.serviceoutage.ServiceOutageActivity;
import com.meldalio.oneapp.service.components.serviceoutage.success.ServiceOutageSuccessActivity;
import com.meldalio.oneapp.service.components.serviceplansupgradewidget.ServicePlansUpgradeWidget;
import com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.phonenumber.enterphonenumber.EnterPhoneNumberView;
import com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.serviceplansupgrade.ServicePlansUpgradeListItemView;
import com.meldalio.oneapp.service.components.serviceslists.connectedservices.ConnectedServiceActivity;
import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;
import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment;
import com.meldalio.oneapp.service.components.serviceslists.servicelistscard.ServiceItemFragment;
import com.meldalio.oneapp.service.components.serviceslists.serviceslistspage.ServicesListsPage;
import com.meldalio.oneapp.service.components.servicewidget.ServiceWidgetManager;
import com.meldalio.oneapp.service.components.setupprofile.SetUpProfileFragment;
import com.meldalio.oneapp.service.components.sharedservice.SharedServiceAccessPage;
import com.meldalio.oneapp.service.components.sharedservice.elements.SharedServiceListItemView;
import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;
import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;
import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffPlanWebviewCard.TariffPlanWebViewListItemView;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;
import com.meldalio.oneapp.service.components.tariffupgradesuccess.TariffUpgradeSuccessActivity;
import com.meldalio.oneapp.service.components.transferdata.edittransfer.DataTransferHostActivity;
import com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView;
import com.meldalio.oneapp.service.components.transferdata.newtransfer.NewTransferActivity;
import com.meldalio.oneapp.service.components.transferdata.newtransfer.elements.EligibleServiceItemView;
import com.meldalio.oneapp.service.components.transferdata.transferdataoverview.TransferDataOverviewActivity;
import com.meldalio.oneapp.service.components.transferdata.transferdataoverview.elements.RecurringDataTransferItemView;
import com.meldalio.oneapp.service.components.transferdata.transfersuccess.DataTransferSuccessActivity;
import com.meldalio.oneapp.service.components.tvchangepin.TvChangePinFragment;
import com.meldalio.oneapp.service.components.tvchangepin.changepinsuccess.ChangePinSuccessActivity;
import com.meldalio.oneapp.service.components.usagealertsforadmin.UsageAlertsActivity;
import com.meldalio.oneapp.service.components.usagealertsforadmin.element.UsageAlertListItemView;
import com.meldalio.oneapp.service.components.valueaddedservicelist.ValueAddedServiceListFragment;
import com.meldalio.oneapp.service.elements.DefaultPaymentMethodCardView;
import com.meldalio.oneapp.service.elements.ProductBriefInfoCardView;
import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView;
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessHeaderListItemView;
import com.meldalio.oneapp.service.elements.UnlimitedConsumptionItemView;
import com.meldalio.oneapp.service.elements.VasOptionItemView;
import com.meldalio.oneapp.service.widgets.CustomizeAttributeItemView;

/**
 * Holds no state and extends no other interface. Its only link to ScreenVisitor is the getParent
 * accessor, so code that expects a ScreenVisitor cannot be handed an implementation of this type
 * directly. It declares many abstract methods, so it is not a functional interface and cannot be
 * written as a lambda. An implementing class that leaves out any overload fails to compile unless
 * that class is itself declared abstract.
 */
public interface ServiceScreenVisitor {

    /**
     * Returns the MenuIntentFactory that the implementation supplies. Nothing here says whether
     * repeated calls return the same instance or whether the result can be null, so callers that
     * cache or compare it depend on the implementing class.
     */
    MenuIntentFactory getRouter();
    /**
     * The visit overloads form the first group. The compiler picks among them from the argument's
     * declared type, not its runtime class. An object held as an OfferBriefDetailListItemView
     * binds here. The same object held in a variable of a wider type matches no visit overload,
     * and the call does not compile, unless that wider type is itself listed in this group.
     */
    void visit(OfferBriefDetailListItemView offerBriefDetailListItemView);
    /**
     * A bare null passed to visit is ambiguous among these reference-typed overloads and is
     * rejected at compile time. A cast such as (DeactivationSuccessActivity) null selects this
     * overload and passes null on to the implementation, whose behaviour for it is not stated
     * here.
     */
    void visit(DeactivationSuccessActivity deactivationSuccessActivity);
    void visit(AddonServicesActivity addonServicesActivity);
    void visit(BillSeparatorListFragment billSeparatorListFragment);
    void visit(BillSeparatorListItemView billSeparatorListItemView);
    /**
     * The call-list types are spread over four verbs. CallListCardAdapter is under visit,
     * CallListItemView under render, MonthFilterItemView under dispatch, and CallListScreen and
     * EmptyCallListItemView under handle. Code driving that area therefore calls a different verb
     * for each type rather than one verb for all of them.
     */
    void visit(CallListCardAdapter callListCardAdapter);
    void visit(SelectServiceForCouponRedemptionActivity selectServiceForCouponRedemptionActivity);
    void visit(PendingRequestsItemView pendingRequestsItemView);
    void visit(UnpaidBillsItemView unpaidBillsItemView);
    void visit(BillingDevicesCardAdapter billingDevicesCardAdapter);
    void visit(DisconnectServiceSuccessActivity disconnectServiceSuccessActivity);
    void visit(EngagementCardActivity engagementCardActivity);
    void visit(ServiceLandingFragment serviceLandingFragment);
    void visit(ResidentialServicesPage residentialServicesPage);
    void visit(AddonsPageFragment addonsPageFragment);
    void visit(AdminInfoListItemView adminInfoListItemView);
    void visit(ManageServiceConsumptionPageFragment manageServiceConsumptionPageFragment);
    /**
     * EsimProvisionedView is listed under visit, while EsimProcessingView is listed under render.
     * A caller that switches between the two views therefore also switches verbs; passing either
     * view to the other verb does not compile unless one type derives from a type listed there.
     */
    void visit(EsimProvisionedView esimProvisionedView);
    void visit(FreezeTaurusSubscriptionFragment freezeTaurusSubscriptionFragment);
    void visit(ManageBusinessCallsFragment manageBusinessCallsFragment);
    void visit(ForwardingItemView forwardingItemView);
    void visit(MnpFragment mnpFragment);
    void visit(ManageServiceOfferGroupView manageServiceOfferGroupView);
    void visit(SelfReconnectErrorActivity selfReconnectErrorActivity);
    void visit(SubscriptionStatusChangeSuccessActivity subscriptionStatusChangeSuccessActivity);
    void visit(SharedServiceErrorFeedbackActivity sharedServiceErrorFeedbackActivity);
    void visit(ServicesListsPage servicesListsPage);
    void visit(SetUpProfileFragment setUpProfileFragment);
    void visit(RecurringDataTransferItemView recurringDataTransferItemView);
    void visit(UsageAlertsActivity usageAlertsActivity);
    void visit(TariffConfirmSuccessCompletedListItemView tariffConfirmSuccessCompletedListItemView);
    /**
     * Closes the visit group with ItemAction. ItemAction is not imported, so it resolves from this
     * same package. The visit verb therefore accepts both component objects and an action value.
     * If an argument's type were a subtype of several listed parameter types, Java would choose
     * the most specific one, or reject the call as ambiguous when none is most specific.
     */
    void visit(ItemAction itemAction);

    /**
     * The render overloads take their own set of types. AddonBriefDetailListItemView appears only
     * here, so passing it to visit, open, dispatch or handle does not compile. Moving a type from
     * one verb to another means changing this declaration and every implementing class at the same
     * time.
     */
    void render(AddonBriefDetailListItemView addonBriefDetailListItemView);
    void render(ActivateSpecialAddonFragment activateSpecialAddonFragment);
    void render(CategoryAddonFragment categoryAddonFragment);
    void render(ChooseAddonPlanFragment chooseAddonPlanFragment);
    void render(ServiceAddonActivity serviceAddonActivity);
    void render(BenefitsDetailsActivity benefitsDetailsActivity);
    void render(CallListItemView callListItemView);
    void render(CompanyServiceOverviewListItemView companyServiceOverviewListItemView);
    void render(CompanyServicesOverviewCardWidget companyServicesOverviewCardWidget);
    void render(CompanyInfoItemView companyInfoItemView);
    /**
     * PrimaryServiceAdapter is rendered, while PrimaryServiceListItemView is handled. Likewise
     * SecondaryServiceAdapter is opened, while SecondaryServiceListItemView is rendered. An
     * adapter and its list item therefore do not share a verb, so each has to call the verb that
     * lists its own type.
     */
    void render(PrimaryServiceAdapter primaryServiceAdapter);
    void render(SecondaryServiceListItemView secondaryServiceListItemView);
    void render(BillingDevicesCardItemView billingDevicesCardItemView);
    void render(ManageProfileActivity manageProfileActivity);
    void render(ManageServiceConsumptionDetailItemView manageServiceConsumptionDetailItemView);
    void render(ManageServiceConsumptionGroupItemView manageServiceConsumptionGroupItemView);
    void render(EsimInfoFragment esimInfoFragment);
    void render(EsimProcessingView esimProcessingView);
    void render(EsimOtpFragment esimOtpFragment);
    void render(FixedInternetErrorFeedbackActivity fixedInternetErrorFeedbackActivity);
    void render(ManageCallForwardingFragment manageCallForwardingFragment);
    void render(SharedWithServiceItemView sharedWithServiceItemView);
    void render(ManageTimeRulesFragment manageTimeRulesFragment);
    void render(MultiRingFragment multiRingFragment);
    void render(RoamingLimitFragment roamingLimitFragment);
    void render(SelfCarePageFragment selfCarePageFragment);
    void render(SlaveSimFragment slaveSimFragment);
    void render(EditSlaveSimInfoFragment editSlaveSimInfoFragment);
    void render(SelfReconnectSuccessActivity selfReconnectSuccessActivity);
    /**
     * This parameter type is imported from the auth components package, while every other
     * component import comes from service packages. The contract therefore compiles against both
     * areas, and moving or renaming NoPublicKeyErrorActivity breaks this interface as well as its
     * implementers.
     */
    void render(NoPublicKeyErrorActivity noPublicKeyErrorActivity);
    void render(ProfileValidateFragment profileValidateFragment);
    void render(EnterPhoneNumberView enterPhoneNumberView);
    void render(DisconnectBundleErrorActivity disconnectBundleErrorActivity);
    void render(TariffChangeDetailActivity tariffChangeDetailActivity);
    void render(TariffConfirmPendingActivity tariffConfirmPendingActivity);
    void render(TariffConfirmPendingSuccessActivity tariffConfirmPendingSuccessActivity);
    void render(TariffUpgradeSuccessActivity tariffUpgradeSuccessActivity);
    /**
     * The data-transfer types sit under several verbs. DataTransferHostActivity and
     * NewTransferActivity are under render, EligibleServiceItemView, TransferDataOverviewActivity
     * and DataTransferSuccessActivity under open, SelectDataToTransferView under dispatch, and
     * RecurringDataTransferItemView under visit.
     */
    void render(DataTransferHostActivity dataTransferHostActivity);
    void render(NewTransferActivity newTransferActivity);
    void render(ProductBriefInfoCardView productBriefInfoCardView);
    void render(TariffConfirmSuccessHeaderListItemView tariffConfirmSuccessHeaderListItemView);
    void render(UnlimitedConsumptionItemView unlimitedConsumptionItemView);
    void render(CustomizeAttributeItemView customizeAttributeItemView);
    /**
     * Ends the render group with CardAction. Overloads sharing one name must differ in parameter
     * type. Declaring a second render that takes CardAction, or any type already listed in this
     * group, is a compile error, so each group holds at most one entry per parameter type.
     */
    void render(CardAction cardAction);

    /**
     * The open overloads take a third set of types. Every method is void, so an implementation
     * reports nothing back to the caller through a return value. Any outcome has to reach the
     * caller through side effects or a thrown exception.
     */
    void open(ActualSpendingActivity actualSpendingActivity);
    void open(SelectableOfferListItemView selectableOfferListItemView);
    void open(SeamlessActivateAddonActivity seamlessActivateAddonActivity);
    void open(BalanceDetailsActivity balanceDetailsActivity);
    void open(TopupHistoryCardItemView topupHistoryCardItemView);
    void open(BillSeparatorWidgetManager billSeparatorWidgetManager);
    void open(ICTServicesItemView ictServicesItemView);
    void open(ConnectServiceListItemView connectServiceListItemView);
    /**
     * SecondaryServiceAdapter and SecondaryServicePackageAdapter each have their own overload. If
     * one class extended the other, a caller holding the subclass would be routed to the subclass
     * overload as the more specific match. It would reach the superclass overload only when the
     * object is held as the superclass type.
     */
    void open(SecondaryServiceAdapter secondaryServiceAdapter);
    void open(SecondaryServicePackageAdapter secondaryServicePackageAdapter);
    void open(JuvoStatusAndHistoryActivity juvoStatusAndHistoryActivity);
    void open(ManageAndConnectServiceActivity manageAndConnectServiceActivity);
    void open(ManageServiceConsumptionGroupView manageServiceConsumptionGroupView);
    void open(FixedInternetSelfCareFragment fixedInternetSelfCareFragment);
    void open(ManageConfigurationItemView manageConfigurationItemView);
    void open(PlanInfoView planInfoView);
    void open(SecondNumberFragment secondNumberFragment);
    void open(ServicePlansUpgradeWidget servicePlansUpgradeWidget);
    void open(TariffPlanUpgradeListItemView tariffPlanUpgradeListItemView);
    void open(EligibleServiceItemView eligibleServiceItemView);
    void open(TransferDataOverviewActivity transferDataOverviewActivity);
    void open(DataTransferSuccessActivity dataTransferSuccessActivity);
    void open(StaticContentCardListItemView staticContentCardListItemView);
    /**
     * ListAction closes the open group. An implementing class may declare more open overloads of
     * its own. Callers typed only against this interface see just the overloads declared here, so
     * such extra methods are unreachable through it.
     */
    void open(ListAction listAction);

    /**
     * The dispatch overloads cover adapters, activities, fragments, widgets and views, judging by
     * their type names, so this verb is not tied to one kind of component. Each parameter type
     * makes a separate method, so an implementation writes a body for each one, even when several
     * would do the same work.
     */
    void dispatch(AccountManagerInfoCardWidget accountManagerInfoCardWidget);
    void dispatch(AddonAdditionalDataItemView addonAdditionalDataItemView);
    void dispatch(ActivationSuccessActivity activationSuccessActivity);
    void dispatch(DeactivateAddonFragment deactivateAddonFragment);
    void dispatch(TopupHistoryFragment topupHistoryFragment);
    void dispatch(BenefitsLandingActivity benefitsLandingActivity);
    void dispatch(MonthFilterItemView monthFilterItemView);
    /**
     * RequestOtpFragment and VerifyOtpFragment have separate, independent overloads. The interface
     * itself imposes no order between calls for the two. Any required sequence between requesting
     * and verifying has to be enforced by the implementation or by the callers.
     */
    void dispatch(RequestOtpFragment requestOtpFragment);
    void dispatch(VerifyOtpFragment verifyOtpFragment);
    void dispatch(ChangePasswordFragment changePasswordFragment);
    void dispatch(CompanyDetailsActivity companyDetailsActivity);
    void dispatch(CompanyServicesSearchActivity companyServicesSearchActivity);
    void dispatch(CompanyOverviewAdapter companyOverviewAdapter);
    void dispatch(UsageAlertsItemView usageAlertsItemView);
    void dispatch(ConnectServiceAdapter connectServiceAdapter);
    void dispatch(ServiceNotificationInlineView serviceNotificationInlineView);
    void dispatch(DigitalBankingActivity digitalBankingActivity);
    void dispatch(JuvoHistoryCardAdapter juvoHistoryCardAdapter);
    void dispatch(JuvoStatusCardAdapter juvoStatusCardAdapter);
    /**
     * ManageServiceActivity is listed under dispatch. Types from its components package appear
     * under visit, render, open and handle as well, for example AddonsPageFragment,
     * ManageCallForwardingFragment, FixedInternetSelfCareFragment and AdminContactInfoFragment.
     * Work in that area therefore needs all five verbs.
     */
    void dispatch(ManageServiceActivity manageServiceActivity);
    void dispatch(CallSequenceFragment callSequenceFragment);
    void dispatch(EsimMethodsFragment esimMethodsFragment);
    void dispatch(EsimSwitchFragment esimSwitchFragment);
    void dispatch(ManageBarringsFragment manageBarringsFragment);
    void dispatch(RoamingLimitChangePendingActivity roamingLimitChangePendingActivity);
    void dispatch(SlaveSimCardInfoFragment slaveSimCardInfoFragment);
    void dispatch(DailyCostView dailyCostView);
    void dispatch(TariffCancelOrderSuccessActivity tariffCancelOrderSuccessActivity);
    void dispatch(SeamlessActivationSuccessActivity seamlessActivationSuccessActivity);
    void dispatch(ServiceOutageActivity serviceOutageActivity);
    void dispatch(ServicePlansUpgradeListItemView servicePlansUpgradeListItemView);
    void dispatch(ConnectedServiceActivity connectedServiceActivity);
    void dispatch(SharedServiceAccessPage sharedServiceAccessPage);
    void dispatch(SharedServiceListItemView sharedServiceListItemView);
    void dispatch(TariffChangeSummaryActivity tariffChangeSummaryActivity);
    void dispatch(TariffPlansUpgradeWidget tariffPlansUpgradeWidget);
    void dispatch(TariffPlanWebViewListItemView tariffPlanWebViewListItemView);
    void dispatch(SelectDataToTransferView selectDataToTransferView);
    void dispatch(ValueAddedServiceListFragment valueAddedServiceListFragment);
    /**
     * ServiceAction closes the dispatch group. Like the other trailing action types, it needs no
     * import, so it must be declared in app.resources. Moving it to another package means adding
     * an import here.
     */
    void dispatch(ServiceAction serviceAction);

    /**
     * ActivateAddonFragment is handled, while ActivateSpecialAddonFragment is rendered. A call to
     * handle with an ActivateSpecialAddonFragment compiles only if that class is a subtype of a
     * type listed in this group. When it compiles, it binds to the closest listed supertype.
     */
    void handle(ActivateAddonFragment activateAddonFragment);
    void handle(BalanceDetailListItemView balanceDetailListItemView);
    void handle(TotalBalanceListItemView totalBalanceListItemView);
    void handle(CallCentreInfoCardWidget callCentreInfoCardWidget);
    /**
     * A caller holding a CallListScreen binds to this overload with handle(callListScreen).
     * Passing the same object to visit would not compile, because no visit overload takes
     * CallListScreen or a type shown here to be its supertype.
     */
    void handle(CallListScreen callListScreen);
    void handle(EmptyCallListItemView emptyCallListItemView);
    void handle(CallListFilterFragment callListFilterFragment);
    void handle(CallListFilterItem callListFilterItem);
    void handle(CompanyPinnedServiceCardWidget companyPinnedServiceCardWidget);
    /**
     * The redeem-coupon and send-coupon activities, including their success screens, are all
     * grouped under handle. A new coupon screen would need a matching overload here, plus a body
     * in every implementer, before any caller can pass it in.
     */
    void handle(RedeemCouponActivity redeemCouponActivity);
    void handle(RedeemCouponSuccessActivity redeemCouponSuccessActivity);
    void handle(SendCouponActivity sendCouponActivity);
    void handle(SendCouponSuccessActivity sendCouponSuccessActivity);
    void handle(CompanyOverviewItemView companyOverviewItemView);
    void handle(PrimaryServiceListItemView primaryServiceListItemView);
    void handle(JuvoHistoryCardListItemView juvoHistoryCardListItemView);
    void handle(JuvoStatusCardListItemView juvoStatusCardListItemView);
    void handle(BundleHeaderItemView bundleHeaderItemView);
    void handle(AdminContactInfoFragment adminContactInfoFragment);
    void handle(PrepaidBalanceTransferFragment prepaidBalanceTransferFragment);
    void handle(FixedInternetWifiSuccessActivity fixedInternetWifiSuccessActivity);
    void handle(ForwardingRuleItem forwardingRuleItem);
    void handle(ManageSharedDataActivity manageSharedDataActivity);
    void handle(ContactExceptionFragment contactExceptionFragment);
    void handle(PlanUsageWidget planUsageWidget);
    void handle(ValidationSuccessActivity validationSuccessActivity);
    void handle(PukCodeRetrievalFragment pukCodeRetrievalFragment);
    void handle(RemovedSharedServiceSuccessActivity removedSharedServiceSuccessActivity);
    void handle(ServiceOutageSuccessActivity serviceOutageSuccessActivity);
    void handle(RenameServiceFragment renameServiceFragment);
    void handle(ServiceItemFragment serviceItemFragment);
    void handle(ServiceWidgetManager serviceWidgetManager);
    void handle(TariffChangeSummaryTermsAndConditionView tariffChangeSummaryTermsAndConditionView);
    void handle(TvChangePinFragment tvChangePinFragment);
    void handle(ChangePinSuccessActivity changePinSuccessActivity);
    void handle(UsageAlertListItemView usageAlertListItemView);
    void handle(DefaultPaymentMethodCardView defaultPaymentMethodCardView);
    void handle(VasOptionItemView vasOptionItemView);
    /**
     * PageAction closes the handle group, the last of the five verb groups. Each group ends with a
     * different action type: ItemAction, CardAction, ListAction, ServiceAction and PageAction. An
     * action value of one kind therefore reaches only the verb that lists its type.
     */
    void handle(PageAction pageAction);

    /**
     * Returns an IntentFactory, a type declared separately from the MenuIntentFactory of
     * getRouter. A caller that needs one of them cannot use the other accessor unless the two
     * types are related by inheritance. Whether the result is shared or built anew is left to the
     * implementation.
     */
    IntentFactory getTheme();

    /**
     * Returns a ScreenVisitor rather than a ServiceScreenVisitor, giving callers a route to a
     * second visitor type that this interface neither extends nor wraps. The interface does not
     * say whether the result may be null or whether it refers back to this object. Callers that
     * chain through it should allow for either case.
     */
    ScreenVisitor getParent();
}
