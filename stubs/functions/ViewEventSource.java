// Stand-in for a renamed library function type (obfuscated package): a two-argument function (Compose restart lambda).
package functions;

public interface ViewEventSource {
    Object invoke(Object first, Object second);
}
