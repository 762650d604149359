package app.resources;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON object a text holds.
 */
final class JsonConverter {
    private JsonConverter() {
    }

    static JSONObject convert(String text) throws JSONException {
        return new JSONObject(text.trim());
    }
}
