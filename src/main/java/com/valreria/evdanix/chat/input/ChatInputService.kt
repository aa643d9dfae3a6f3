/*
 * A process-wide holder; the field is volatile, so a write on one thread is seen by readers on
 * other threads.
 */
package com.valreria.evdanix.chat.input

/** The chat input's shared state: what of multimodal input the server has switched off for now. */
object ChatInputService {
    /** Which multimodal inputs are downgraded (1 means switched off); null while none is. */
    @Volatile
    var multimodalDowngradeData: MultimodalDowngradeData? = null

    class MultimodalDowngradeData(val fileDowngrade: Int)
}
