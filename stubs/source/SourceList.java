// Stand-in for a media player internal (a library internal under a made-up name), which can't be had here.
package source;

public class SourceList {
    public static class Holder {
        public Resource resource;
    }

    public static class Resource {
        public void release() { }
    }
}
