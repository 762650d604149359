/*
 * Stand-in for the MoEngage SDK's constants, written from their callers in src/main/java
 * (FcmController, RegisterTokenWork): the tag of a push token that the SDK registered itself, as
 * PushTokenRegistrar records who registered a token.
 */
package app.resources;

public final class MoEConstants {
    public static final String ATTRIBUTE_TOKEN_REGISTERED_MOE = "MoE";

    private MoEConstants() {
    }
}
