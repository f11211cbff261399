// Stand-in for a renamed library list entry (obfuscated package), which can't be had here.
package entries;

public interface ListEntry {
    Object getValue();
}
