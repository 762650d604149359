package app.resources;

import java.io.Serializable;

/**
 * The server's answer to an upgrade: the order it made and the product offer it upgraded.
 */
public class MagentaUpgradeResult implements Serializable {
    private String orderId;
    private String productOfferId;
    private String userPartyId;

    public String getOrderId() {
        return orderId;
    }

    public String getProductOfferId() {
        return productOfferId;
    }

    public String getUserPartyId() {
        return userPartyId;
    }
}
