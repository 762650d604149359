package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;

/**
 * A service's data to share: what is left of it and its total.
 */
public class DataPack implements Serializable {
    private DataUnit available;
    private DataUnit total;

    public DataUnit getAvailable() {
        return available;
    }

    public DataUnit getTotal() {
        return total;
    }
}
