/*
 * Callback that TextItemBinder invokes with a row's text value on long press.
 */
package profile.text

import com.ss.android.lark.profile.func.v3.userprofile.ContextProvider

interface CopyListener : ContextProvider {
    fun copyText(value: String)
}
