/*
 * Applies a transition effect to the adapter's view and reports a boolean.
 */
package app.transition;

import target.ViewAdapter;

public interface Transition<R> {

    boolean transition(Object currentResource, ViewAdapter viewAdapter);

}
