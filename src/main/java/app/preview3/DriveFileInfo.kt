package app.preview3

/** A drive file as its preview knows it. */
open class DriveFileInfo
