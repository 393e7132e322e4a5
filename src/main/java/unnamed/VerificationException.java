/*
 * A checked exception for a failed verification, with a message and a cause.
 */
package unnamed;

public final class VerificationException extends Exception {
    public VerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
