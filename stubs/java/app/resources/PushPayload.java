/*
 * Stand-in for the Xiaomi push SDK's message as the MoEngage Mi push module reads it: the payload
 * text the message carries.
 */
package app.resources;

public class PushPayload {
    private final String payload;

    public PushPayload(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
