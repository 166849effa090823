/*
 * Callback that takes an old state number and a new boolean state.
 */
package common;

public interface AdHandler {
    void toggleState(int oldState, boolean newState);
}
