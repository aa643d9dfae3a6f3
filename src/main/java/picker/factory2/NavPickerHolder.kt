package picker.factory2

import android.view.View

interface NavPickerHolder {
    val view: View

    /**
     * Cleanup hook; does nothing by default.
     */
    fun destroy() {}
}
