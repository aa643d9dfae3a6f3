/*
 * Declares a contract for reading a path's contents as bytes or text.
 */
package resource.loader2;

public interface ResourceLoader {
    byte[] readBytes(String path);

    String readString(String path);
}
