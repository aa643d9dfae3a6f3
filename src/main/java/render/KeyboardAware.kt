/*
 * Lets components report the soft-keyboard state and their height above the keyboard.
 */
package render

interface KeyboardAware {

    fun isKeyboardShowing(): Boolean

    // 获取组件距离软键盘的距离
    fun getComponentHeightAboveKeyboard(): Int

    fun isKeyboardAdjusting(): Boolean

    object KeyboardDefaults {
        /**
         * Ignores its argument and always returns false.
         */
        fun isKeyboardAdjustEnabled(keyboardAware: KeyboardAware): Boolean = false
    }
}
