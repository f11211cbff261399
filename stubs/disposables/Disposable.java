// Stand-in for a library's disposable handle (renamed by the obfuscator), which can't be had here.
package disposables;

public interface Disposable {
    void dispose();
}
