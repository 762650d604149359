package com.meldalio.oneapp.serviceinterface.cms;

/**
 * The prepaid balance transfer's settings: the limits of an amount of each balance type, the
 * credit's currency code (empty for the natco country's) and whether credits transfer in fractions.
 */
public interface IPrepaidBalanceTransferSettings {
    int getMinCreditsTransferLimit();

    int getMaxCreditsTransferLimit();

    int getMinDataTransferLimit();

    int getMaxDataTransferLimit();

    int getMinVoiceTransferLimit();

    int getMaxVoiceTransferLimit();

    int getMinSmsTransferLimit();

    int getMaxSmsTransferLimit();

    String getCurrencyCode();

    boolean isEnabledFractionalCreditsTransfer();
}
