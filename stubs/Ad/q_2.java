// Stand-in for a kotlinx.coroutines helper (obfuscated name): a cancellation exception with a cause.
package Ad;

import java.util.concurrent.CancellationException;

public final class q_2 {
    public static CancellationException a(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
