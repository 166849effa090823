package work;

/**
 * A unit of work that a wrapper only carries.
 */
public class PendingWork {
}
