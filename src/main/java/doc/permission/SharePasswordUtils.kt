package doc.permission

import com.bytedance.ee.bear.appsetting.AppSettings

/** Helpers of sharing a document with a password. */
object SharePasswordUtils {
    /** Whether a document may be shared with a password ("ccm.permission.share_with_password"). */
    @JvmStatic
    fun isIxnoTiaWithPasswordEnabled(): Boolean = AppSettings.getInstance().isEnabled("ccm.permission.share_with_password")
}
