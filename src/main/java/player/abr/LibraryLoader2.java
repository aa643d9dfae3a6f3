/*
 * Strategy for loading a native library by name, reporting success as a boolean.
 */
package player.abr;

public interface LibraryLoader2 {
    boolean loadLibrary(String libName);
}
