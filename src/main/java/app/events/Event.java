package app.events;

/**
 * Represents an event within the application.
 * <p>
 * This class holds no data; its string form reports a null type and a null payload.
 * </p>
 */
public final class Event<T> {
    /**
     * Provides a string representation of the event.
     *
     * @return A string representation of the event.
     */
    @Override
    public String toString() {
        // Both parts print the literal null, so every instance yields the same string.
        return "Event{" +
                "type: " + null +
                ", payload: " + null +
                '}';
    }
}
