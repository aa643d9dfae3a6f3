/*
 * An open, mutable holder that cell editors extend or fill; all four fields start null.
 */
package com.bytedance.ee.bear.bitable.celleditor.bean

/**
 * What the table page hands a cell editor when it opens: the cell's [location], its field's name
 * and type, and its [value] of type [V].
 */
open class CommonEditorModel<V> {
    var location: EditorLocation? = null
    var fieldName: String? = null
    var fieldUIType: String? = null
    var value: V? = null
}
