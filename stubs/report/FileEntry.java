// Stand-in for an internal of Firebase (renamed by the obfuscator), which can't be had here: plain.
package report;

public class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
