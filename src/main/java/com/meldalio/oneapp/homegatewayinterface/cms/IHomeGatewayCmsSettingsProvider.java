package com.meldalio.oneapp.homegatewayinterface.cms;

/**
 * Gives access to the home-gateway settings of the CMS configuration.
 */
public interface IHomeGatewayCmsSettingsProvider {
}
