package com.meldalio.oneapp.menuinterface.data;

/**
 * Menu data for other modules.
 */
public interface IMenuDataManager {
}
