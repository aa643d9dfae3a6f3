/*
 * Builds a fresh map on each call, reading the package's version name and the default locale at
 * that moment, so a locale change shows in the next call; device_platform is fixed.
 */
package webview3

import android.content.Context
import com.bytedance.android.annie.service.network.CommonParamsService
import java.util.Locale

/** The parameters every trusted hybrid page's URL gets: the app's version, the language and the platform. */
class AppCommonParamsService(private val context: Context) : CommonParamsService {
    override fun getCommonParams(): Map<String, String?> = mapOf(
        "app_version" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
        "language" to Locale.getDefault().toLanguageTag(),
        "device_platform" to "android",
    )
}
