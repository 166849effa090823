package time;

/**
 * The clock a transport scheduler runs on, supplied by the caller.
 */
public interface Clock {
}
