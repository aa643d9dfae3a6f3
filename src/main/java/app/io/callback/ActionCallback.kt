package app.io.callback

import nav.router.UriRequest

/** Told how a routed request ended: opened, or not with its status. */
interface ActionCallback {
    fun onStart(request: UriRequest)

    fun onProgress(request: UriRequest, status: Int)
}
