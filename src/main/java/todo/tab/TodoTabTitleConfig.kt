package todo.tab

import android.view.View
import app.titlebar2.SimpleTitleInfo
import com.ss.android.lark.maintab.export.ITabTitleConfig
import com.ss.android.lark.maintab.export.TabContent
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.utils.ResourceUtils
import tabitem.TabItemInfo2

class TodoTabTitleConfig(
    private val tabProvider: SimpleTitleInfo
) : ITabTitleConfig {
    override fun getName(): String {
        return ResourceUtils.getString(R.string.Todo_Task_Tasks)
    }

    override fun getStatus(): ITabTitleConfig.Status {
        return ITabTitleConfig.Status.Normal
    }

    override fun getBadge(): ITabTitleConfig.TabTitleBadge? {
        return null
    }

    override fun getClickListener(): ITabTitleConfig.OnClickListener? {
        return null
    }

    override fun isShow(): Boolean {
        return true
    }

    override fun getTitleBadges(): List<TabContent>? {
        // Null when there are no menu items, and an empty list stays empty; each item's content
        // view is fetched only when its wrapper is asked.
        return tabProvider.getMenuItems()?.map {
            TabContentWrapper(it)
        }
    }

    override fun getIconStyle(): ITabTitleConfig.IconStyle {
        // 设置隐藏，使用title badge的样式
        return ITabTitleConfig.IconStyle.Hide
    }

    private class TabContentWrapper(
        private val item: TabItemInfo2
    ) : TabContent {
        override fun getContentView(): View {
            return item.getContentView()
        }
    }
}
