/*
 * Declares a holder that exposes one EraseController through sessionModule.
 */
package passport.session3

import erase.EraseController

interface SessionHolder {

    val sessionModule: EraseController
}
