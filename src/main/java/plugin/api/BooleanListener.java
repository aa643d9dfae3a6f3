/*
 * Callback that receives a single boolean value when it changes.
 */
package plugin.api;

public interface BooleanListener {
    void onChanged(boolean volume);
}
