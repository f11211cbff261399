// Stand-in for a Guava internal (renamed by the obfuscator), which can't be had here: plain.
package app.failure;

public interface FailureAccess {
    Throwable tryGetFailure();
}
