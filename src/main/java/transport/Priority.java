package transport;

/**
 * The priority of a transport event.
 */
public enum Priority {
    /**
     * Scheduler configs hold one entry per constant, so a new constant needs its own entry.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
