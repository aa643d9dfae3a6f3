/*
 * Carries a download's scene and preload flag, which getObjects returns in that order.
 */
package splash.download

import params.ParamsBase

class SplashDownloadParams(val scene: Int, val preload: Boolean) : ParamsBase() {

    // scene 0 is the default scene
    val isDefaultScene: Boolean
        get() = scene == 0

    override fun getObjects(): Array<Any> {
        return arrayOf(scene, preload)
    }

    companion object

}
