// Stand-in for an obfuscated RxJava internal (error helper) whose static state the main-thread scheduler reads.
package errors;

public final class ErrorHelper {
    public static int state;
}
