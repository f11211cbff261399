// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package app.concurrent;

public final class SerialExecution {
    public static class Queue {
        public void runNext() { }
    }
}
