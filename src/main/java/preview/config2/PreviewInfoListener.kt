/*
 * Callback receiving an info string and an extra string whenever information updates.
 */
package preview.config2

public interface PreviewInfoListener {

    public fun onInfoUpdated(info: String, extra: String)

}
