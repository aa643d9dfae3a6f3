/*
 * Declares how corner radii are set: one value for all corners, or four values given clockwise
 * from the top-left corner.
 */
package radius

interface RadiusSetter {
    /**
     * 配置圆角大小
     */
    fun setRadius(radius: Float)

    /**
     * 分别配置四个角的圆角大小
     */
    fun setRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float)
}
