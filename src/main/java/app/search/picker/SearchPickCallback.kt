/*
 * Declares the three calls between a multiple picker page and its own part: the page pushes the
 * current selection in, pulls its selection bar out, and hands over the picker to set up along
 * with the isShieldDLPEnabled flag.
 */
package app.search.picker

import app.search.SearchState
import com.ss.android.lark.picker.base.widget.BasePicker
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.impl.func.pick.multiplepick.folderwikispacepick.mvp.CustomSelectedView
import com.ss.android.lark.search.impl.func.pick.multiplepick.mvp.PickMultipleView

/**
 * A multiple picker page's own part: it is told what is selected, gives the bar that shows the
 * selection, and sets up the picker the page shows.
 */
interface SearchPickCallback {
    fun setSelectedItems(items: MutableList<SearchBaseInfo>)

    /**
     * Nullable, so a page may give no selection bar of its own.
     */
    fun getSelectedView(): CustomSelectedView?

    fun bindPicker(picker: BasePicker<SearchState, *>, isShieldDLPEnabled: Boolean, self: PickMultipleView)
}
