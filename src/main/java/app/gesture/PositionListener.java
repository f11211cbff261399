package app.gesture;

/**
 * Listener interface for receiving notifications when an offset changes.
 */
public interface PositionListener {
    /**
     * Called when the offset changes.
     *
     * @param offset The new offset value.
     */
    void onOffsetChanged(int offset);
}
