package com.meldalio.oneapp.serviceinterface.cms;

/**
 * The service settings of the CMS configuration.
 */
public interface IServiceCmsSettings {

    /**
     * Whether a shared service can be disconnected from the profile, which shows the shared
     * access tab.
     */
    boolean isEnableSharedServiceDisconnection();

    /**
     * Whether the billing accounts can be managed (e-bill), which shows the billing accounts tab.
     */
    boolean isEnableEbillManagement();

    /**
     * Whether the home gateway of a fixed-internet service is shown with the service.
     */
    boolean needToIncludeHomeGatewayWithManageService();

    /**
     * The home gateway's settings on the manage-service screen.
     */
    IManageServiceHomeGateway getManageServiceHomeGatewaySettings();

    /**
     * How many past months the top-up history of a prepaid service covers.
     */
    int getServiceTopupHistoryPastMonthCount();

    /**
     * Whether each top-up of the history shows until when its credit may be spent.
     */
    boolean isShowMultiplePrepaidExpiryDate();

    /** Whether a plan's other recurrence options are offered. */
    boolean isEnableAdditionalRecurrenceOptions();

    /** Whether a discounted plan hides how its price is calculated. */
    boolean isHideDiscountedCalculation();

    /** Whether the tariff change screens show the service's number in their header. */
    boolean isMsisdnInHeaderForTCEnabled();

    /** Whether disconnecting a bundle first shows the services still connected under it. */
    boolean isShowConnectedServicesWhileDisconnecting();

    /**
     * The call list's settings.
     */
    ICallListSettings getCallList();

    /** The tariff change's summary screen: when disabled, the change is ordered from the detail screen. */
    TariffChangeSummaryScreen getTariffChangeSummaryScreen();

    /** The "tariffChangeSummaryScreen" settings of the module. */
    class TariffChangeSummaryScreen {
        private boolean disabled;

        public boolean isDisabled() {
            return disabled;
        }
    }

    /** The prepaid balance transfer's limits and currency. */
    IPrepaidBalanceTransferSettings getPrepaidBalanceTransfer();
}
