/*
 * Holds one mesh access point as an immutable value: the constructor sets all five fields once and
 * the getters only read them back, so a changed name or status needs a new instance.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response;

import java.io.Serializable;

/**
 * A mesh access point of a home and whether it is connected.
 */
public class Mesh implements Serializable {

    private final String name;

    private final String id;

    private final String ip;

    private final Strength connectionStrength;

    private final MeshStatus status;

    /**
     * Takes every value as given, nulls included; no field is checked or defaulted.
     */
    public Mesh(String name, String id, String ip, Strength connectionStrength, MeshStatus status) {
        this.name = name;
        this.id = id;
        this.ip = ip;
        this.connectionStrength = connectionStrength;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public Strength getConnectionStrength() {
        return connectionStrength;
    }

    public MeshStatus getStatus() {
        return status;
    }
}
