/*
 * Holds one untyped value; fail treats that value as a FutureBase, so any other value makes it
 * throw ClassCastException.
 */
package unnamed;

public final class ValueHolder {
    public Object value;

    // Fails the future held in value.
    public void fail(Exception e) {
        ((FutureBase) value).setException(e);
    }
}
