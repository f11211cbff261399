// Stand-in for a Timber-like logging facade (renamed by the obfuscator) inside the ads and PremiumHelper libraries, which can't be had here.
package logging;

public final class Logger {
    public static final Channel root = new Channel();

    public static class Channel {
        public void report(String message) {
        }

        public void tag(String tag) {
        }

        public void log(String message) {
        }

        public void error(Throwable throwable, String message) {
        }
    }

    public abstract static class LoggerBase {
        public abstract void log(String tag, int level, String message, Throwable throwable);
    }
}
