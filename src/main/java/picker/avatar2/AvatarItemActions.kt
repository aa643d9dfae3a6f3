/*
 * Operations a list item exposes for binding state, checked and loading display, clicks and reset.
 */
package picker.avatar2

import android.view.View
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import searchui.ToggleState

interface AvatarItemActions {
    fun bindData(data: ToggleState)

    /**
     * Defaults to a no-op.
     */
    fun bindInfo(
        baseInfo: SearchBaseInfo,
    ) = Unit

    fun setChecked(checked: Boolean)

    fun setLoading(loading: Boolean)

    fun setClickListener(listener: View.OnClickListener)

    fun reset()
}
