/*
 * Mutable state for one cue: a palette, plane width and height, and whether a plane is present.
 */
package unnamed;

public final class VobsubCueState {
    public int[] palette;
    public int planeWidth;
    public int planeHeight;
    public boolean hasPlane;
}
