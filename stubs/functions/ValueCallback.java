// Stand-in for a renamed library function type (obfuscated package): a one-argument function, which can't be had here.
package functions;

public interface ValueCallback {
    Object invoke(Object obj);
}
