package unnamed;

// The throttle reads the time from SystemClock itself.
public final class SystemClockWrapper {
}
