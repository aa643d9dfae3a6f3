package permission.cache

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenySource

/** The deny source a check service's allowing responses carry: nothing denied, the control shown as usual. */
object CacheRequestClient {
    fun defaultDenySource(checker: PermissionChecker): DenySource = PermissionSdkUtils.defaultDenySource()

    fun getDefaultDenySource(checker: PermissionChecker): DenySource = defaultDenySource(checker)
}
