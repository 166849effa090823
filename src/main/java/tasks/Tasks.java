/*
 * Factory that wraps an already known result in a Task.
 */
package tasks;

public final class Tasks {

    private Tasks() {
    }

    public static Task forResult(Object result) {
        return new Task(result);
    }
}
