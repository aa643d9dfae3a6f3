/*
 * A global layout listener that forwards each layout pass to a weakly held callback. After the
 * callback is collected, or the reference is null, passes do nothing; updateFunctionRef retargets
 * it without re-registering.
 */
package windowinsets

import android.view.ViewTreeObserver
import androidx.arch.core.util.Function
import java.lang.ref.WeakReference

/**
 * 缓存的监听 挂在 view 上, 以弱引用持有回调
 */
class WeakFunctionListener(
    /**
     * 指向回调函数的弱引用
     */
    private var functionRef: WeakReference<Function<Unit, Unit>>? = null
) : ViewTreeObserver.OnGlobalLayoutListener {

    fun updateFunctionRef(functionRef: WeakReference<Function<Unit, Unit>>?) {
        this.functionRef = functionRef
    }

    override fun onGlobalLayout() {
        functionRef?.get()?.apply(Unit)
    }
}
