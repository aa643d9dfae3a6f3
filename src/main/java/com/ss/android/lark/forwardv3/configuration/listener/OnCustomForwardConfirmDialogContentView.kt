/*
 * Only nests a callback type; because it is a fun interface, StickImageCallback can be passed as a
 * Kotlin lambda.
 */
package com.ss.android.lark.forwardv3.configuration.listener

import android.graphics.Bitmap

/** A forward confirm dialog's custom content. */
interface OnCustomForwardConfirmDialogContentView {
    /** Told when the content's preview image is drawn (null when it could not be). */
    fun interface StickImageCallback {
        fun onImageReady(bitmap: Bitmap?)
    }
}
