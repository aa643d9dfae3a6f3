/*
 * Formats sync file names from a device name and local time, adding an index suffix only when the
 * index is positive.
 */
package vc.hardware.filesync

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun buildFileName(deviceName: String, index: Int, timestamp: Long): String {
    val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    val date = dateFormat.format(Date(timestamp))
    val fileName = if (index > 0) {
        "$deviceName-$date" + "_$index"
    } else {
        "$deviceName-$date"
    }
    // Also rewrites underscores inside deviceName; for example, Pen with index 2 gives Pen-03-05
    // 14:30-2.
    return fileName.replace("_", "-")
}
