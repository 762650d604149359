package com.meldalio.oneapp.menuinterface.cms;

/**
 * Builds the menu screens for the home.
 */
public interface IMenuBuilder {
}
