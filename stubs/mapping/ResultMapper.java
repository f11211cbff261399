// Stand-in for a library internal under a made-up name (ads/analytics SDK internals), which can't be had here: plain.
package mapping;

public interface ResultMapper {
    Object apply(Object value);
}
