/*
 * Stand-in for the MoEngage SDK's reason of a data clean-up, written from its caller in
 * src/main/java (MoEDispatcher2).
 */
package app.resources;

public enum ClearReason {
    OTHER
}
