/*
 * Maps the service module onto IServiceCmsSettings: flags and counts as primitives, plus four
 * nested blocks. The call list, prepaid balance transfer and tariff change summary blocks start as
 * empty instances and are returned without null checks. The home gateway block stays null when
 * omitted, and its getter substitutes a fresh default on every read. Counts and limits the config
 * omits read as 0, and omitted flags read as false.
 */
package com.meldalio.oneapp.cms.data.entity.modules.core;

import com.meldalio.oneapp.serviceinterface.cms.ICallListSettings;
import com.meldalio.oneapp.serviceinterface.cms.IManageServiceHomeGateway;
import com.meldalio.oneapp.serviceinterface.cms.IPrepaidBalanceTransferSettings;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

/**
 * The "service" module of the CMS config.
 */
public class ServiceCmsSettings implements IServiceCmsSettings {
    private boolean enableSharedServiceDisconnection;
    private boolean enableEbillManagement;
    private boolean needToIncludeHomeGatewayWithManageService;
    private ManageServiceHomeGateway manageServiceHomeGateway;
    /**
     * An int, so an omitted month count reads as 0 and reaches the caller unchanged.
     */
    private int serviceTopupHistoryPastMonthCount;
    private boolean showMultiplePrepaidExpiryDate;
    private boolean enableAdditionalRecurrenceOptions;
    private boolean showConnectedServicesWhileDisconnecting;
    /**
     * Starts as an empty CallListSettings whose counts are 0 and whose flags are false.
     */
    private CallListSettings callList = new CallListSettings();

    @Override
    public ICallListSettings getCallList() {
        return callList;
    }

    /**
     * Starts empty, so an omitted block gives every transfer limit 0 and a null currency code.
     */
    private PrepaidBalanceTransfer prepaidBalanceTransfer = new PrepaidBalanceTransfer();

    @Override
    public IPrepaidBalanceTransferSettings getPrepaidBalanceTransfer() {
        return prepaidBalanceTransfer;
    }

    /** The "prepaidBalanceTransfer" settings of the module. */
    public static class PrepaidBalanceTransfer implements IPrepaidBalanceTransferSettings {
        /**
         * Limits come in min and max pairs for credits, data, voice and SMS. Each is returned as
         * stored with no check between a pair's two values, so an omitted pair reads 0 to 0.
         */
        private int minCreditsTransferLimit;
        private int maxCreditsTransferLimit;
        private int minDataTransferLimit;
        private int maxDataTransferLimit;
        private int minVoiceTransferLimit;
        private int maxVoiceTransferLimit;
        private int minSmsTransferLimit;
        private int maxSmsTransferLimit;
        /**
         * Null when the block omits it.
         */
        private String currencyCode;
        /**
         * Returned as stored; false when the block omits it, independent of the credit limits.
         */
        private boolean enabledFractionalCreditsTransfer;

        @Override
        public int getMinCreditsTransferLimit() {
            return minCreditsTransferLimit;
        }

        @Override
        public int getMaxCreditsTransferLimit() {
            return maxCreditsTransferLimit;
        }

        @Override
        public int getMinDataTransferLimit() {
            return minDataTransferLimit;
        }

        @Override
        public int getMaxDataTransferLimit() {
            return maxDataTransferLimit;
        }

        @Override
        public int getMinVoiceTransferLimit() {
            return minVoiceTransferLimit;
        }

        @Override
        public int getMaxVoiceTransferLimit() {
            return maxVoiceTransferLimit;
        }

        @Override
        public int getMinSmsTransferLimit() {
            return minSmsTransferLimit;
        }

        @Override
        public int getMaxSmsTransferLimit() {
            return maxSmsTransferLimit;
        }

        @Override
        public String getCurrencyCode() {
            return currencyCode;
        }

        @Override
        public boolean isEnabledFractionalCreditsTransfer() {
            return enabledFractionalCreditsTransfer;
        }
    }

