package com.meldalio.oneapp.livechatinterface.cms;

/**
 * Agent-availability settings of a Genesys chat; values missing from the configuration are null.
 */
public class Agent {

    private Boolean checkAgentAvailability;

    private String agentAvailabilityApiUrl;

    private Boolean startCometDWhenUserStartsTyping;

    public Boolean getCheckAgentAvailability() {
        return checkAgentAvailability;
    }

    public String getAgentAvailabilityApiUrl() {
        return agentAvailabilityApiUrl;
    }

    public Boolean getStartCometDWhenUserStartsTyping() {
        return startCometDWhenUserStartsTyping;
    }
}
