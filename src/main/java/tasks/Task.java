/*
 * Holds a result fixed at construction; getResult returns it and never throws, whatever exception
 * type is named.
 */
package tasks;

/**
 * The result of finished work.
 */
public class Task {
    private final Object result;

    Task(Object result) {
        this.result = result;
    }

    public <X extends Throwable> Object getResult(Class<X> exceptionType) throws X {
        return result;
    }
}
