package messaging;

/**
 * Binds to the messaging service.
 */
public class ServiceBinder {
    public static int mode;
}
