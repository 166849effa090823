package parsing;

import common.VersionedParser;

import org.json.JSONObject;

/**
 * Parses settings of any other version, caching them for an hour unless cache_duration says
 * otherwise.
 */
public class FallbackParser extends VersionedParser {

    public FallbackParser(int version) {
        super(version);
    }

    @Override
    protected int cacheDuration(JSONObject json) {
        // A missing or non-integer cache_duration gives 3600 s, one hour; this never throws.
        return json.optInt("cache_duration", 3600);
    }
}
