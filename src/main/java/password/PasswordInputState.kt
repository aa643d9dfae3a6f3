/*
 * Mutable input state that starts disabled with empty text.
 */
package password

class PasswordInputState {
    var enabled = false
    var text = ""
}