    /** The "callList" settings of the module. */
    public static class CallListSettings implements ICallListSettings {
        /**
         * lastMonthCount, billingCycleCount and callListPageCount read as 0 when the block omits
         * them; the three flags read as false.
         */
        private int lastMonthCount;
        private boolean billingCycleFlowEnabled;
        private int billingCycleCount;
        private boolean filterActionEnabled;
        private boolean searchActionEnabled;
        private int callListPageCount;

        @Override
        public int getLastMonthCount() {
            return lastMonthCount;
        }

        @Override
        public boolean isBillingCycleFlowEnabled() {
            return billingCycleFlowEnabled;
        }

        @Override
        public int getBillingCycleCount() {
            return billingCycleCount;
        }

        @Override
        public boolean isFilterActionEnabled() {
            return filterActionEnabled;
        }

        @Override
        public boolean isSearchActionEnabled() {
            return searchActionEnabled;
        }

        @Override
        public int getCallListPageCount() {
            return callListPageCount;
        }
    }

    /**
     * These fields belong to the outer service module, not to the nested classes declared just
     * above.
     */
    private boolean hideDiscountedCalculation;
    private boolean msisdnInHeaderForTCEnabled;
    /**
     * Starts as an empty instance and is returned as stored.
     */
    private TariffChangeSummaryScreen tariffChangeSummaryScreen = new TariffChangeSummaryScreen();

    @Override
    public TariffChangeSummaryScreen getTariffChangeSummaryScreen() {
        return tariffChangeSummaryScreen;
    }

    /**
     * Like every flag of this module, false when the config omits it.
     */
    @Override
    public boolean isHideDiscountedCalculation() {
        return hideDiscountedCalculation;
    }

    @Override
    public boolean isShowConnectedServicesWhileDisconnecting() {
        return showConnectedServicesWhileDisconnecting;
    }

    @Override
    public boolean isMsisdnInHeaderForTCEnabled() {
        return msisdnInHeaderForTCEnabled;
    }

    @Override
    public int getServiceTopupHistoryPastMonthCount() {
        return serviceTopupHistoryPastMonthCount;
    }

    @Override
    public boolean isShowMultiplePrepaidExpiryDate() {
        return showMultiplePrepaidExpiryDate;
    }

    @Override
    public boolean isEnableAdditionalRecurrenceOptions() {
        return enableAdditionalRecurrenceOptions;
    }

    @Override
    public boolean isEnableSharedServiceDisconnection() {
        return enableSharedServiceDisconnection;
    }

    @Override
    public boolean isEnableEbillManagement() {
        return enableEbillManagement;
    }

    @Override
    public boolean needToIncludeHomeGatewayWithManageService() {
        // Returned as stored; unrelated to whether the manageServiceHomeGateway block is present.
        return needToIncludeHomeGatewayWithManageService;
    }

    /**
     * The configuration's "manageServiceHomeGateway" object; a configuration without one has no
     * retry limit and sends passwords as they are.
     */
    @Override
    public IManageServiceHomeGateway getManageServiceHomeGatewaySettings() {
        // Nothing is stored back. While the field is null, each call builds a new object reading
        // maxRetry 0 and encryptionTypeChangeEnabled false. A present block is returned itself.
        return manageServiceHomeGateway != null ? manageServiceHomeGateway : new ManageServiceHomeGateway();
    }

    /**
     * The "manageServiceHomeGateway" object of the "service" module.
     */
    public static class ManageServiceHomeGateway implements IManageServiceHomeGateway {
        /**
         * An int, so an omitted limit reads as 0, the same as the default built by
         * getManageServiceHomeGatewaySettings.
         */
        private int maxRetry;
        private boolean encryptionTypeChangeEnabled;

        @Override
        public int getMaxRetry() {
            return maxRetry;
        }

        @Override
        public boolean isEncryptionTypeChangeEnabled() {
            return encryptionTypeChangeEnabled;
        }
    }
}
