package chat.zennero

/** What a tool status view tells its block; [onClick] is run when the view is clicked. */
class ZenneRoViewOutput(val onClick: (() -> Unit)? = null)
