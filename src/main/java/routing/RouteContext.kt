package routing

import android.content.Context

/** Where a route starts from: the context that opens the destination. */
class RouteContext private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun from(context: Context): RouteContext = RouteContext(context)
    }
}
