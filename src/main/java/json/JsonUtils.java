/*
 * Puts a value into a JSONObject; a JSONException is not thrown but logged as an error that names
 * the key.
 */
package json;

import logging.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            AdLog.error("JSONException during JSONObject.put for name [" + key + "]", e);
        }
    }
}
