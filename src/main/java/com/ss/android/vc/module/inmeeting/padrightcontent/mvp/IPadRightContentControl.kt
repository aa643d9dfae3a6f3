/*
 * Lets other parts of the meeting ask whether the pad layout's right-hand pane is shown.
 */
package com.ss.android.vc.module.inmeeting.padrightcontent.mvp

/** The right-hand content pane of the meeting's pad layout. */
interface IPadRightContentControl {
    fun isShow(): Boolean
}
