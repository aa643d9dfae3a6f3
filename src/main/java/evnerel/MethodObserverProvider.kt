/*
 * Hands every caller the same observer, which logs the process, the method and the argument count,
 * e.g. "p called m(2 args)", and 0 for null args.
 */
package evnerel

import android.util.Log
import com.bytedance.common.process.cross.IMethodObserver

/** The observer of the push processes' calls into each other that every process registers: it logs them. */
object MethodObserverProvider {
    private val observer = IMethodObserver { processName, methodName, args ->
        Log.i("PushMethodObserver", "$processName called $methodName(${args?.size ?: 0} args)")
    }

    @JvmStatic
    fun getObserver(): IMethodObserver = observer
}
