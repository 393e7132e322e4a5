/*
 * A single-method callback asked to load a native library by name, returning a boolean.
 */
package unnamed;

public interface LibraryLoader {
    boolean loadNativeLibrary(String name);
}
