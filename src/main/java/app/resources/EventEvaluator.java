package app.resources;

import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class EventEvaluator {

    /**
     * Evaluates an event name against all the preconfigured unique event regex. If event name matches it will return
     * false.
     *
     * @param eventName The name of the event to be checked.
     * @return True if event name doesn't matches any regex.
     */
    public static boolean isValidUniqueId2(Set<String> uniqueRegexes, String eventName) {
        // A null set means no restrictions, so every name counts as valid.
        if (uniqueRegexes == null) {
            return true;
        }

        try {
            for (String uniqueRegex : uniqueRegexes) {
                // Pattern.matches needs the whole name to match, not just a substring.
                if (Pattern.matches(uniqueRegex, eventName)) {
                    return false;
                }
            }
        } catch (Exception e) {
            Logger2.logException("Core_MoECoreEvaluator isValidUniqueId() : Exception: ", e);
        }

        return true;
    }

    /**
     * Checks whether an event is flagged as non-interactive through its "N_I_E" value.
     *
     * @param eventName JSON of the event
     * @return True unless the event is flagged as non-interactive.
     */
    public static boolean isInteractiveEvent2(String eventName) {
        try {
            JSONObject globalJson = new JSONObject(eventName);
            if (!globalJson.has("N_I_E")) {
                return true;
            }

            // Any nonzero value marks the event non-interactive; unparsable JSON or a non-integer
            // value falls back to interactive.
            int isNonInteractiveEvent = globalJson.getInt("N_I_E");
            return isNonInteractiveEvent == 0;
        } catch (Exception e) {
            Logger2.logException("Core_MoECoreEvaluator isInteractiveEvent() : Exception: ", e);
        }

        return true;
    }
}
