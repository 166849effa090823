package codecs;

/**
 * Ranks the device's codecs for a format.
 */
public class CodecSelector {

    public interface Scorer {
        /**
         * Scores one candidate codec for ranking; the argument is untyped.
         */
        int evaluateFormat(Object candidate);
    }

    /**
     * Thrown when a codec cannot be queried.
     */
    public static class QueryException extends Exception {
    }
}
