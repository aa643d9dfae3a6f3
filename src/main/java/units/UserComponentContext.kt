package units

/** What the font scale converters need of the user's component: the font scale in force. */
interface UserComponentContext {
    fun getFontScale(): Float
}
