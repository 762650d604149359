/*
 * Stand-in for the MoEngage SDK's condition evaluator (its filter library), written from its caller in src/main/java
 * (ActionManager). The library is not here, so no condition holds.
 */
package app.resources;

import org.json.JSONObject;

public final class FilterEvaluator {
    public FilterEvaluator(JSONObject condition, JSONObject attributes) {
    }

    public boolean evaluate() {
        return false;
    }
}
