package files

import webapp.WebAppContext

/** When an offline web app's files were last written. */
object FileTimes {
    /** The last change of the app's unpacked folder, in ms; 0 when the folder is missing. */
    @JvmStatic
    fun getFileTimestamp(context: WebAppContext): Long = context.rootDir.lastModified()
}
