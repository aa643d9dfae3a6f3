/*
 * Contract that pairs view creation and per-position data binding with enter and exit animation
 * resources for suggestion items.
 */
package suggestview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes

internal interface SuggestionViewFactory<T : Any> {
    @AnimRes
    fun getEnterAnimRes(): Int

    @AnimRes
    fun getExitAnimRes(): Int

    /**
     * 绑定数据
     */
    fun bindItem(item: T, position: Int)

    /**
     * 创建视图
     */
    fun createView(context: Context, parent: ViewGroup): View
}
