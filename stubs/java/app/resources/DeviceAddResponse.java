/*
 * Stand-in for the MoEngage SDK's answer to a device add, written from its caller in src/main/java
 * (MoEDispatcher2): which push tokens the server took.
 */
package app.resources;

public final class DeviceAddResponse {
    public boolean oemTokenRegistered;
    public boolean fcmTokenRegistered;
}
