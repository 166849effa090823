/*
 * Turns a finished Task into a result value and may fail with IOException.
 */
package tasks;

import java.io.IOException;

public interface Continuation {
    Object resolveToken(Task task) throws IOException;
}
