/*
 * Builds Settings from JSON. The duration comes from cacheDuration, which subclasses may override,
 * and expiry is the context's current time plus that many seconds.
 */
package common;

import config.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses settings of a known version, which must give cache_duration in seconds.
 */
public class VersionedParser {
    private final int version;

    public VersionedParser(int version) {
        this.version = version;
    }

    public Settings parse(SettingsContext context, JSONObject json) throws JSONException {
        int cacheDuration = cacheDuration(json);
        // The 1000L keeps the sum in long arithmetic, so large durations cannot overflow int: 60 s
        // at time 1000 gives 61000.
        return new Settings(version, cacheDuration, context.currentTimeMillis() + cacheDuration * 1000L);
    }

    protected int cacheDuration(JSONObject json) throws JSONException {
        return json.getInt("cache_duration");
    }
}
