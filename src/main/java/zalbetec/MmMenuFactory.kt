/*
 * A menu spec that pairs the remove action handler with its label provider, building a fresh
 * instance on each call.
 */
package zalbetec

import menuaction.MenuActionHandler
import menuaction.MenuActionSpec
import menuaction.MenuActionText

/**
 * MM首页长按菜单--工厂方法
 */
class MmMenuFactory: MenuActionSpec {

    override fun createActionHandler(): MenuActionHandler {
        return RemoveMenuAction()
    }

    override fun createLabelProvider(): MenuActionText {
        return RemoveButtonTextProvider()
    }
}
