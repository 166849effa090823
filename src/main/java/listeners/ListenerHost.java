package listeners;

/**
 * Holds listeners that are told of each {@link Update}.
 */
public interface ListenerHost {

    interface Listener {
        /**
         * Called for each layout change; Update itself holds no fields.
         */
        void onUpdate(Update update);
    }
}
