/*
 * Stand-in for the MoEngage SDK's internal class InAppConfig (SdkConfig.inAppConfig), written from
 * its callers in src/main/java (SdkConfig, InAppEvaluator): a plain holder of the screens on which
 * no in-app is shown, at the SDK's default configuration: none. (The public
 * com.moengage.core.config.InAppConfig stand-in holds opt-out activities, not these names.)
 */
package app.resources;

import java.util.HashSet;
import java.util.Set;

public class InAppConfig {
    public Set<String> blockedScreens = new HashSet<>();
}
