package messaging;

/**
 * A connection bound to the messaging service.
 */
public class BoundConnection {

    /**
     * A request sent over the connection, which reads {@link #finished}.
     */
    public static class Request {
        /**
         * finish() only sets this flag; it sends and closes nothing.
         */
        public boolean finished;

        public void finish() {
            finished = true;
        }
    }
}
