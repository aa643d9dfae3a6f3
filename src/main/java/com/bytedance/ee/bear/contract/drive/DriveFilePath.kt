/*
 * Wraps a drive path string; createEmpty gives the empty path, for which isEmpty returns true.
 */
package com.bytedance.ee.bear.contract.drive

/** A file's path in the drive; empty when none was given. */
data class DriveFilePath(val path: String) {
  fun isEmpty(): Boolean = path.isEmpty()

  companion object {
    @JvmStatic
    fun createEmpty(): DriveFilePath = DriveFilePath("")
  }
}
