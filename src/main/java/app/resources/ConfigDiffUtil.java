package app.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Applies a CMS configuration diff to a stored configuration.
 */
public final class ConfigDiffUtil {

    private ConfigDiffUtil() {
    }

    /**
     * Merges the diff into the configuration, both JSON objects: objects are merged key by key, a
     * null value removes the key, and any other value (arrays too) replaces the stored one. For
     * example {"a":{"b":1,"c":2}} with {"a":{"c":3,"b":null}} gives {"a":{"c":3}}.
     *
     * @return the merged configuration, or null when either text is missing or not a JSON object
     */
    public static String applyDiff(String configJson, String diffJson) {
        if (configJson == null || diffJson == null) {
            return null;
        }
        try {
            JsonElement config = JsonParser.parseString(configJson);
            JsonElement diff = JsonParser.parseString(diffJson);
            if (!config.isJsonObject() || !diff.isJsonObject()) {
                return null;
            }
            JsonObject merged = config.getAsJsonObject().deepCopy();
            merge(merged, diff.getAsJsonObject());
            return merged.toString();
        } catch (JsonParseException e) {
            AppLogger.logError(e);
            return null;
        }
    }

    private static void merge(JsonObject target, JsonObject diff) {
        for (Map.Entry<String, JsonElement> entry : diff.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                target.remove(key);
            } else if (value.isJsonObject() && target.has(key) && target.get(key).isJsonObject()) {
                merge(target.getAsJsonObject(key), value.getAsJsonObject());
            } else {
                target.add(key, value.deepCopy());
            }
        }
    }
}
