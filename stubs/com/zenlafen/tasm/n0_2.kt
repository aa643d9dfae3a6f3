// Stand-in for the Lynx engine's view lifecycle (com.zenlafen.tasm, shrunk name): told when a Lynx
// view is attached, shown, hidden and destroyed; no engine runs here, so only the program calls it.
package com.zenlafen.tasm

open class n0_2 {
    open fun onAttach(view: LynxView) {}

    open fun onShow(view: LynxView) {}

    open fun onHide(view: LynxView) {}

    open fun onDestroy(view: LynxView) {}
}
