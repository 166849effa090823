package listeners;

/**
 * Hands events to the listeners of a {@link ListenerHost}.
 */
public interface ListenerDispatcher {

    /**
     * Events are applied one listener at a time through dispatchTo.
     */
    interface Event {
        void dispatchTo(ListenerHost.Listener listener);
    }
}
