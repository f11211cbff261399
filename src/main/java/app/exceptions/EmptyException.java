/*
 * Checked exception with no constructor arguments, so it carries no message or cause.
 */
package app.exceptions;

public final class EmptyException extends Exception {
}
