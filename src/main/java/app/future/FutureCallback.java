/*
 * Receives a finished computation's outcome, either its failure or its value.
 */
package app.future;

public interface FutureCallback<V> {
    void onFailure(Throwable throwable);

    void onSuccess(V v);
}
