package com.meldalio.oneapp.homegatewayinterface.data.response;

import java.io.Serializable;

/**
 * A device known to a home gateway. A mesh access point is listed as a device too.
 */
public class Device implements Serializable {

    private String id;

    private String name;

    private String mac;

    private String ip;

    private boolean isItMesh;

    private Strength connectionStrength;

    /**
     * Whether the device's internet is paused; null when the gateway does not say.
     */
    private HgwStatus status;

    /**
     * The ad hoc rule that pauses the device, null while it is not paused.
     */
    private String ruleId;

    public String getId() {
        return id;
    }

    /**
     * Null when the user has not named the device; the screens then show the MAC or IP address.
     */
    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public boolean isItMesh() {
        return isItMesh;
    }

    public Strength getConnectionStrength() {
        return connectionStrength;
    }

    public HgwStatus getStatus() {
        return status;
    }

    public void setStatus(HgwStatus status) {
        this.status = status;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    // --- HGW self-care devices (edit, whitelist)

    /**
     * The kind of device the user picked for it; null when none is known.
     */
    private DeviceCategory category;

    /**
     * Whether the device is on the home's whitelist: it keeps its internet while the home's is
     * paused.
     */
    private boolean whitelisted;

    /**
     * The ad hoc rule that puts the device on the whitelist, null while it is not on it.
     */
    private String whitelistRuleId;

    public void setName(String name) {
        this.name = name;
    }

    public DeviceCategory getCategory() {
        return category;
    }

    public boolean isWhitelisted() {
        return whitelisted;
    }

    public String getWhitelistRuleId() {
        return whitelistRuleId;
    }

    /**
     * Puts the device on the whitelist under the given rule, or takes it off with null.
     */
    public void setWhitelistRuleId(String whitelistRuleId) {
        this.whitelistRuleId = whitelistRuleId;
        this.whitelisted = whitelistRuleId != null;
    }

    // --- HGW safe surfing

    /**
     * Whether safe surfing is on for the device.
     */
    private boolean safeSurfing;

    public boolean isSafeSurfing() {
        return safeSurfing;
    }

    public void setSafeSurfing(boolean safeSurfing) {
        this.safeSurfing = safeSurfing;
    }
}
