package chat.commonbutton

/** What a common button shows: a button is redrawn only when its key changes. */
data class CommonButtonKey(val text: String, val enabled: Boolean)
