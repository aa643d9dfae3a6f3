package flutter.web

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

/**
 * The web containers that show Flutter pages: their activities (each observed once until it is
 * destroyed), and the signed-in user whose route config they use.
 */
class FlutterWebContainerManager private constructor() {
    val activities: MutableSet<Activity> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @Volatile
    var routeOwner: String? = null
        private set

    companion object {
        @JvmStatic
        val instance = FlutterWebContainerManager()

        /** The routes are [loginId]'s from now on. */
        @JvmStatic
        fun initRouteConfig(loginId: String) {
            instance.routeOwner = loginId
        }

        /** Drops the signed-out user's routes. */
        @JvmStatic
        fun clearRoutes() {
            instance.routeOwner = null
        }
    }
}
