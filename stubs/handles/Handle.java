// Stand-in for a library internal under a made-up name (ads/analytics SDK internals), which can't be had here: plain.
package handles;

public class Handle { }
