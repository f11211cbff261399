// Stand-in for Media3's Matroska EbmlProcessor under an obfuscated name (Media3 is not in the build): the listener type only.
package app.media.ebml;

public final class ElementRegistry {
    public interface ElementListener {
    }
}
