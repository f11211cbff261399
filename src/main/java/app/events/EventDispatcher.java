package app.events;

import app.bridge.ProxyListener;

import java.util.concurrent.Executor;

/**
 * Interface for dispatching and subscribing to events.
 */
public interface EventDispatcher {

    /**
     * Dispatches an event to the system.
     *
     * @param event The event to be dispatched, represented by a {@link ProxyListener}.
     */
    void dispatch(ProxyListener event);

    /**
     * Subscribes a listener, with an executor for handling the events.
     *
     * @param executor The executor to use for processing the event.
     * @param listener The listener to be notified when the event is dispatched.
     */
    void subscribe(Executor executor, EventListener listener);
}
