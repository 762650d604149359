package com.meldalio.oneapp.homegatewayinterface.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * The devices of a home, those connected now and those that were connected before.
 */
public class HgwHomeDeviceResponse implements Serializable {

    private List<Device> connected;

    private List<Device> disconnected;

    public List<Device> getConnected() {
        return connected;
    }

    public List<Device> getDisconnected() {
        return disconnected;
    }
}
