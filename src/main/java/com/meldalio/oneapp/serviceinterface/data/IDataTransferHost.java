package com.meldalio.oneapp.serviceinterface.data;

/**
 * The screen that holds the cards of a data transfer.
 */
public interface IDataTransferHost {
    void setPrimaryButtonEnabled(boolean enabled);
}
