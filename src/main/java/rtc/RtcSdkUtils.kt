/*
 * Singleton with Java-static helpers; getSdkDir returns the directory path PluginHost reports for
 * the given context.
 */
package rtc

import android.content.Context
import com.obralix.lark.platform.component.storage.file.dirs.PluginHost

object RtcSdkUtils {

  private const val SDK_DIR_NAME = "rtc-sdk"
  private const val LOG_TAG = "RtcLogger"

  @JvmStatic
  fun ensureContext(context: Context) {
  }

  @JvmStatic
  fun getSdkDir(context: Context): String {
    return PluginHost.getDirPath(context)
  }

}
