package app.events;

/**
 * Interface for receiving events in the event system.
 * <p>
 * Implementing this interface allows an object to handle events of type {@link Event}
 * with an arbitrary payload type {@code T}.
 * </p>
 *
 * @param <T> The type of the payload carried by the event.
 */
public interface EventListener<T> {
    /**
     * Called when an event is received.
     *
     * @param event The event that was received.
     */
    void onEvent(Event<T> event);
}
