package webapp

import java.io.File

/** An offline web app as it was loaded: its id, its package version and the folder it was unpacked to. */
class WebAppContext(
    val appId: String,
    val version: String,
    val rootDir: File,
)
