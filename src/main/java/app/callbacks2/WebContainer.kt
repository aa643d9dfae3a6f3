package app.callbacks2

import webview2.ExtendedWebViewCallback

/** A web app's container as its inject delegate: its presenter hands out the container's plugins. */
interface WebContainer {
    /**
     * A null presenter means the container has no plugins to hand out.
     */
    fun getPresenter(): ExtendedWebViewCallback?
}
