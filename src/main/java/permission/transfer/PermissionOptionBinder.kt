/*
 * Binds an option's text to a TextView and handles an option becoming selected.
 */
package permission.transfer

import android.widget.TextView

interface PermissionOptionBinder {

    fun bindView(  view: TextView)

    /**
     * 选中时需要处理的逻辑
     */
    fun onSelected(option: PermissionOption)
}
