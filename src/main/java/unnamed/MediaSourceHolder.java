/*
 * A mutable holder for one media source's Timeline.
 */
package unnamed;

public final class MediaSourceHolder {
    public Timeline timeline;
}
