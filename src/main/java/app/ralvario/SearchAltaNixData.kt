package app.ralvario

import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode

/** A search result of user posts (pictures and videos), shown as a row of cards, and how its message card shows. */
class SearchAltaNixData(
    val items: List<UgcItem>,
    val msgExpandMode: ExpandCardViewMode = ExpandCardViewMode.NORMAL,
)

/** One user post: its title, cover, whether it is a video, its author and how many liked it. */
class UgcItem(
    val id: String,
    val title: String,
    val coverUrl: String? = null,
    val isVideo: Boolean = false,
    val authorName: String? = null,
    val likeCount: Long = 0,
)
