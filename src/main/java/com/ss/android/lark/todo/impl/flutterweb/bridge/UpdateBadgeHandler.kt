/*
 * Handles a page's badge call by saving the count in the task store and then showing it on the
 * tab's badge. The badge host is static, set or cleared through setBadgeListener, and shared by
 * every handler instance.
 */
package com.ss.android.lark.todo.impl.flutterweb.bridge

import com.ss.android.lark.chameleon.JsbHandler
import com.ss.android.lark.chameleon.JsbResponseCallback
import com.ss.android.lark.maintab.export.TabRedDotHost
import com.ss.android.lark.todo.impl.utils.TodoStorageUtil

/** A task page's badge count. */
class UpdateBadgeParam(val count: Int = 0)

/**
 * The task pages' "biz.todo.updateBadge" call: shows the count on the tasks tab (when its badge is
 * attached) and keeps it for the next start.
 */
class UpdateBadgeHandler : JsbHandler<UpdateBadgeParam>() {
    override fun getApiName(): String = API_NAME

    override fun handleParams(params: UpdateBadgeParam, callback: JsbResponseCallback) {
        // Stored first, so the count is kept even while no badge host is set.
        TodoStorageUtil.getStore().putInt(LAST_BADGE_COUNT_CACHE_KEY, params.count)
        // With no host set, the count is only stored.
        badgeListener?.setRedDotType(params.count)
        // Always answers success, with no data.
        callback.onSuccess(null)
    }

    companion object {
        const val API_NAME = "biz.todo.updateBadge"
        const val LAST_BADGE_COUNT_CACHE_KEY = "last_badge_count_cache_key"

        /**
         * Volatile, so a host set on one thread is seen by calls handled on another.
         */
        @Volatile
        private var badgeListener: TabRedDotHost? = null

        @JvmStatic
        fun setBadgeListener(host: TabRedDotHost?) {
            badgeListener = host
        }
    }
}
