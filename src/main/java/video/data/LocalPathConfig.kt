/*
 * Holds a local path with an on/off flag and returns path then enabled from its ParamsBase
 * getObjects override.
 */
package video.data

import params.ParamsBase

class LocalPathConfig(
    val path: String,
    private val enabled: Boolean = true
) : ParamsBase() {
    fun isEnabled(): Boolean {
        return enabled
    }

    override fun getObjects(): Array<Any> {
        return arrayOf(path, enabled)
    }
}
