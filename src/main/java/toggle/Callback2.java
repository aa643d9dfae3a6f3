/*
 * Receives an enabled state, and change notices paired with a token.
 */
package toggle;

public interface Callback2 {
    void setEnabled(boolean enabled);

    void notifyChanged(boolean enabled, Object token);
}
