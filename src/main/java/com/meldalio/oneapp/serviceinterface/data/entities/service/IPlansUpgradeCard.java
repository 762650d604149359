package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * A card of a plans upgrade, which its host screen adds to its content as a view.
 */
public interface IPlansUpgradeCard {
}
