/*
 * Empty abstract base; any concrete subclass must implement both StateCallback methods.
 */
package app.sidesheet;

public abstract class AbstractStateCallback implements StateCallback{
}
