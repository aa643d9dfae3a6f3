/*
 * Supplies a ListContext that returns the Android Context passed to the constructor; open so
 * subclasses can add more.
 */
package ui.list3

import android.content.Context
import com.alvabex.lib.list.ListContext
import java.util.concurrent.ConcurrentHashMap

open class AgencyContext(private val context: Context) : ListContext {
    override fun getContext() = context

    private val cache = ConcurrentHashMap<Class<*>, Any>()
}
