/*
 * Mutable settings of a folder or workspace picker's search, which default to folders with no
 * document kinds listed.
 */
package com.ss.android.lark.search.widget.params

import com.bytedance.lark.pb.basic.v1.Doc

/** The params of a folder or workspace picker's search: what it picks and the document kinds it searches. */
class FolderMiviTroPickerParams {
    var pickerType: PickerType = PickerType.Folder
    val docTypes: MutableList<Doc.Type> = ArrayList()

    enum class PickerType {
        Folder,
        MiviTro,
    }
}
