/*
 * Declares two parameterless callbacks, onSettleStart and onSettleEnd, that return nothing.
 */
package app.sidesheet;

public interface StateCallback {
	public void onSettleStart();
	public void onSettleEnd();
}
