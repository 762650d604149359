/*
 * Stand-in for the MoEngage SDK's event attributes: a map of the values put into it.
 */
package app.resources;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Attributes {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public Attributes put(String name, Object value) {
        values.put(name, value);
        return this;
    }
}
