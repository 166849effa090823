/*
 * Callback that receives a finished Task through its one method, cancel2.
 */
package tasks;

public interface CompleteListener {
    void cancel2(Task task);
}
