package todo.tab

import android.content.Context
import com.ss.android.lark.maintab.export.BaseTabFragment
import com.ss.android.lark.maintab.export.MainTabRegister
import com.ss.android.lark.maintab.export.TabAppInfo
import com.ss.android.lark.maintab.export.TabAppProvider
import com.ss.android.lark.maintab.export.TabAppType
import com.ss.android.lark.maintab.export.TabBarConfig
import com.ss.android.lark.maintab.export.TabLifecycle
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.dependency.TodoDependencyHolder
import com.ss.android.lark.todo.impl.features.center.v3.TaskMainCompatFragment
import com.ss.android.lark.todo.impl.features.remind.reminder.TodoReminder
import com.ss.android.lark.todo.impl.flutterweb.ChameleonHelper2
import com.ss.android.lark.todo.impl.flutterweb.TaskMainFlutterWebFragment
import com.ss.android.lark.todo.impl.flutterweb.TodoBiz
import com.ss.android.lark.todo.impl.flutterweb.preload.TodoFlutterPreloadConfig

@MainTabRegister
class TodoMainTab : TabAppProvider {

    /**
     * Set before the reminder starts, so repeated initReminder calls on this instance start at
     * most one reminder.
     */
    private var initialized = false
    private var reminder: TodoReminder? = null

    init {
        initReminder()
    }

    private fun initReminder() {
        // init already runs this, so later calls on the same instance, such as from the tab
        // listener, return here.
        if (initialized) {
            return
        }
        initialized = true
        val todoReminder = TodoReminder()
        todoReminder.start()
        reminder = todoReminder
    }

    override fun getFragmentClass(): Class<out BaseTabFragment> {
        // Evaluated on every call, so the fragment class follows the flag's current value.
        return if (TodoDependencyHolder.getDependency().isFlutterWebEnabled()) {
            TaskMainFlutterWebFragment::class.java
        } else {
            TaskMainCompatFragment::class.java
        }
    }

    override fun getAppId(): String {
        return "todo"
    }

    override fun getAppType(): TabAppType {
        return TabAppType.APP_TYPE_NATIVE
    }

    override fun getIconStyle(): TabBarConfig {
        return TabBarConfig(
            R.string.Todo_Task_Tasks,
            R.drawable.ud_icon_tab_todo_filled,
            R.drawable.ud_icon_tab_todo_colorful,
            R.drawable.ud_icon_tab_todo_filled,
            R.color.colorful_indigo,
            badgeHandlerCreator = TodoBadgeHandlerCreator()
        )
    }

    override fun getLongClickListener(): TabAppProvider.TabClickListener {
        return object : TabAppProvider.TabClickListener {
            override fun onTabClick(context: Context, info: TabAppInfo?) {
                // Preloading runs only with flutter web on: it sets up the preload config first,
                // then warms the task center and empty pages.
                if (TodoDependencyHolder.getDependency().isFlutterWebEnabled()) {
                    TodoFlutterPreloadConfig.setup()
                    ChameleonHelper2.preload(TodoBiz.TaskCenter)
                    ChameleonHelper2.preload(TodoBiz.TaskEmpty)
                }
                initReminder()
            }
        }
    }

    private class TodoBadgeHandlerCreator : TabBarConfig.BadgeHandlerCreator {
        /**
         * Returns a new handler for each request, so badge listener registration is per handler.
         */
        override fun create(info: TabAppInfo): TabLifecycle {
            return TodoBadgeTabHandler()
        }
    }
}
