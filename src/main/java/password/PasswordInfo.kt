/*
 * Immutable pair of a password's text and its PasswordLevel.
 */
package password

import com.bytedance.ee.bear.middleground.permission.custompassword.model.PasswordLevel

class PasswordInfo(val text: String, val level: PasswordLevel)
