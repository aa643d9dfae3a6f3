package passport.account

import com.norriren.framework.utils.ApplicationHolder
import com.ss.android.lark.passport.signinsdk_api.account.Tenant
import com.ss.android.lark.passport.signinsdk_api.account.User
import languageprovider.LanguageProvider
import services.ServiceLocator
import java.util.Locale

/**
 * User 对象的展示名提取。
 */
object UserNames {

    /** User 当前显示名（按 application 当前 Locale 取多语言 name，缺失返回 ""）。 */
    @JvmStatic
    fun User?.getUserDisplayName(): String = this?.localizedDisplayName(getAppLocale()) ?: ""

    /** Tenant 当前显示名（按 application 当前 Locale 取多语言 name，缺失返回 ""）。 */
    @JvmStatic
    fun Tenant?.getTenantDisplayName(): String = this?.localizedName(getAppLocale()) ?: ""

    /** 当前 application Locale（语言包），用于 user libs 多语言取值。 */
    @JvmStatic
    private fun getAppLocale(): Locale {
        // Reads the language setting on every call, so names follow an in-app language change
        // without restarting.
        return ServiceLocator.getService(ApplicationHolder.getApplication(), LanguageProvider::class.java).getLanguageSetting()
    }
}
