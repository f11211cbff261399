// Stand-in for a library callback (renamed by the obfuscator) of unknown owner: an action without an argument.
package app.callbacks;

public interface Callback {
    void invoke();
}
