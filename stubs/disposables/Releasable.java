// Stand-in for RxJava's Disposable under an obfuscated name (RxJava is not in the build).
package disposables;

public interface Releasable {
    void dispose();
}
