package com.meldalio.oneapp.authinterface.cms;

/**
 * Onboarding of new ("greenfield") customers.
 */
public interface IGreenfieldSetting {
}
