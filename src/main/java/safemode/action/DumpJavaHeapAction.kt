/*
 * Writes a Java heap dump for the first matched profile, at most once per profile. execute reports
 * the action, calls dumpJavaHeap for crashProfiles[0] and then clears the list. dumpJavaHeap
 * builds a file name from the profile's hashCode and a timestamp, and it skips the dump when the
 * heap_dump directory already holds a file with that hash prefix.
 */
package safemode.action

import android.content.Context
import app.safemode.monitor.JavaExceptionInfo
import com.bytedance.tailor.Tailor
import com.norriren.component.safemode.v1.config.CrashProfile
import com.norriren.framework.utils.DateUtils2
import com.norriren.framework.utils.FileUtils
import com.ss.android.lark.mivatro.storage.DiskStorageDirs
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.LarkContext
import safemode.ActionStatusReporter
import java.io.File
import java.util.Date

class DumpJavaHeapAction : BaseRuntimeAction() {
    override fun name(): String = "DumpJavaHeapAction"

    /**
     * Returns false when the directory cannot be listed (listFiles gives null) or is empty.
     */
    private fun hasExistingDump(profile: CrashProfile, dumpPath: String): Boolean {
        val targetPrefix = profile.hashCode().toString()
        File(dumpPath).listFiles()?.let { files ->
            if (files.isNotEmpty()) {
                for (file in files) {
                    if (file.name.startsWith(targetPrefix)) {
                        // a heap dump for this profile already exists
                        return true
                    }
                }
                return false
            } else {
                return false
            }
        } ?: return false
    }

    private fun dumpJavaHeap(profile: CrashProfile) {
        try {
            // Errors anywhere below, including those from Tailor, are logged by message only and
            // never reach execute.
            val dumpPath = DiskStorageDirs.getStoragePath(LarkContext.getApplication()) + "heap_dump/"
            FileUtils.ensureDirExists(dumpPath)
            if (hasExistingDump(profile, dumpPath)) {
                Log.i(safeModeKey, "$profile has existed hprof ")
                return
            }
            // Example: a profile whose hashCode is 1234 gives 1234_<yyyyMMdd-HHmmss>.hprof, and
            // hasExistingDump later looks for that 1234 prefix.
            val fileName = "${profile.hashCode()}_${
                DateUtils2.formatDate(
                    Date(),
                    "yyyyMMdd-HHmmss"
                )
            }.hprof"
            val dumpFileName = dumpPath + fileName
            Log.i(safeModeKey, "start dump java heap")
            Tailor.dumpHprofData(dumpFileName, true)
            Log.e(safeModeKey, Exception("""
                dump java heap success
                $profile
                """.trimIndent()), true)
        } catch (es: Throwable) {
            Log.e(safeModeKey, es.message)
        }
    }

    override fun execute(runtimeExceptionInfo: JavaExceptionInfo, context: Context): Boolean {
        return try {
            ActionStatusReporter.reportActionStatus(name(), "JAVA")
            // With no matched profile this indexing throws, and the catch turns that into false.
            val profile = crashProfiles[0]
            dumpJavaHeap(profile)
            // Clearing the list means a later handleCrashProfiles call starts from new matches
            // only.
            crashProfiles.clear()
            true
        } catch (es: Throwable) {
            Log.e(safeModeKey, es.message)
            false
        }
    }
}
