/*
 * Answers a JS bridge call registered under the passport module's current-user-info API name with
 * the signed-in user's profile, and separately exposes device and user ids through the companion.
 * getApiHandlers returns a list holding one handler; when it is called without parameters it
 * resolves the UserComponent from the application context and reads the passport user. It then
 * builds a TenantInfo and a UserInfo, each with an en-US, zh-CN and ja-JP name map, and answers
 * the callback once, with either success or an error.
 */
package passport.lkapi

import app.di.resolveApplication
import app.usercomponent.UserComponent
import chameleonbase.ChameleonBaseListener
import com.ss.android.lark.chameleon.JsbHandler
import com.ss.android.lark.chameleon.JsbResponseCallback
import com.ss.android.lark.chameleon.LKAPIError
import com.ss.android.lark.chameleon.LKAPIModules
import com.ss.android.lark.chameleonv2.lkapi.passport.IPassport
import com.ss.android.lark.miriza.utils.di.AccountInfoUtils
import com.ss.android.lark.miriza.utils.di.OfficeLogger
import com.ss.android.lark.utils.LarkContext

class PassportUserInfoProvider : ChameleonBaseListener() {

    override fun getApiHandlers(): MutableList<JsbHandler<*>> {
        return arrayListOf<JsbHandler<*>>(CurrentUserInfoApi())
    }

    //region API
    /**
     * 返回当前用户信息
     */
    private inner class CurrentUserInfoApi :
        JsbHandler<Unit>() {

        override fun getApiName(): String = LKAPIModules.Passport.GetCurrentUserInfo.value

        override fun handleNoParams(callback: JsbResponseCallback) {
            val applicationContext = LarkContext.getApplication()
            val userComponent = applicationContext?.let {
                resolveApplication(
                    it,
                    UserComponent::class.java
                )
            }
            // If the application is null, the component cannot be resolved, or the passport
            // service or its user is null, the caller gets error code -1 and the method returns
            // before building any info.
            val user = userComponent?.getPassportService()?.user ?: run {
                callback.onError(
                    LKAPIError(-1, "userComponent is null")
                )
                return
            }
            // Missing tenant names become empty strings, while the user map below copies its
            // values as they are, which the nullable value type allows.
            val tenantI18N: MutableMap<String, String?> = HashMap()
            tenantI18N["en-US"] = user.tenant?.i18Name?.enUs ?: ""
            tenantI18N["zh-CN"] = user.tenant?.i18Name?.zhCn ?: ""
            tenantI18N["ja-JP"] = user.tenant?.i18Name?.jaJp ?: ""
            val tenantInfo = IPassport.TenantInfo(
                tenantI18N,
                user.tenantId,
                user.tenant?.name ?: "",
                user.tenantBrand,
                user.tenant?.tenantGeo ?: "",
                user.tenant?.iconUrl ?: ""
            )
            val userI18N: MutableMap<String, String?> = HashMap()
            userI18N["en-US"] = user.i18Name.enUs
            userI18N["zh-CN"] = user.i18Name.zhCn
            userI18N["ja-JP"] = user.i18Name.jaJp
            val userInfo = IPassport.UserInfo(
                user.avatarKey,
                user.avatarUrl,
                user.userGeo,
                userI18N,
                user.userId,
                user.name,
                tenantInfo,
                user.userUnit
            )
            // Only the user's unit is logged, not the rest of the profile.
            OfficeLogger.debug("LK_API_TAG_Passport", "get unit=" + user.userUnit)
            callback.onSuccess(
                IPassport.CurrentUserInfo(userInfo)
            )
        }
    }

    //endregion
    companion object PassportInfoFactory {

        /**
         * The getter builds a new Property on every read, so it reflects AccountInfoUtils at
         * access time; null ids become empty strings.
         */
        val internalProperty: IPassport.Internal.Property
            get() {
                val infoUtils = AccountInfoUtils
                return IPassport.Internal.Property(infoUtils.deviceId ?: "", infoUtils.userId ?: "")
            }
    }
}
