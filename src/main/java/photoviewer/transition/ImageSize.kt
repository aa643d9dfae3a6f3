/*
 * Carries an image's width, height and depth, and returns all three from getObjects for
 * ParamsBase.
 */
package photoviewer.transition

import params.ParamsBase

class ImageSize(
    val width: Int,
    val height: Int,
    val depth: Int
) : ParamsBase() {

    override fun getObjects(): Array<out Any> {
        return arrayOf(width, height, depth)
    }
}
