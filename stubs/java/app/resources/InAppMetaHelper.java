/*
 * Stand-in for the MoEngage SDK's in-app meta helper, written from its caller in src/main/java
 * (FetchInAppMetaTask), which only creates one.
 */
package app.resources;

public final class InAppMetaHelper {
}
