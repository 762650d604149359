package com.meldalio.oneapp.authinterface.cms;

import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

import java.util.regex.Pattern;

/**
 * Per service type, the keyboards of the connect-service forms.
 */
public interface IConnectServiceMethods {

    IServiceSettings getMobileSettings();

    IServiceSettings getTelevisionSettings();

    IServiceSettings getFixedVoiceSettings();

    IServiceSettings getFixedInternetSettings();

    IServiceSettings getMobileInternetSettings();

    IIdentifierSettings getIdentifierSettings();

    interface IServiceSettings {

        /**
         * Keyboard of the field where the service id is entered.
         */
        KeyboardType getServiceIdKeyboardType();

        /**
         * Keyboard of the field where the received pin is entered.
         */
        KeyboardType getPinKeyboardType();
    }

    /**
     * Connecting a service by an identifier, which may have to match a configured pattern.
     */
    interface IIdentifierSettings extends IServiceSettings {

        /**
         * Null when no pattern is configured.
         */
        Pattern getIdentifierInputPattern();
    }
}
