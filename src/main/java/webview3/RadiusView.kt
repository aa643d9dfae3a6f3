/*
 * Declares setters for uniform or per-corner radii and rounded clipping.
 */
package webview3

interface RadiusView {
    fun setRadius(radius: Float)
    fun setRadius(lt: Float, rt: Float, rb: Float, lb: Float)

    fun setRoundedClip(enable: Boolean, radius: Float)
}
