package codecs;

import java.util.regex.Pattern;

/**
 * Ranks the device's codecs for a format.
 */
public class CodecSelector {

    /**
     * Matches a codec profile or level such as {@code "L93"}, capturing its number.
     */
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface Scorer {
        int evaluateFormat(Object candidate);
    }

    /**
     * Thrown when a codec cannot be queried.
     */
    public static class QueryException extends Exception {
    }
}
