/*
 * Receives an analytics event name together with its parameters as a Bundle.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsListener {
    void logAnalyticsEvent(String name, Bundle params);
}
