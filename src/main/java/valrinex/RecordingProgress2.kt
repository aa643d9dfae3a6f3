/*
 * Holds upload progress as byte counts and a percent, all given by the caller rather than computed
 * here. getObjects returns them as uploaded, total, percent.
 */
package valrinex

import base.ParamsBase

class RecordingProgress2(private val uploadedBytes: Long, private val totalBytes: Long, private val percent: Int) : ParamsBase() {

    public fun getTotalBytes() = totalBytes

    public fun getUploadedBytes() = uploadedBytes

    public fun getPercent() = percent

    override fun getObjects(): Array<Any?> = arrayOf(uploadedBytes, totalBytes, percent)
}
