package device.transfer

/** One recording file moved from a device; duration is the recording's length in seconds. */
data class FileTransferInfo(
    val fileName: String = "",
    val duration: Int = 0
)
