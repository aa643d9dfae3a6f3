/*
 * Declares the methods a search picker implements: accept selected items, optionally expose a
 * selected-items view, and bind a single picker to its view.
 */
package search.picker

import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.impl.func.pick.multiplepick.folderwikispacepick.mvp.CustomSelectedView
import com.ss.android.lark.search.impl.func.pick.singlepick.mvp.SinglePickerView
import com.ss.android.lark.search.widget.SinglePicker

interface PickerDelegate {
    /**
     * Both the list and its absence are allowed, so implementations must handle null separately
     * from an empty list.
     */
    fun setSelectedItems(itemData: List<SearchBaseInfo>?)

    fun getSelectedView(): CustomSelectedView?

    fun bindPicker(picker: SinglePicker, pickerView: SinglePickerView)
}
