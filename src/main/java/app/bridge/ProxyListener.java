/*
 * Event listener that ignores the event's contents. When the owning FirebaseMessaging.a_2's a()
 * returns true, it calls f() on that object's enclosing FirebaseMessaging.
 */
package app.bridge;

import com.google.firebase.messaging.FirebaseMessaging;

import app.events.Event;
import app.events.EventListener;

public final class ProxyListener implements EventListener {
    public final FirebaseMessaging.a_2 owner;

    public ProxyListener(FirebaseMessaging.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Event event) {
        FirebaseMessaging.a_2 state = this.owner;
        if (state.a()) {
            state.this$0.f();
        }
    }
}
