/*
 * Running it has no effect; posting it only queues an empty message.
 */
package ui;

/**
 * Posted to the library's tab strip once its tabs are set up; it has no work of its own.
 */
public final class TabLayoutRunnable implements Runnable {
    @Override
    public void run() {
    }
}
