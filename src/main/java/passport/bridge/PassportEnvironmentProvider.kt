/*
 * Supplies environment values to LanguageProvider callers. The code returned is the build package
 * channel only for internal builds whose deploy mode is not 1, and an empty string in every other
 * case. The locale is taken from the passport language service.
 */
package passport.bridge

import com.ss.android.lark.passport.infra.service.ServiceFinder
import com.ss.android.lark.passport.infra.util.PassportUtils
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.PackageChannelManager
import languageprovider.LanguageProvider

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PassportEnvironmentProvider @Inject constructor() : LanguageProvider {
    override fun getLanguageCode(): String {
        LarkContext.getApplication().let { context ->
            val isInternalBuild = PassportUtils.isInternalBuild(context)
            val deployMode = PackageChannelManager.getDeployMode(context)
            // Non-internal builds return "" before deploy mode is checked, so only an internal
            // build can get to the channel.
            if (!isInternalBuild) {
                return ""
            }
            if (deployMode == 1) {
                return ""
            } else {
                // For example, an internal build with deploy mode 2 returns its package channel
                // string.
                return PackageChannelManager.getBuildPackageChannel(context)
            }
        }
    }

    override fun getLanguageSetting(): Locale {
        return ServiceFinder.getLanguageService().getLanguageSetting()
    }
}
