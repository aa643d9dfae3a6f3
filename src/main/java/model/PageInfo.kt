package model

/** A page handed along with a share: its title and its link (for a mini program, its app id and path). */
data class PageInfo(val title: String?, val url: String?)
