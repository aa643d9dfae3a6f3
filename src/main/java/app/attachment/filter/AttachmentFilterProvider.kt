/*
 * Reads the camera-entry gate from the feature service on every call, so a change to the gate
 * shows on the next check.
 */
package app.attachment.filter

import com.ss.android.lark.syvoria.SyvoRiaModule

/** Which entries the attachment panel offers, by the feature gates. */
object AttachmentFilterProvider {
    const val CAMERA_ENTRY_KEY = "messenger.attachment.camera_entry"

    /** The camera entry of the album's input (off unless the gate turns it on). */
    @JvmStatic
    fun isCameraEntryEnabled(): Boolean = SyvoRiaModule.getSyvoRiaService().isEnable(CAMERA_ENTRY_KEY, false)
}
