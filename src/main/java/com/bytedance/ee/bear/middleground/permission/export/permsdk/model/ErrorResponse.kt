/*
 * Carries a server permission error to the callback that shows it.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

import android.content.Context

/** How a permission error from the server is shown: whether it has a UI of its own, its style, and the callback that shows it. */
class ErrorResponse(var hasHandledUiAction: Boolean, val callback: Callback) {
    interface Callback {
        fun handle(context: Context, response: ErrorResponse)

        /**
         * By default handleError just calls handle, so an implementation only has to override
         * handle.
         */
        fun handleError(context: Context, response: ErrorResponse) = handle(context, response)
    }

    var uiStyle: UiStyle? = null
}
