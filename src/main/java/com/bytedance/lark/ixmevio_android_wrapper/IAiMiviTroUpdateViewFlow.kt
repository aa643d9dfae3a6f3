package com.bytedance.lark.ixmevio_android_wrapper

/** The flow that edits a knowledge space's details. */
interface IAiMiviTroUpdateViewFlow {
    /** Makes the update flow for the detail page. */
    interface ViewFlowFactory
}
