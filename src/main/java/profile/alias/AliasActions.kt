/*
 * Callbacks an alias profile row calls to edit, copy or clear it.
 */
package profile.alias

import com.ss.android.lark.profile.func.v3.userprofile.ContextProvider

interface AliasActions : ContextProvider {
    fun onEditAlias()
    fun onCopyAlias(alias: String)
    fun onClearAlias()
}
