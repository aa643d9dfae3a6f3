package todo.tab

import android.content.Context
import app.report7.ModuleLogger
import com.norriren.framework.callback.UICallbackExecutor
import com.ss.android.lark.log.Log
import com.ss.android.lark.maintab.export.BaseTabLifecycle
import com.ss.android.lark.maintab.export.TabRedDotHost
import com.ss.android.lark.todo.dependency.TodoDependencyHolder
import com.ss.android.lark.todo.impl.features.badge.TodoBadgeListener
import com.ss.android.lark.todo.impl.features.badge.TodoBadgeManager
import com.ss.android.lark.todo.impl.flutterweb.bridge.UpdateBadgeHandler
import com.ss.android.lark.todo.impl.utils.TodoStorageUtil

class TodoBadgeTabHandler : BaseTabLifecycle() {

    private var tabController: TabRedDotHost? = null

    /**
     * Kept in a field so onDestroy removes the same instance that attachBadge added.
     */
    private val badgeListener = object : TodoBadgeListener {
        override fun onBadgeCountChanged(count: Int) {
            val msg = "onTodoBadgeCountChanged = $count"
            ModuleLogger.log("modules/biz/todo/todo/", "TodoBadgeHandler\$todoBadgeChangeListener\$1", "26")
            Log.i(TAG, msg)
            // The tab is not touched here; the count travels in a runnable handed to
            // UICallbackExecutor.
            UICallbackExecutor.execute(BadgeCountRunnable(this@TodoBadgeTabHandler, count))
        }
    }

    override fun onResume() {

    }

    override fun attachBadge(context: Context, host: TabRedDotHost) {
        tabController = host
        if (TodoDependencyHolder.getDependency().isFlutterWebEnabled()) {
            // flutter
            UpdateBadgeHandler.setBadgeListener(host)
            if (TodoStorageUtil.getStore().getInt4(LAST_BADGE_COUNT_CACHE_KEY) > 0) {
                host.setRedDotText()
            }
        } else {
            // native
            TodoBadgeManager.addBadgeListener(badgeListener)
        }
    }

    /**
     * Reads the flag again, so the registration undone here matches attachBadge only while the
     * flag gives the same answer.
     */
    override fun onDestroy() {
        if (TodoDependencyHolder.getDependency().isFlutterWebEnabled()) {
            // flutter
            UpdateBadgeHandler.setBadgeListener(null)
        } else {
            // native
            TodoBadgeManager.removeBadgeListener(badgeListener)
        }
    }

    private class BadgeCountRunnable(
        private val handler: TodoBadgeTabHandler,
        private val count: Int
    ) : Runnable {
        /**
         * Reads tabController when it runs, not when it was posted; if no host was attached, the
         * update is dropped.
         */
        override fun run() {
            this.handler.tabController?.setRedDotType(count)
        }
    }

    companion object {
        private const val TAG = "TodoBadgeHandler"
        private const val LAST_BADGE_COUNT_CACHE_KEY = "last_badge_count_cache_key"
    }

}
