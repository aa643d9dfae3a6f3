/*
 * An open class with read-only properties. uniqueId defaults to key and every other property has a
 * default, so TabAppInfo("chat") is a native, non-erasable, switch-mode tenant tab with an empty
 * Extra.
 */
package com.ss.android.lark.maintab.export

/**
 * One app in the tab bar or the navigation list: its key and unique id, its kind, whether the user may
 * remove it, how it opens and who added it.
 */
open class TabAppInfo(
    val key: String,
    val uniqueId: String = key,
    val tabAppType: TabAppType = TabAppType.APP_TYPE_NATIVE,
    val isErasable: Boolean = false,
    val openMode: NavigationOpenMode? = NavigationOpenMode.SWITCH_MODE,
    val source: NavigationSource? = NavigationSource.TENANT_SOURCE,
    val extra: Extra = Extra()
) {

    /** What an open app is built as. */
    enum class BizType {
        /**
         * Read only through Extra.bizType, which is null unless given.
         */
        WEB_APP,
        MINI_APP
    }

    /** Whether the app replaces the tab's page (switch) or opens over it (push). */
    enum class NavigationOpenMode {
        /**
         * openMode and source are nullable despite their defaults, so callers may pass null
         * explicitly and readers must handle it.
         */
        SWITCH_MODE,
        PUSH_MODE
    }

    /** Who put the app in the navigation: the tenant's settings or the user. */
    enum class NavigationSource {
        TENANT_SOURCE,
        USER_SOURCE
    }

    /** What an open app carries beside its key; [hardwareBound] marks an app bound to a meeting device. */
    class Extra(val bizType: BizType? = null, val hardwareBound: Boolean = false)
}

/** An app bound to a meeting device: its tab is the device's one native tab, whatever its type or key. */
val TabAppInfo.isHardwareBound: Boolean
    get() = extra.hardwareBound
