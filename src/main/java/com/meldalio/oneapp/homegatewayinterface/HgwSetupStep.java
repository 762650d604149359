package com.meldalio.oneapp.homegatewayinterface;

/**
 * The steps of setting up a home gateway that its screens name: plugging it in and pairing it.
 */
public enum HgwSetupStep {
    PLUG1,
    PAIR1
}
