/*
 * Exposes a generated component under two names, and getComponent always returns what
 * generatedComponent returns.
 */
package app.either;

/** Something that holds the injection component generated for it (a Hilt-style fragment or activity). */
public interface Wrapper {
    Object generatedComponent();

    /** The same component. */
    default Object getComponent() {
        return generatedComponent();
    }
}
