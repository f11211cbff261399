// Stand-in for a renamed Guava future internal (its value slot and the cancelled marker), which can't be had here.
package futures;

public class BaseFuture {
    public volatile Object value;

    public static final class Cancelled { }
}
