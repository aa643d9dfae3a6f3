/*
 * A single-method contract: implementers deliver the Boolean through the callback, not through a
 * return value.
 */
package moments.callback

import com.norriren.framework.callback.IGetDataCallback

/** Loads a switch and tells the callback its value. */
interface BooleanLoader {
    fun load(callback: IGetDataCallback<Boolean>)
}
