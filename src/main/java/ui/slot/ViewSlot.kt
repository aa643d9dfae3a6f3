/*
 * Creates one piece of content through the factory on first show and caches it. It then moves that
 * content's view into and out of the container; detaching keeps the cache, so later shows reuse
 * it.
 */
package ui.slot

import android.view.View
import android.view.ViewGroup

class ViewSlot<ABILITY, DATA, VC : SlotContent<DATA>, VCF : ViewFactory<ABILITY, DATA, VC>>(
    private val container: ViewGroup,
    private val ability: ABILITY,
    private val factory: VCF,
) {
    @Volatile
    private var cachedChild: VC? = null

    /**
     * Returns null if show has never created content.
     */
    fun detach(): VC? {
        cachedChild?.view?.let { view ->
            container.removeView(view)
            view.visibility = View.GONE
        }
        return cachedChild
    }

    fun show(data: DATA): VC? {
        // 尚未创建时通过工厂创建并缓存
        return (cachedChild ?: factory.create(container.context, ability, data)?.also { cachedChild = it })?.also {
            // Adding a view that already has a parent throws, so it is added only when absent.
            if (container.indexOfChild(it.view) < 0) {
                container.addView(it.view)
            }
            // 显示视图并绑定数据
            it.view.visibility = View.VISIBLE
            it.bind(data)
        }
    }
}
