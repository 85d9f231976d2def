package unnamed;

/** Handles the events of the type it subscribed to. */
public interface EventCallback<T> {
    void handle(Event<T> event);
}
