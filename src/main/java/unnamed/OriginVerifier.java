/*
 * Completes a verification request by failing it with the given exception.
 */
package unnamed;

public final class OriginVerifier {
    public void fail(VerificationRequest request, VerificationException e) {
        request.setException(e);
    }
}
