// Stand-in for a kotlin-reflect override resolution internal (renamed by the obfuscator): a one-argument function, which can't be had here.
package functions;

public interface ValueCallback {
    Object invoke(Object obj);
}
