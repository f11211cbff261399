// Stand-in for a library's value-transform interface (an internal under a made-up name), which can't be had here.
package arch;

public interface Transform {
    Object apply(Object value);
}
