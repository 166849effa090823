/*
 * Records the time elapsed since a start in milliseconds, with or without an input string.
 */
package work;

public interface WorkListener {
    void logElapsed(int oldState, long startMillis, String input);

    void recordLatency(int oldState, long startMillis);
}
