/*
 * Each LiveData lets the keyboard views observe one piece of state. The expand and active flags
 * start as false, and the others start with no value. The two subclasses give the cell and formula
 * editors separate ViewModel classes, so each gets its own instance in the activity's store.
 */
package com.bytedance.ee.bear.sheet.inputbar

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData
import org.koin.java.KoinJavaComponent

/**
 * The state of the sheet's input bar that its keyboards share in the activity: the edited text,
 * the cell's format, date type, content and info, whether the bar is expanded or active, and where
 * edits go ([editDelegate]: the sheet's page, when the documents' web bridge is registered).
 */
open class SheetInputBarState : ViewModel() {
    val editable = MutableLiveData<Editable>()
    val dateType = MutableLiveData<String>()
    val format = MutableLiveData<String>()
    val inputData = MutableLiveData<SheetInputData.InputData>()
    val isExpand = MutableLiveData(false)
    val activeState = MutableLiveData(false)
    var cellInfo: String? = null
    var dateKeyboardCurType: String? = null
    /**
     * Resolved once, through Koin, when the state is created; it is null when no WebEventBridge is
     * registered, so callers must handle a null delegate.
     */
    var editDelegate: SheetEditDelegate? =
        KoinJavaComponent.getOrNull<WebEventBridge>(WebEventBridge::class.java)?.let { WebSheetEditDelegate(it) }

    fun setActive(active: Boolean) {
        activeState.value = active
    }
}

/** The input bar of the sheet's cell editor. */
class InputBarViewModel : SheetInputBarState()

/** The input bar of the sheet's formula editor. */
class FormulaInputBar : SheetInputBarState()
