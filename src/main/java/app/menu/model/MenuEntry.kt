package app.menu.model

/** The entry a web page's menu opens from: its title and its icon (a URL). */
data class MenuEntry(
    val title: String?,
    val icon: String?,
)
