// Stand-in for a library's deferred value provider (an internal under a made-up name), which can't be had here.
package app.provider;

public interface PendingResult {
    Object get();
}
