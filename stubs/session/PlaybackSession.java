// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package session;

public class PlaybackSession {
    public final java.util.concurrent.Semaphore lock = new java.util.concurrent.Semaphore(1);
    public output.Sink sink;
    public Source source;

    public interface Source {
        Object current();
    }
}
