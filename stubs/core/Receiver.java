// Stand-in for a media player internal (a library internal under a made-up name), which can't be had here.
package core;

public interface Receiver {
    void accept(Object value);
}
