/*
 * Immutable pair of two public string fields; either field may be null.
 */
package app.net2;

/** A name with its value (such as an uploaded file's path and the key the server gave it). */
public class NamePair {
    public final String name;
    public final String value;

    public NamePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
