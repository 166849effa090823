package dispatch;

/**
 * Hands DRM events to the owner of a DRM session.
 */
public interface EventDispatcher {

    interface Event {
        /**
         * The owner is passed as Object, so the event must know its type.
         */
        void applyDrm(Object drmSessionOwner);
    }
}
