/*
 * Pairs the retry-upload title with its action handler, creating new instances on each call.
 */
package app.mm.menu

import homemenu.MenuActionHandler
import homemenu.MenuActionSpec
import homemenu.MenuActionText

class ZalbeTecFactory : MenuActionSpec {

    override fun getMenuText(): MenuActionText = RetryUploadMenuItem()

    override fun getActionHandler(): MenuActionHandler = RetryUploadAction()

}
