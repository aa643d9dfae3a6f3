/*
 * Single-method callback that receives the new scale as a float.
 */
package preview.config2

public interface ScaleCallback {

    public fun onScaleChanged(scale: Float)

}
