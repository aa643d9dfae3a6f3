/*
 * Resolves storage paths for the LARK space type. getUpdatePath asks the given FileStorage for the
 * "/update/" directory under the core storage namespace at the default location. If that lookup
 * throws anything, it returns a path built from getSpaceRoot for the application context, so
 * callers get a path instead of an exception.
 */
package storage.update.path

import android.content.Context
import com.norriren.framework.utils.ApplicationHolder
import com.ss.android.lark.core.storage.CoreStorage
import com.ss.android.lark.storage.FileLocation
import com.ss.android.lark.storage.StorageName
import com.ss.android.lark.storage.file.FileStorage
import com.ss.android.lark.utils.FileIconUtils
import com.ss.android.lark.vfs.VFSFiles
import com.ss.android.lark.vfs.VFSPath
import com.obralix.lark.platform.component.storage.file.dirs.UniPathProvider

class UpdatePathProvider : UniPathProvider {

    override fun getSpaceRoot(context: Context): String {
        return FileIconUtils.getRootDirPath(context)
    }

    override fun getSpaceType(): UniPathProvider.SpaceType {
        return UniPathProvider.SpaceType.LARK
    }

    override fun getUpdatePath(fs: FileStorage): VFSPath {
        return try {
            fs.getVFSPath(
                FileLocation.DEFAULT,
                StorageName(CoreStorage.storageNamespace, "/update/")
            )
        } catch (e: Throwable) {
            // fall back to the space root of the application
            VFSFiles.selectImpl(false).toPath(getSpaceRoot(
                ApplicationHolder.getApplication()))
        }
    }
}
