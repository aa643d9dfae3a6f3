/*
 * For each matched profile that carries externalInfo, deletes the file named by the filePath field
 * of its JSON.
 */
package safemode.action

import android.content.Context
import app.safemode.monitor.JavaExceptionInfo
import com.alibaba.fastjson.JSON
import com.ss.android.lark.log.Log
import safemode.ActionStatusReporter
import java.io.File

class RuntimeDeleteSpecificFileAction : BaseRuntimeAction() {
    override fun name(): String = "RuntimeDeleteSpecificFileAction"
    override fun execute(
        runtimeExceptionInfo: JavaExceptionInfo,
        context: Context
    ): Boolean {

        return try {
            Log.i(safeModeKey, "runtime delete specific file action")

            ActionStatusReporter.reportActionStatus(name(), "JAVA")

            // Profiles without externalInfo are skipped. An exception on any profile stops the
            // loop, leaves the rest untouched and makes execute return false. The result of delete
            // is not checked.
            for (profile in crashProfiles) {
                profile.externalInfo?.let {
                    val json = JSON.parseObject(it)
                    val filePath = json.getString("filePath")
                    File(filePath).delete()
                }
            }
            true
        } catch (e: Throwable) {
            Log.e(safeModeKey, e)
            false
        }
    }
}
