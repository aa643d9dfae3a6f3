/*
 * Retry count, hash check and cache flags stay private; getObjects exposes them in declaration
 * order.
 */
package upload.model

import params.ParamsBase

class UploadOptions(
    private val retryCount: Int = 1,
    private val checkHash: Boolean = true,
    private val allowCache: Boolean = true
) : ParamsBase() {
    override fun getObjects(): Array<Any?> =
        arrayOf(retryCount, checkHash, allowCache)
}
