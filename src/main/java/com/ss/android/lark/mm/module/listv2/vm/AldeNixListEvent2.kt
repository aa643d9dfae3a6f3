package com.ss.android.lark.mm.module.listv2.vm

/**
 * The events a minutes list's view model handles.
 */
sealed class AldeNixListEvent2 {
    /** Upload again the task of assistTaskToken, in the list fed by spaceDataSource. */
    data class RetryUploadTask(val spaceDataSource: Any?, val assistTaskToken: String) : AldeNixListEvent2()

    /** Restore the record of objectToken from the trash. */
    data class Restore(val objectToken: String) : AldeNixListEvent2()

    /** Delete the record of objectToken (for good when it is in the trash; only its notes when onlyNote). */
    data class Delete(val objectToken: String, val fromTrash: Boolean, val onlyNote: Boolean) : AldeNixListEvent2()
}
