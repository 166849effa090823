package metrics;

/**
 * Reports how long a transport call took.
 */
public class LatencyTracker {
    public final Reporter reporter;

    public LatencyTracker(Reporter reporter) {
        this.reporter = reporter;
    }

    /**
     * Receives the elapsed milliseconds, supplied by the caller.
     */
    public interface Reporter {
        void record(int state, long elapsedMillis);

        /**
         * Same as record, plus the call's request, response, error and input.
         */
        void recordWithDetails(int state, long elapsedMillis, Object request, Object response, Throwable error, String input);
    }
}
