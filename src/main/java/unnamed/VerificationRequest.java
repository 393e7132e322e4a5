package unnamed;

// Completes with the outcome of one origin verification.
public final class VerificationRequest extends FutureBase {
}
