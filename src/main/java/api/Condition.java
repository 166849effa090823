/*
 * Answers one boolean question: whether something is currently available.
 */
package api;

public interface Condition {
    boolean isAvailable();
}
