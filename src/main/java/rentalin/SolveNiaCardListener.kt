package rentalin

import android.content.Context

interface SolveNiaCardListener {
    /**
     * 当 [SolveNiaCardView] 的内容被渲染到 UI 上时调用
     */
    fun onContentRendered()
    /**
     * Called on a debounced tap of the card's click area; it receives the card view's context.
     */
    fun onCardClicked(context: Context)
    /**
     * Called on a long press; the card always reports the long press as consumed.
     */
    fun onCardLongClicked(context: Context)
}
