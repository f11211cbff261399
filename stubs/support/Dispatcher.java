// Stand-in for a library's dispatcher (an internal under a made-up name), which can't be had here.
package support;

public final class Dispatcher {
    public interface Handler { }
}
