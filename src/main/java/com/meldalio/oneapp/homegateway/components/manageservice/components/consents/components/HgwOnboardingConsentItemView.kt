package com.meldalio.oneapp.homegateway.components.manageservice.components.consents.components

/**
 * The consent row of the home gateway's consent lists under the name the consent sheet uses.
 */
typealias HgwOnboardingConsentItemView = app.resources.OnboardingConsentItemView
