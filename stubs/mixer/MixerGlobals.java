// Stand-in for an SDK's session timer (an internal under a made-up name), which can't be had here: the elapsed
// time of a session and the flag that marks it expired.
package mixer;

public class MixerGlobals {
    public long elapsedMs;
    public final Session session = new Session();

    public static final class Session {
        public final Owner this$0 = new Owner();
    }

    public static final class Owner {
        public boolean expired;
    }
}
