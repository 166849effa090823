/*
 * Immutable result of parsing settings: the version, the cache duration in seconds and the
 * absolute expiry time in milliseconds.
 */
package config;

/**
 * Parsed settings, valid until {@link #expiresAtMillis}.
 */
public class Settings {
    public final int version;
    public final int cacheDuration;
    public final long expiresAtMillis;

    public Settings(int version, int cacheDuration, long expiresAtMillis) {
        this.version = version;
        this.cacheDuration = cacheDuration;
        this.expiresAtMillis = expiresAtMillis;
    }
}
