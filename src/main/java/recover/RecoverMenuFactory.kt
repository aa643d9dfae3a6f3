/*
 * Pairs the restore option's title provider with its handler, and each call returns a new
 * instance.
 */
package recover

import menuaction.MenuActionHandler
import menuaction.MenuActionSpec
import menuaction.MenuActionText

//恢复
class RecoverMenuFactory : MenuActionSpec {

    override fun createItem(): MenuActionText {
        return RecoverMenuItem()
    }

    override fun createAction(): MenuActionHandler {
        return RecoverMenuAction()
    }

}
