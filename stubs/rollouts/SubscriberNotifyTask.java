// Stand-in for an internal of Firebase Remote Config (renamed), which can't be had here: does nothing.
package rollouts;

public class SubscriberNotifyTask implements Runnable {
    public SubscriberNotifyTask(int kind, rolloutsstate.RolloutsListener listener, rolloutsstate.RolloutsSnapshot snapshot) { }

    @Override
    public void run() { }
}
