/*
 * Separates path lookup from where storage folders live; AppVfsPathResolver is one implementation.
 */
package app.repo2

import com.ss.android.lark.storage.FileLocation

/** Where a file of the user's storage lies: the path of [key] in the storage [location]. */
interface VfsPathResolver {
    fun resolvePath(location: FileLocation, key: String): String
}
