package com.meldalio.oneapp.paymentinterface.cms;

/**
 * Gives access to the payment settings of the CMS configuration.
 */
public interface IPaymentSettingsProvider {

    IPaymentSettings getPaymentSettings();
}
