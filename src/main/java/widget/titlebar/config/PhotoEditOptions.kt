/*
 * Holds five edit-feature flags, each false by default, and hands them to ParamsBase through
 * getObjects in constructor order.
 */
package widget.titlebar.config

import params.ParamsBase

class PhotoEditOptions(
    val needCrop: Boolean = false,
    val needAIBeauty: Boolean = false,
    val needDownload: Boolean = false,
    val needRotate: Boolean = false,
    val needMarkSelect: Boolean = false,
) : ParamsBase() {

    override fun getObjects(): Array<Any> {
        return arrayOf(needCrop, needAIBeauty, needDownload, needRotate, needMarkSelect)
    }
}
