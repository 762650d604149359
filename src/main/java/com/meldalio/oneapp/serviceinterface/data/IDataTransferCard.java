package com.meldalio.oneapp.serviceinterface.data;

/**
 * A card of the data transfer screen: the part of the transfer it collects.
 */
public interface IDataTransferCard {
    void setHost(IDataTransferHost host);

    /** What the card collected, or null. */
    Object getValue();

    void destroyView();
}
