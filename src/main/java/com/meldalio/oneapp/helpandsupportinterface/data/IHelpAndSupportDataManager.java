package com.meldalio.oneapp.helpandsupportinterface.data;

/**
 * Help-and-support data for other modules.
 */
public interface IHelpAndSupportDataManager {
}
