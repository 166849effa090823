package listeners;

/**
 * A layout change handed to {@link ListenerHost.Listener#onUpdate}.
 */
public class Update {
}
