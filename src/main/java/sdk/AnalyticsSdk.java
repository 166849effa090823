package sdk;

import android.os.Bundle;

/**
 * The analytics SDK that logs events, supplied by the caller.
 */
public interface AnalyticsSdk {
    /**
     * origin is passed first, ahead of the event name and params.
     */
    void logEvent(String origin, String name, Bundle params);
}
