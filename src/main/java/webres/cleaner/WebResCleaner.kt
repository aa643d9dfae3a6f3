/*
 * Clears downloaded web resources once after an app version change. The current version name is
 * compared with the saved one and then saved. Only on an upgrade is the resource root directory
 * renamed to a sibling whose name ends in the current time, so the original path is freed at once.
 * The renamed copy is then deleted on an io scheduler, off the caller's thread.
 */
package webres.cleaner

import android.content.Context
import app.util4.FileCleaner
import app.util4.VersionChecker
import app.util4.VersionInfo
import com.ss.android.lark.chameleonv2.container.webcontainer.res.resupdate.ChameleonResUpdateUtils
import com.ss.android.lark.miriza.utils.di.OfficeLogger
import com.ss.android.lark.utils.rxjava.LarkRxSchedulers
import com.ss.android.lark.vfs.VFSFile
import com.ss.android.lark.vfs.VFSFiles
import io.reactivex.Flowable
import io.reactivex.functions.Consumer

object WebResCleaner {

    private const val TAG = "CML_TAG_WebResCleaner"

    @JvmStatic
    fun cleanResource(context: Context) {
        val versionChecker = VersionChecker()
        val versionName = VersionInfo.getVersionName(context)
        val isUpgrade = versionChecker.isUpgraded(versionName)
        // The version is saved before the upgrade check, so later launches on the same version see
        // no upgrade, even if the cleanup below fails.
        versionChecker.saveVersion(versionName)
        OfficeLogger.info(
            TAG,
            "cleanResource(): versionName = $versionName,upgrade = $isUpgrade"
        )
        if (!isUpgrade) {
            return
        }
        // Any throwable from the rename step is logged rather than rethrown, so it never reaches
        // the caller.
        try {
            renameForCleanup()
        } catch (e: Throwable) {
            OfficeLogger.debugWithThrowable(TAG, "cleanResource failed ", e)
        }
    }

    // Moves the resource directory aside, then deletes it in the background.
    private fun renameForCleanup() {
        val rootDir = ChameleonResUpdateUtils.getRootDir().toFile()
        val cache = VFSFiles.selectImpl(true)
            .fileOf(rootDir.getAbsolutePath() + "_" + System.currentTimeMillis())
        // A false result is the only failure signal; the directory then stays where it is and
        // nothing is deleted.
        if (rootDir.renameTo(cache)) {
            // The single empty-string item only triggers WebAppDeleter once on the io scheduler;
            // errors go to ErrorLogger.
            Flowable.just("").observeOn(LarkRxSchedulers.io())
                .subscribe(WebAppDeleter(cache), ErrorLogger)
        } else {
            OfficeLogger.warn(TAG, "cleanResource: rename failed ")
        }
    }

    /**
     * Holds the renamed directory and deletes it by its VFS path; the emitted string is ignored.
     */
    private class WebAppDeleter(private val file: VFSFile) : Consumer<String> {
        override fun accept(t: String) {
            FileCleaner.delete(file.getVfsPath())
            OfficeLogger.info(TAG, "cleanResource, clean webapp dir success")
        }
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            OfficeLogger.debugWithThrowable(TAG, "WebResCleaner failed", t)
        }
    }
}
