/*
 * Enums for where the PIN is sent and which flow it belongs to.
 */
package app.resources;

public final class PinOptions {

    public enum DeliveryChannel {
        SMS,
        EMAIL
    }

    public enum PinFlowType {
        LOGIN,
        AUTO_LOGIN,
        REGISTRATION
    }

}
