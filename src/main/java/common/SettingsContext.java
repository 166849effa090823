package common;

/**
 * Gives the settings parsers the current time, supplied by the caller.
 */
public interface SettingsContext {
    /**
     * Milliseconds; parsers add the cache duration to this to get the expiry.
     */
    long currentTimeMillis();
}
