// Stand-in for the Lynx rendering engine's page client (com.zenlafen.tasm): the callbacks the
// engine makes on a page's load steps; no engine runs here, so only the program calls them.
package com.zenlafen.tasm

open class LynxViewClient {
    open fun onPageStart(url: String?) {}

    open fun onFirstScreen() {}

    open fun onLoadSuccess() {}

    open fun onReceivedError(error: LynxError?) {}
}
