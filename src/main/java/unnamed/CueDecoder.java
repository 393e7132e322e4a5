/*
 * A marker type that DvbCueParser implements; it declares no methods.
 */
package unnamed;

public interface CueDecoder {
}
