package com.ss.android.lark.openplatform.common.file

import java.io.File

/** An open-platform app's file service (found through its app context): where the app keeps its data. */
interface FileService {
    /** The app's data directory; it may not exist yet. */
    fun getDataDir(): File
}
