/*
 * Immutable pair of an item name and its PasswordItemState.
 */
package password

import com.bytedance.ee.bear.middleground.permission.custompassword.state.PasswordItemState

class PasswordItem(val name: String, val state: PasswordItemState)
