/*
 * A singleton that inflates layouts through the system LayoutInflater via ApiProxy. It also builds
 * a concurrent map of SparseArray view caches and a list of two ViewCacheBase instances, which
 * inflate does not consult.
 */
package x2c

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log5.Logger2
import java.util.concurrent.ConcurrentHashMap
import view.ApiProxy

object X2CManager {

    private var viewCaches: ConcurrentHashMap<String, SparseArray<View>> = ConcurrentHashMap()
    private val inflaters = listOf<ViewCacheBase>(
        X2CViewCache(),
        X2COpt()
    )

    /**
     * Inflate a layout with the system inflater; the x2c path is disabled.
     */
    fun inflate(context: Context, layoutId: Int, parent: ViewGroup?, attach: Boolean) : View {
        // This logs at error level on every call, before the system inflation.
        Logger2.e("CJPayX2CManager", "disable x2c, use system inflate")
        return ApiProxy.inflate(LayoutInflater.from(context), layoutId, parent, attach)
    }
}
