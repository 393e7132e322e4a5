package unnamed;

/** Marks text that is deleted only as a whole (deleteSpansAtCursor). */
public final class AtomicSpan {
}
