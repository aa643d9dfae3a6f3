/*
 * Builds the app's user-agent string from the injected AppEnvironment's brand, version and country
 * code, plus the host application's version.
 */
package webview.util

import com.bytedance.ee.bear.contract.AppEnvironment
import com.ss.android.lark.utils.LarkContext
import org.koin.java.KoinJavaComponent
import app.util4.HostVersionUtils

fun buildUserAgent(): String {
    val appEnvironment: AppEnvironment = KoinJavaComponent.get(AppEnvironment::class.java)
    // When the host version lookup returns null, the literal unknown is used.
    return "${appEnvironment.getBrand()} Acme Writer/${appEnvironment.getVersionName()}" +
            " Type/Default ${appEnvironment.getCountryCode()} HostVersion/" +
            "${HostVersionUtils.getHostVersion(LarkContext.getApplication())?:"unknown"}"
}
