// Stand-in for a media player internal (a library internal under a made-up name), which can't be had here.
package util;

public interface Consumer {
    void accept(Object value);
}
