// Stand-in for a dependency-injection internal (a library internal under a made-up name), which can't be had here.
// Its implementers name different factory methods, so each is a default one.
package components;

public interface InstanceFactory {
    default Object provideValue(DependencyContainer container) {
        return null;
    }

    default Object create(InstanceContainer container) {
        return null;
    }
}
