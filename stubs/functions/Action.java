// Stand-in for a renamed library function type (obfuscated package): an action run without an argument.
package functions;

public interface Action {
    Object invoke();
}
